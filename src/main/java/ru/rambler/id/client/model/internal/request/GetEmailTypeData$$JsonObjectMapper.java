/*
 * Maps GetEmailTypeData to and from a JSON object with a single own key, "email", and hands every
 * other key to the ApiRequestData mapper. The parse loop reads a key, moves onto its value,
 * dispatches it through parseField, and then skips anything nested. Writing emits "email" when it
 * is set and then lets the parent add its fields inside the same braces.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonToken;

public final class GetEmailTypeData$$JsonObjectMapper extends JsonMapper<GetEmailTypeData> {
    public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

    @Override
    public GetEmailTypeData parse(unnamed.JsonParser jsonParser) throws IOException {
        GetEmailTypeData instance = new GetEmailTypeData();
        // A fresh parser starts with no current token, so it is moved onto the first one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // A null, array or scalar at the top level is skipped and returns null.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Keeps the loop on track when a value contains nested content that was not consumed.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GetEmailTypeData instance, String fieldName, unnamed.JsonParser jsonParser) throws IOException {
        if ("email".equals(fieldName)) {
            instance.email = jsonParser.getValueAsString(null);
        } else {
            // Unknown keys are passed on to the parent mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(GetEmailTypeData object, unnamed.JsonGenerator jsonGenerator, boolean isCompleteObject) throws IOException {
        if (isCompleteObject) {
            jsonGenerator.writeStartObject();
        }

        String email1 = object.email;
        // Writes "email" only when it is non-null; an instance with email "a@b" gives
        // {"email":"a@b"} plus any parent fields.
        if (email1 != null) {
            jsonGenerator.writeStringField("email", email1);
        }
        // The parent writes into this object rather than opening its own.
        parentObjectMapper.serialize(object,jsonGenerator,false);

        if (isCompleteObject) {
            jsonGenerator.writeEndObject();
        }
    }

}
