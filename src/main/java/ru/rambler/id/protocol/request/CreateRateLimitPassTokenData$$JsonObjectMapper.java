/*
 * Generated LoganSquare mapper for CreateRateLimitPassTokenData. parse walks one JSON object and
 * feeds each field to parseField, which fills method and the two __rpcOrder strings. serialize
 * writes the non-null own fields and parameters through its converter, then lets the
 * ApiRequestData mapper add its fields to the same object.
 */
package ru.rambler.id.protocol.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CreateRateLimitPassTokenData$$JsonObjectMapper extends JsonMapper<CreateRateLimitPassTokenData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);
  public static final CreateRateLimitPassTypeConverter RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_CREATERATELIMITPASSTYPECONVERTER = new CreateRateLimitPassTypeConverter();

  @Override
  public CreateRateLimitPassTokenData parse(JsonParser jsonParser) throws IOException {
    CreateRateLimitPassTokenData instance = new CreateRateLimitPassTokenData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A missing or non-object value, such as JSON null or an array, is skipped and yields null;
    // the instance built above is dropped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array that parseField did not consume, so the next nextToken
      // lands on the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateRateLimitPassTokenData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("method".equals(fieldName)) {
      instance.method = jsonParser.getValueAsString(null);
    } else if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jsonParser.getValueAsString(null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.getValueAsString(null);
    } else {
      // Keys not matched above, parameters among them, go to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CreateRateLimitPassTokenData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.method != null) {
      jsonGenerator.writeStringField("method", object.method);
    }
    // Unlike the string fields, parameters reaches the converter without a null check, so the
    // output for null depends on that converter.
    RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_CREATERATELIMITPASSTYPECONVERTER.serialize(object.parameters, "parameters", true, jsonGenerator);
    if (object.rpcOrderId != null) {
      jsonGenerator.writeStringField("__rpcOrderId", object.rpcOrderId);
    }
    if (object.rpcOrderValue != null) {
      jsonGenerator.writeStringField("__rpcOrderValue", object.rpcOrderValue);
    }
    // false keeps the parent from opening a second object, so its fields join this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
