/*
 * LoganSquare mapper for AuthSocialData. It handles provider and code itself and hands every other
 * field to the ApiRequestData mapper, so inherited fields are read and written in the same JSON
 * object.
 */
package ru.rambler.id.protocol.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

public final class AuthSocialData$$JsonObjectMapper extends JsonMapper<AuthSocialData> {
  /**
   * Mapper of the base class, fetched once and shared by all instances. It handles fields the
   * subclass does not name.
   */
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public AuthSocialData parse(JsonParser jsonParser) throws IOException {
    AuthSocialData instance = new AuthSocialData();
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
  public void parseField(AuthSocialData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("provider".equals(fieldName)) {
      // getValueAsString(null) gives a number's text as a string and null for JSON null or a
      // nested value.
      instance.provider = jsonParser.getValueAsString(null);
    } else if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    } else {
      // Names other than provider and code go to the base mapper, which may set inherited fields
      // on the same instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AuthSocialData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.provider != null) {
      jsonGenerator.writeStringField("provider", object.provider);
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    // false makes the base mapper add its fields inside this object rather than open one of its
    // own. For example, provider "p" with code null gives {"provider":"p", then any base fields}.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
