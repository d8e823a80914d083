/*
 * Maps EchoData to and from a JSON object whose only own key is "message", and delegates every
 * other key to the ApiRequestData mapper. Parsing steps through the object one key at a time.
 * Writing puts the message first and the parent's fields after it, all in the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonToken;

public final class EchoData$$JsonObjectMapper extends JsonMapper<EchoData> {
    public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

    @Override
    public EchoData parse(unnamed.JsonParser jsonParser) throws IOException {
        EchoData instance = new EchoData();
        // A parser that has read nothing yet has a null current token, so it is advanced once to
        // reach the first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads one key, steps onto its value and hands both to parseField.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(EchoData instance, String fieldName, unnamed.JsonParser jsonParser) throws IOException {
        if ("message".equals(fieldName)) {
            instance.message = jsonParser.getValueAsString(null);
        } else {
            // Every key other than "message" goes to the parent mapper, which handles fields
            // inherited from ApiRequestData.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(EchoData object, unnamed.JsonGenerator jsonGenerator, boolean isCompleteObject) throws IOException {
        if (isCompleteObject) {
            jsonGenerator.writeStartObject();
        }

        String message1 = object.message;
        // A null message is left out rather than written as JSON null; a message of "hi" gives
        // {"message":"hi"} followed by whatever the parent writes.
        if (message1 != null) {
            jsonGenerator.writeStringField("message", message1);
        }
        parentObjectMapper.serialize(object,jsonGenerator,false);

        if (isCompleteObject) {
            jsonGenerator.writeEndObject();
        }
    }

}
