package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class AuthResult$Session$$JsonObjectMapper extends JsonMapper<AuthResult.Session> {
  @Override
  public AuthResult.Session parse(JsonParser jsonParser) throws IOException {
    AuthResult.Session instance = new AuthResult.Session();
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
  public void parseField(AuthResult.Session instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("creds_type".equals(fieldName)) {
      instance.credsType = jsonParser.getValueAsString(null);
    }
    else if ("creds_uid".equals(fieldName)) {
      instance.credsUid = jsonParser.getValueAsString(null);
    }
    else if ("firstname".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    }
    else if ("foreign_user".equals(fieldName)) {
      // An explicit JSON null is checked first so it maps to a null Integer rather than being read
      // as a number.
      instance.foreignUser = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    }
    else if ("lastname".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    }
    else if ("login".equals(fieldName)) {
      instance.login = jsonParser.getValueAsString(null);
    }
    else if ("login_ip".equals(fieldName)) {
      instance.loginIp = jsonParser.getValueAsString(null);
    }
    else if ("login_time".equals(fieldName)) {
      // Numeric longs follow the same null check; a JSON null leaves the field null.
      instance.loginTime = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null;
    }
    else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.getValueAsString(null);
    }
    else if ("rkey".equals(fieldName)) {
      instance.rkey = jsonParser.getValueAsString(null);
    }
    else if ("_session_id".equals(fieldName)) {
      instance.sessionId = jsonParser.getValueAsString(null);
    }
    else if ("time".equals(fieldName)) {
      instance.time = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null;
    }
    else if ("ttd".equals(fieldName)) {
      instance.ttd = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null;
    }
    else if ("ttl".equals(fieldName)) {
      instance.ttl = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null;
    }
  }

  @Override
  public void serialize(AuthResult.Session object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String value2 = object.credsType;
    if (value2 != null) {
      jsonGenerator.writeStringField("creds_type", value2);
    }
    String value3 = object.credsUid;
    if (value3 != null) {
      jsonGenerator.writeStringField("creds_uid", value3);
    }
    String value4 = object.firstName;
    if (value4 != null) {
      jsonGenerator.writeStringField("firstname", value4);
    }
    Integer value5 = object.foreignUser;
    if (value5 != null) {
      jsonGenerator.writeNumberField("foreign_user", value5);
    }
    String value6 = object.lastName;
    if (value6 != null) {
      jsonGenerator.writeStringField("lastname", value6);
    }
    String value7 = object.login;
    if (value7 != null) {
      jsonGenerator.writeStringField("login", value7);
    }
    String value8 = object.loginIp;
    if (value8 != null) {
      jsonGenerator.writeStringField("login_ip", value8);
    }
    Long value9 = object.loginTime;
    if (value9 != null) {
      jsonGenerator.writeNumberField("login_time", value9);
    }
    String value10 = object.name;
    if (value10 != null) {
      jsonGenerator.writeStringField("name", value10);
    }
    String value11 = object.provider;
    if (value11 != null) {
      jsonGenerator.writeStringField("provider", value11);
    }
    String value12 = object.rkey;
    if (value12 != null) {
      jsonGenerator.writeStringField("rkey", value12);
    }
    String value13 = object.sessionId;
    if (value13 != null) {
      jsonGenerator.writeStringField("_session_id", value13);
    }
    Long value14 = object.time;
    if (value14 != null) {
      jsonGenerator.writeNumberField("time", value14);
    }
    Long value15 = object.ttd;
    if (value15 != null) {
      jsonGenerator.writeNumberField("ttd", value15);
    }
    Long value16 = object.ttl;
    if (value16 != null) {
      jsonGenerator.writeNumberField("ttl", value16);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
