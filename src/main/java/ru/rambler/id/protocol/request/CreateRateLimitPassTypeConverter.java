/*
 * Deprecated converter that writes a request payload as a nested JSON object under a field name,
 * using the mapper for the payload's runtime class. Unlike RequestTypeConverter, it adds no
 * surrounding array, and parsing is refused.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;

@Deprecated
public class CreateRateLimitPassTypeConverter implements TypeConverter<ApiRequestData> {

    @Override
    public ApiRequestData parse(JsonParser jp) throws IOException {
        throw new UnsupportedOperationException("Parsing will not be implemented");
    }

    @Override
    public void serialize(ApiRequestData object, String fieldName, boolean writeFieldName, JsonGenerator jgen) throws IOException {
        // object must be non-null, because getClass is called first.
        JsonMapper mapper = LoganSquare.mapperFor(object.getClass());
        if (writeFieldName) {
            jgen.writeFieldName(fieldName);
        }
        mapper.serialize(object, jgen, true);
    }
}
