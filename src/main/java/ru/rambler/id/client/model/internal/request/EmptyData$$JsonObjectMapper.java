/*
 * Maps EmptyData, which declares no JSON keys of its own. Parsing sends every key to the
 * ApiRequestData mapper, and writing produces an object that holds only the parent's fields. With
 * isCompleteObject true and no parent fields, the output is {}.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonToken;

public final class EmptyData$$JsonObjectMapper extends JsonMapper<EmptyData> {
    public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

    @Override
    public EmptyData parse(unnamed.JsonParser jsonParser) throws IOException {
        EmptyData instance = new EmptyData();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as null or an array, is skipped and gives null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Keeps the loop aligned after the parent handles a key whose value is nested.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(EmptyData instance, String fieldName, unnamed.JsonParser jsonParser) throws IOException {
        parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }

    @Override
    public void serialize(EmptyData object, unnamed.JsonGenerator jsonGenerator, boolean isCompleteObject) throws IOException {
        if (isCompleteObject) {
            jsonGenerator.writeStartObject();
        }

        // The parent writes into the braces opened above rather than adding its own.
        parentObjectMapper.serialize(object,jsonGenerator,false);

        if (isCompleteObject) {
            jsonGenerator.writeEndObject();
        }
    }

}
