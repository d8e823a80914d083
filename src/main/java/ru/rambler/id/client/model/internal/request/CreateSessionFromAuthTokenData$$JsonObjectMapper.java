/*
 * Converts CreateSessionFromAuthTokenData to and from one flat JSON object whose own key is
 * "auth_token", while every other key and every inherited field go through the ApiRequestData
 * mapper. Reading walks the object key by key and routes each pair through parseField. Writing
 * emits the token first and then lets the parent add its fields inside the same braces.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonToken;

public final class CreateSessionFromAuthTokenData$$JsonObjectMapper extends JsonMapper<CreateSessionFromAuthTokenData> {
    /**
     * Looked up once when the class loads and shared by every call, since both parseField and
     * serialize depend on it for inherited fields.
     */
    public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

    @Override
    public CreateSessionFromAuthTokenData parse(unnamed.JsonParser jsonParser) throws IOException {
        CreateSessionFromAuthTokenData instance = new CreateSessionFromAuthTokenData();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null, array or bare scalar is skipped and yields null rather than a half-filled
        // instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested structure the handler left unread, so the next nextToken lands on a
            // key or on the closing brace.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CreateSessionFromAuthTokenData instance, String fieldName, unnamed.JsonParser jsonParser) throws IOException {
        if ("auth_token".equals(fieldName)) {
            instance.authToken = jsonParser.getValueAsString(null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(CreateSessionFromAuthTokenData object, unnamed.JsonGenerator jsonGenerator, boolean isCompleteObject) throws IOException {
        if (isCompleteObject) {
            jsonGenerator.writeStartObject();
        }

        String authToken1 = object.authToken;
        if (authToken1 != null) {
            jsonGenerator.writeStringField("auth_token", authToken1);
        }
        // Passing false stops the parent from opening its own braces, so its fields join this
        // object.
        parentObjectMapper.serialize(object,jsonGenerator,false);

        if (isCompleteObject) {
            jsonGenerator.writeEndObject();
        }
    }

}
