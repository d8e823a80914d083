/*
 * Write-only LoganSquare converter for ApiRequestData fields: parse always throws, and serialize
 * hands the value to the mapper for its runtime class, so subclass fields are written too.
 */
package ru.rambler.id.lib.protocol.converter;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.ApiRequestData;

import unnamed.d4;
import unnamed.f4;

public class RequestTypeConverter implements TypeConverter<ApiRequestData> {

    @Override
    public ApiRequestData parse(f4 jsonParser) throws IOException {
        throw new UnsupportedOperationException("Parsing will not be implemented");
    }

    @Override
    public void serialize(ApiRequestData object, String fieldName, boolean writeName, d4 jsonGenerator) throws IOException {
        // object must be non-null, because its runtime class picks the mapper; passing true asks
        // that mapper to write the object's own start and end.
        JsonMapper<ApiRequestData> mapper = LoganSquare.mapperFor((Class<ApiRequestData>) object.getClass());
        if (writeName) {
            jsonGenerator.g(fieldName);
        }
        jsonGenerator.N();
        mapper.serialize(object, jsonGenerator, true);
        jsonGenerator.e();
    }
}
