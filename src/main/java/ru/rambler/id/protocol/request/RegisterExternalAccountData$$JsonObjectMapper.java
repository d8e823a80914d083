/*
 * Maps RegisterExternalAccountData to and from a JSON object holding string fields, two int fields
 * and a nested profile. A second mapper handles the profile object, and the ApiRequestData mapper
 * handles every remaining key and the inherited fields. When parseField meets profile, it hands
 * the parser to the nested mapper, which consumes the whole sub-object. serialize writes this
 * class's keys, puts the profile inside its own braces, and then writes the parent's fields into
 * the same object.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

public final class RegisterExternalAccountData$$JsonObjectMapper extends JsonMapper<RegisterExternalAccountData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  private static final JsonMapper<RegisterExternalAccountData.ProfileInfo> PROFILE_INFO_MAPPER = LoganSquare.mapperFor(RegisterExternalAccountData.ProfileInfo.class);

  @Override
  public RegisterExternalAccountData parse(JsonParser jsonParser) throws IOException {
    RegisterExternalAccountData instance = new RegisterExternalAccountData();
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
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
  public void parseField(RegisterExternalAccountData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("account_id".equals(fieldName)) {
      instance.accountId = jsonParser.getValueAsString(null);
    } else if ("encode".equals(fieldName)) {
      // getValueAsInt returns 0 when the value cannot be read as a number, so "encode":"x"
      // replaces the default 1 with 0. When the key is absent, the field keeps its default.
      instance.encode = jsonParser.getValueAsInt();
    } else if ("is_default_account".equals(fieldName)) {
      instance.isDefaultAccount = jsonParser.getValueAsInt();
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString(null);
    } else if ("profile".equals(fieldName)) {
      // The nested mapper reads through the profile's closing brace, so the loop's skipChildren
      // then has nothing left to skip. A non-object value such as null gives a null profile.
      instance.profile = PROFILE_INFO_MAPPER.parse(jsonParser);
    } else if ("provider_token".equals(fieldName)) {
      // The field provideToken is carried under the key provider_token in both parse and
      // serialize.
      instance.provideToken = jsonParser.getValueAsString(null);
    } else if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jsonParser.getValueAsString(null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RegisterExternalAccountData object, JsonGenerator jsonWriter,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    if (object.accountId != null) {
      jsonWriter.writeStringField("account_id", object.accountId);
    }
    // Both ints are primitive and are always written, so a default-constructed instance sends
    // encode 1 and is_default_account 1.
    jsonWriter.writeNumberField("encode", object.encode);
    jsonWriter.writeNumberField("is_default_account", object.isDefaultAccount);
    if (object.password != null) {
      jsonWriter.writeStringField("password", object.password);
    }
    if (object.profile != null) {
      jsonWriter.writeFieldName("profile");
      // Passing true makes the nested mapper write the profile object's own braces after the key
      // written just above.
      PROFILE_INFO_MAPPER.serialize(object.profile, jsonWriter, true);
    }
    if (object.provideToken != null) {
      jsonWriter.writeStringField("provider_token", object.provideToken);
    }
    if (object.rpcOrderId != null) {
      jsonWriter.writeStringField("__rpcOrderId", object.rpcOrderId);
    }
    if (object.rpcOrderValue != null) {
      jsonWriter.writeStringField("__rpcOrderValue", object.rpcOrderValue);
    }
    parentObjectMapper.serialize(object, jsonWriter, false);
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
