package ru.rambler.id.protocol.common;

import java.io.IOException;

import unnamed.a;
import unnamed.ac;
import unnamed.ae;
import unnamed.b;
import unnamed.u;

/**
 * Write-only converter that looks up the mapper by the runtime class, so subclass fields are
 * included.
 */
public class RequestTypeConverter implements u<ApiRequestData> {

    @Override
    public ApiRequestData parse(ae jsonParser) throws IOException {
        // Parsing cannot pick a concrete subclass, so it always throws.
        throw new UnsupportedOperationException("Parsing will not be implemented");
    }

    @Override
    public void serialize(ApiRequestData object, String fieldName, boolean writeFieldName, ac jsonGenerator) throws IOException {
        a mapper = b.b(object.getClass());
        if (writeFieldName) {
            jsonGenerator.a(fieldName);
        }
        // The object is wrapped in an extra pair of start and end markers around the mapper's own
        // ones.
        jsonGenerator.a();
        mapper.serialize(object, jsonGenerator, true);
        jsonGenerator.b();
    }
}
