/*
 * Maps CreateRateLimitPassTokenResult to and from JSON with LoganSquare. parse walks one JSON
 * object and hands each field to parseField, which fills passId and passValue and passes any other
 * name to the ApiResult mapper. serialize writes the two strings, then lets the parent mapper add
 * its fields inside the same object.
 */
package ru.rambler.id.protocol.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiResult;

public final class CreateRateLimitPassTokenResult$$JsonObjectMapper extends JsonMapper<CreateRateLimitPassTokenResult> {
    @Override
    public CreateRateLimitPassTokenResult parse(JsonParser jsonParser) throws IOException {
        CreateRateLimitPassTokenResult object = new CreateRateLimitPassTokenResult();
        // A fresh parser has no current token yet, so it is advanced once before the
        // start-of-object check.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Arrays, scalars or JSON null are skipped whole and give null, not an empty result.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(object, fieldName, jsonParser);
            // Skips any nested object or array left by an unknown field, so the next token read is
            // a field name or the closing brace.
            jsonParser.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(CreateRateLimitPassTokenResult object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("passId".equals(fieldName)) {
            // JSON null or a nested value yields null here.
            object.passId = jsonParser.getValueAsString(null);
        } else if ("passValue".equals(fieldName)) {
            object.passValue = jsonParser.getValueAsString(null);
        } else {
            parentObjectMapper.parseField(object, fieldName, jsonParser);
        }
    }

    public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ru.rambler.id.protocol.common.ApiResult.class);

    @Override
    public void serialize(CreateRateLimitPassTokenResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are left out rather than written as JSON null.
        if (object.passId != null) {
            jsonGenerator.writeStringField("passId", object.passId);
        }
        if (object.passValue != null) {
            jsonGenerator.writeStringField("passValue", object.passValue);
        }
        // Passing false keeps the parent from opening a second object, so its fields join this
        // one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
