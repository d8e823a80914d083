/*
 * Writes a field declared as ApiRequestData using the mapper of the object's runtime class, so the
 * subclass fields are kept. Parsing is not supported.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;

/**
 * Serializes the nested request data with the mapper of its concrete class.
 */
public class CreateRateLimitPassTypeConverter implements TypeConverter<ApiRequestData> {
    @Override
    public ApiRequestData parse(f4 jsonParser) throws IOException {
        // Always throws; the "parameters" field is ignored for parsing, and the mapper shown never
        // routes it here.
        throw new UnsupportedOperationException("Parsing will not be implemented");
    }

    @Override
    public void serialize(ApiRequestData object, String fieldName, boolean writeFieldName, d4 jsonGenerator) throws IOException {
        // The raw cast is needed because mapperFor returns a mapper typed for the concrete
        // subclass.
        final JsonMapper<ApiRequestData> objectMapper = (JsonMapper) LoganSquare.mapperFor(object.getClass());
        // g is called with the field name only when writeFieldName is true.
        if (writeFieldName) {
            jsonGenerator.g(fieldName);
        }
        // Passing true makes the nested mapper open and close its own object.
        objectMapper.serialize(object, jsonGenerator, true);
    }
}
