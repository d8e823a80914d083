/*
 * Generated LoganSquare mapper that reads and writes RamblerEmailLoginData as a flat JSON object.
 * parseField fills login, password and the three numeric options and passes unknown keys to the
 * ApiRequestData mapper. serialize writes each non-null field, then the parent's fields into the
 * same object.
 */
package ru.rambler.id.protocol.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class RamblerEmailLoginData$$JsonObjectMapper extends JsonMapper<RamblerEmailLoginData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public RamblerEmailLoginData parse(JsonParser jsonParser) throws IOException {
    RamblerEmailLoginData instance = new RamblerEmailLoginData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null or non-object value, such as an array, is skipped and gives null instead of an
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past nested values that parseField left unread, keeping the loop on field-name
      // tokens.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RamblerEmailLoginData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("create_web_token".equals(fieldName)) {
      // An explicit JSON null sets null, overriding the constructor default of 0; other values go
      // through getValueAsInt, which gives 0 for a non-numeric string such as "x".
      instance.createWebToken = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
    } else if ("expire".equals(fieldName)) {
      instance.expire = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Long.valueOf(jsonParser.getValueAsLong()) : null;
    } else if ("link_external_profile".equals(fieldName)) {
      // The wire key link_external_profile fills linkExternalAccount.
      instance.linkExternalAccount = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
    } else if ("login".equals(fieldName)) {
      // getValueAsString(null) keeps scalars as text, so the number 5 becomes "5", while null,
      // objects and arrays give null.
      instance.login = jsonParser.getValueAsString(null);
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RamblerEmailLoginData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted; a fresh instance still writes create_web_token 0, expire 2592000
    // (24 * 60 * 60 * 30) and link_external_profile 0 from its constructor.
    if (object.createWebToken != null) {
      jsonGenerator.writeNumberField("create_web_token", object.createWebToken);
    }
    if (object.expire != null) {
      jsonGenerator.writeNumberField("expire", object.expire);
    }
    if (object.linkExternalAccount != null) {
      jsonGenerator.writeNumberField("link_external_profile", object.linkExternalAccount);
    }
    if (object.login != null) {
      jsonGenerator.writeStringField("login", object.login);
    }
    if (object.password != null) {
      jsonGenerator.writeStringField("password", object.password);
    }
    // false makes the parent append its fields inside this object rather than open a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
