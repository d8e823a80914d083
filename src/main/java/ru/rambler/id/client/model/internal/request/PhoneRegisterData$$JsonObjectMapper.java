/*
 * Converts PhoneRegisterData to and from JSON with LoganSquare's streaming parser and generator.
 * parse checks that the input is an object and hands each key to parseField. parseField fills the
 * matching field, sends the nested create_session and profile objects to their own mappers, reads
 * password_type through the enum converter, and passes any other key to the ApiRequestData mapper.
 * serialize writes this class's fields, then lets the parent mapper append its own fields to the
 * same JSON object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.common.CreateSession;
import ru.rambler.id.client.model.internal.request.common.ProfileInfo;
import ru.rambler.id.lib.protocol.converter.PasswordEncryptionTypeEnumConverter;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class PhoneRegisterData$$JsonObjectMapper extends JsonMapper<PhoneRegisterData> {
  /**
   * The parent mapper handles keys this class does not declare and writes the inherited fields. It
   * is looked up once when the class loads and is shared by every call.
   */
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);
  /**
   * A single converter instance serves both reading and writing of password_type.
   */
  public static final PasswordEncryptionTypeEnumConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_PASSWORDENCRYPTIONTYPEENUMCONVERTER = new PasswordEncryptionTypeEnumConverter();
  public static final JsonMapper<ProfileInfo> RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_PROFILEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProfileInfo.class);
  public static final JsonMapper<CreateSession> RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_CREATESESSION__JSONOBJECTMAPPER = LoganSquare.mapperFor(CreateSession.class);

  @Override
  public PhoneRegisterData parse(JsonParser jsonParser) throws IOException {
    PhoneRegisterData instance = new PhoneRegisterData();
    // A parser that has not been advanced has no current token, so it is stepped onto the first
    // one. A parser already standing on an object, as when another mapper calls in, is left where
    // it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or a string, is skipped and gives null
    // rather than a half-filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name, and nextToken moves onto its value before parseField reads
    // it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField left unread, it is skipped here so the
      // loop resumes on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PhoneRegisterData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("account_id".equals(fieldName)) {
      instance.accountId = jsonParser.getValueAsString(null);
    } else if ("create_session".equals(fieldName)) {
      instance.createSession = RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_CREATESESSION__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("encode".equals(fieldName)) {
      // Only keys that are present overwrite a field, so a missing encode or is_default_account
      // keeps the default of 1 set in PhoneRegisterData.
      instance.encode = jsonParser.getValueAsInt();
    } else if ("is_default_account".equals(fieldName)) {
      instance.isDefaultAccount = jsonParser.getValueAsInt();
    } else if ("login".equals(fieldName)) {
      instance.login = jsonParser.getValueAsString(null);
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString(null);
    } else if ("password_extra".equals(fieldName)) {
      instance.passwordExtra = jsonParser.getValueAsString(null);
    } else if ("password_type".equals(fieldName)) {
      instance.passwordType = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_PASSWORDENCRYPTIONTYPEENUMCONVERTER.parse(jsonParser);
    } else if ("profile".equals(fieldName)) {
      instance.profile = RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_PROFILEINFO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("provider_token".equals(fieldName)) {
      instance.providerToken = jsonParser.getValueAsString(null);
    } else if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jsonParser.getValueAsString(null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.getValueAsString(null);
    } else {
      // Keys not listed above go to the parent mapper, which is how inherited fields get filled.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PhoneRegisterData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Callers pass false when they have already opened the enclosing object, as this method does
    // for its parent below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.accountId != null) {
      jsonGenerator.writeStringField("account_id", object.accountId);
    }
    if (object.createSession != null) {
      jsonGenerator.writeFieldName("create_session");
      RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_CREATESESSION__JSONOBJECTMAPPER.serialize(object.createSession, jsonGenerator, true);
    }
    // The two int fields have no null state and are written every time, so a fresh instance emits
    // "encode":1 and "is_default_account":1.
    jsonGenerator.writeNumberField("encode", object.encode);
    jsonGenerator.writeNumberField("is_default_account", object.isDefaultAccount);
    if (object.login != null) {
      jsonGenerator.writeStringField("login", object.login);
    }
    if (object.password != null) {
      jsonGenerator.writeStringField("password", object.password);
    }
    if (object.passwordExtra != null) {
      jsonGenerator.writeStringField("password_extra", object.passwordExtra);
    }
    // The converter is called even when passwordType is null, and writing the key and its value is
    // left to it.
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_PASSWORDENCRYPTIONTYPEENUMCONVERTER.serialize(object.passwordType, "password_type", true, jsonGenerator);
    if (object.profile != null) {
      jsonGenerator.writeFieldName("profile");
      RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_PROFILEINFO__JSONOBJECTMAPPER.serialize(object.profile, jsonGenerator, true);
    }
    if (object.providerToken != null) {
      jsonGenerator.writeStringField("provider_token", object.providerToken);
    }
    if (object.rpcOrderId != null) {
      jsonGenerator.writeStringField("__rpcOrderId", object.rpcOrderId);
    }
    if (object.rpcOrderValue != null) {
      jsonGenerator.writeStringField("__rpcOrderValue", object.rpcOrderValue);
    }

    // The parent writes with false so its fields land inside this same object. This call must come
    // before writeEndObject below.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
