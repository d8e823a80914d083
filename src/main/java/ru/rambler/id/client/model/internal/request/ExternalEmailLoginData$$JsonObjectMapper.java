/*
 * Maps ExternalEmailLoginData to and from a JSON object with keys for account id, provider,
 * password, a web-token flag and an expiry. Any other key is passed to the ApiRequestData mapper.
 * The web-token flag is boxed so that it can be absent, and the expiry is a primitive that is
 * always written. A key missing from the input leaves the field initializer's value in place,
 * because parse fills a freshly built instance.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonToken;

public final class ExternalEmailLoginData$$JsonObjectMapper extends JsonMapper<ExternalEmailLoginData> {
    public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

    @Override
    public ExternalEmailLoginData parse(unnamed.JsonParser jsonParser) throws IOException {
        ExternalEmailLoginData instance = new ExternalEmailLoginData();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ExternalEmailLoginData instance, String fieldName, unnamed.JsonParser jsonParser) throws IOException {
        if ("account_id".equals(fieldName)) {
            instance.accountId = jsonParser.getValueAsString(null);
        } else if ("create_web_token".equals(fieldName)) {
            // The explicit null check turns a JSON null into a Java null instead of a number;
            // because writing then skips null, {"create_web_token":null} reads back into an object
            // that writes no such key.
            instance.createWebToken = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
        } else if ("expire".equals(fieldName)) {
            // When "expire" is absent, the field keeps its initializer value, because the instance
            // was built with the no-arg constructor.
            instance.expire = jsonParser.getValueAsLong();
        } else if ("password".equals(fieldName)) {
            instance.password = jsonParser.getValueAsString(null);
        } else if ("provider".equals(fieldName)) {
            instance.provider = jsonParser.getValueAsString(null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ExternalEmailLoginData object, unnamed.JsonGenerator jsonGenerator, boolean isCompleteObject) throws IOException {
        if (isCompleteObject) {
            jsonGenerator.writeStartObject();
        }

        String accountId1 = object.accountId;
        if (accountId1 != null) {
            jsonGenerator.writeStringField("account_id", accountId1);
        }
        Integer createWebToken1 = object.createWebToken;
        // Only a non-null flag is written, and it is unboxed to a number field.
        if (createWebToken1 != null) {
            jsonGenerator.writeNumberField("create_web_token", createWebToken1);
        }
        // Always written; parsing {} and writing it back therefore gives "create_web_token":0 and
        // "expire":2592000.
        jsonGenerator.writeNumberField("expire", object.expire);
        String password1 = object.password;
        if (password1 != null) {
            jsonGenerator.writeStringField("password", password1);
        }
        String provider1 = object.provider;
        if (provider1 != null) {
            jsonGenerator.writeStringField("provider", provider1);
        }

        // Inherited fields follow, inside the same braces.
        parentObjectMapper.serialize(object,jsonGenerator,false);

        if (isCompleteObject) {
            jsonGenerator.writeEndObject();
        }
    }
}
