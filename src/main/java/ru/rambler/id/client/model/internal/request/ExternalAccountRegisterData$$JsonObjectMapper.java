/*
 * Reads and writes ExternalAccountRegisterData as one JSON object containing a session flag, a
 * password, a nested "profile" object and two double-underscore order strings. Any other key is
 * handed to the ApiRequestData mapper. Two mappers are looked up once at class load: a ProfileInfo
 * mapper for the nested value and the parent mapper for inherited fields. When writing, this
 * class's keys come first and the parent's keys follow inside the same braces.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.common.ProfileInfo;

import unnamed.JsonToken;

public final class ExternalAccountRegisterData$$JsonObjectMapper extends JsonMapper<ExternalAccountRegisterData> {
    public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);
    /**
     * Shared ProfileInfo mapper, used on both the parse and the write path.
     */
    public static final JsonMapper<ProfileInfo> RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_PROFILEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProfileInfo.class);

    @Override
    public ExternalAccountRegisterData parse(unnamed.JsonParser jsonParser) throws IOException {
        ExternalAccountRegisterData instance = new ExternalAccountRegisterData();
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
    public void parseField(ExternalAccountRegisterData instance, String fieldName, unnamed.JsonParser jsonParser) throws IOException {
        if ("create_session".equals(fieldName)) {
            // A value with no integer form still goes into the primitive createSession field; it
            // can never be null.
            instance.createSession = jsonParser.getValueAsInt();
        } else if ("password".equals(fieldName)) {
            instance.password = jsonParser.getValueAsString(null);
        } else if ("profile".equals(fieldName)) {
            // The ProfileInfo mapper reads the whole nested object, or returns null when the value
            // is not an object.
            instance.profile = RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_PROFILEINFO__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("__rpcOrderId".equals(fieldName)) {
            instance.rpcOrderId = jsonParser.getValueAsString(null);
        } else if ("__rpcOrderValue".equals(fieldName)) {
            instance.rpcOrderValue = jsonParser.getValueAsString(null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ExternalAccountRegisterData object, unnamed.JsonGenerator jsonGenerator, boolean isCompleteObject) throws IOException {
        if (isCompleteObject) {
            jsonGenerator.writeStartObject();
        }

        // Always written, so an unset createSession goes out as "create_session":0.
        jsonGenerator.writeNumberField("create_session", object.createSession);
        String password1 = object.password;
        if (password1 != null) {
            jsonGenerator.writeStringField("password", password1);
        }

        // Null profile omits the key; otherwise the key is written here and the nested mapper,
        // called with true, writes the braces.
        if (object.profile != null) {
            jsonGenerator.writeFieldName("profile");
            RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_PROFILEINFO__JSONOBJECTMAPPER.serialize(object.profile, jsonGenerator, true);
        }
        // The two order strings are each written only when present, under their
        // underscore-prefixed keys.
        String rpcOrderId1 = object.rpcOrderId;
        if (rpcOrderId1 != null) {
            jsonGenerator.writeStringField("__rpcOrderId", rpcOrderId1);
        }
        String rpcOrderValue1 = object.rpcOrderValue;
        if (rpcOrderValue1 != null) {
            jsonGenerator.writeStringField("__rpcOrderValue", rpcOrderValue1);
        }
        // Parent fields are written last, inside the object already opened.
        parentObjectMapper.serialize(object,jsonGenerator,false);

        if (isCompleteObject) {
            jsonGenerator.writeEndObject();
        }
    }
}
