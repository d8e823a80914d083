/*
 * Reads and writes RpcOrderData as JSON. parse requires an object, returns null otherwise, and
 * walks its keys. parseField takes method as a string and useBase64 as a nullable integer, and
 * passes every other key to the ApiRequestData mapper. serialize writes the non-null values
 * followed by the parent's fields in the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class RpcOrderData$$JsonObjectMapper extends JsonMapper<RpcOrderData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public RpcOrderData parse(JsonParser jsonParser) throws IOException {
    RpcOrderData instance = new RpcOrderData();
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
  public void parseField(RpcOrderData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("method".equals(fieldName)) {
      instance.method = jsonParser.getValueAsString(null);
    } else if ("useBase64".equals(fieldName)) {
      // An explicit JSON null clears useBase64 instead of reading a number, so {"useBase64":null}
      // leaves null rather than the default of 1. When the key is absent, the default stays.
      instance.useBase64 = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RpcOrderData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.method != null) {
      jsonGenerator.writeStringField("method", object.method);
    }
    // A null useBase64 is left out of the output, while a new instance writes "useBase64":1.
    if (object.useBase64 != null) {
      jsonGenerator.writeNumberField("useBase64", object.useBase64);
    }

    // The parent adds its fields to the same open object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
