/*
 * Reads and writes EmailLoginData as one JSON object holding two integer flags, a login, a
 * password and a nested "via" object, and passes any other key to the ApiRequestData mapper. The
 * nested value goes through a Via mapper that is looked up at class load, alongside the parent
 * mapper. Writing emits this class's fields first, then the parent's fields inside the same
 * braces.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.common.Via;

import unnamed.JsonToken;

public final class EmailLoginData$$JsonObjectMapper extends JsonMapper<EmailLoginData> {
    public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);
    /**
     * Shared Via mapper, used for both reading and writing the nested "via" value.
     */
    public static final JsonMapper<Via> RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_VIA__JSONOBJECTMAPPER = LoganSquare.mapperFor(Via.class);

    @Override
    public EmailLoginData parse(unnamed.JsonParser jsonParser) throws IOException {
        EmailLoginData instance = new EmailLoginData();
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
    public void parseField(EmailLoginData instance, String fieldName, unnamed.JsonParser jsonParser) throws IOException {
        if ("create_web_token".equals(fieldName)) {
            instance.createWebToken = jsonParser.getValueAsInt();
        } else if ("link_external_profile".equals(fieldName)) {
            instance.linkExternalAccount = jsonParser.getValueAsInt();
        } else if ("login".equals(fieldName)) {
            instance.login = jsonParser.getValueAsString(null);
        } else if ("password".equals(fieldName)) {
            instance.password = jsonParser.getValueAsString(null);
        } else if ("via".equals(fieldName)) {
            // The Via mapper consumes the whole nested object and returns null when the value is
            // not an object, for example a JSON null.
            instance.via = RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_VIA__JSONOBJECTMAPPER.parse(jsonParser);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(EmailLoginData object, unnamed.JsonGenerator jsonGenerator, boolean isCompleteObject) throws IOException {
        if (isCompleteObject) {
            jsonGenerator.writeStartObject();
        }

        // The int flags are written unconditionally, so a fresh instance still sends
        // "create_web_token":0 and "link_external_profile":0.
        jsonGenerator.writeNumberField("create_web_token", object.createWebToken);
        jsonGenerator.writeNumberField("link_external_profile", object.linkExternalAccount);
        String login1 = object.login;
        if (login1 != null) {
            jsonGenerator.writeStringField("login", login1);
        }
        String password1 = object.password;
        if (password1 != null) {
            jsonGenerator.writeStringField("password", password1);
        }

        // A null via omits the key entirely; otherwise the key is written here and the Via mapper,
        // called with true, writes its own braces.
        if (object.via != null) {
            jsonGenerator.writeFieldName("via");
            RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_VIA__JSONOBJECTMAPPER.serialize(object.via, jsonGenerator, true);
        }
        // Inherited fields are added last into the same object because false suppresses extra
        // braces.
        parentObjectMapper.serialize(object,jsonGenerator,false);

        if (isCompleteObject) {
            jsonGenerator.writeEndObject();
        }
    }
}
