/*
 * Writes a request payload under a field name as a one-element JSON array holding the payload
 * object, using the mapper for the payload's runtime class so subclass fields are included;
 * parsing is refused.
 */
package ru.rambler.id.protocol.common;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;

public class RequestTypeConverter implements TypeConverter<ApiRequestData> {

    @Override
    public ApiRequestData parse(JsonParser jsonParser) throws IOException {
        throw new UnsupportedOperationException("Parsing will not be implemented");
    }

    @Override
    public void serialize(ApiRequestData object, String fieldName, boolean writeFieldName, JsonGenerator jsonGenerator) throws IOException {
        // object must be non-null, since getClass is called before anything is written.
        JsonMapper mapper = LoganSquare.mapperFor(object.getClass());
        if (writeFieldName) {
            jsonGenerator.writeFieldName(fieldName);
        }
        jsonGenerator.writeStartArray();
        mapper.serialize(object, jsonGenerator, true);
        jsonGenerator.writeEndArray();
    }
}
