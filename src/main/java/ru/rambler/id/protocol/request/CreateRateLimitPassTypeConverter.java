package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import unnamed.a;
import unnamed.ac;
import unnamed.ae;
import unnamed.b;
import unnamed.u;

/**
 * Write-only converter for a nested request, chosen by its runtime class.
 */
@Deprecated
public class CreateRateLimitPassTypeConverter implements u<ApiRequestData> {

    @Override
    public ApiRequestData parse(ae jp) throws IOException {
        throw new UnsupportedOperationException("Parsing will not be implemented");
    }

    @Override
    public void serialize(ApiRequestData object, String fieldName, boolean writeFieldName, ac jgen) throws IOException {
        // A null object throws here, so callers must check first.
        a mapper = b.b(object.getClass());
        if (writeFieldName) {
            jgen.a(fieldName);
        }
        // Unlike RequestTypeConverter, no extra wrapping markers are written around the object.
        mapper.serialize(object, jgen, true);
    }
}
