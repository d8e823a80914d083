/*
 * Maps PhoneLoginData to JSON. It carries a nullable integer create_web_token, a long expire, and
 * three optional strings, including the __rpcOrderId and __rpcOrderValue keys; the remaining keys
 * are handled by the ApiRequestData mapper. parse checks for an opening brace and hands each key
 * to parseField. serialize writes these fields and then the parent's inside the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class PhoneLoginData$$JsonObjectMapper extends JsonMapper<PhoneLoginData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public PhoneLoginData parse(JsonParser jsonParser) throws IOException {
    PhoneLoginData instance = new PhoneLoginData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object input is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left unread so that the next turn reads a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PhoneLoginData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("create_web_token".equals(fieldName)) {
      // An explicit JSON null sets createWebToken to null, overriding its default of 0; any other
      // value is read as an int.
      instance.createWebToken = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("expire".equals(fieldName)) {
      // expire is primitive and cannot hold null, so a JSON null here is read as 0 by
      // getValueAsLong.
      instance.expire = jsonParser.getValueAsLong();
    } else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.getValueAsString(null);
    } else if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jsonParser.getValueAsString(null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PhoneLoginData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // At the default of 0 the key is written as 0; only an explicit null drops it.
    if (object.createWebToken != null) {
      jsonGenerator.writeNumberField("create_web_token", object.createWebToken);
    }
    // Always written, for example 2592000 when left at its default.
    jsonGenerator.writeNumberField("expire", object.expire);
    if (object.provider != null) {
      jsonGenerator.writeStringField("provider", object.provider);
    }
    if (object.rpcOrderId != null) {
      jsonGenerator.writeStringField("__rpcOrderId", object.rpcOrderId);
    }
    if (object.rpcOrderValue != null) {
      jsonGenerator.writeStringField("__rpcOrderValue", object.rpcOrderValue);
    }
    // false lets the parent write its fields into this same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
