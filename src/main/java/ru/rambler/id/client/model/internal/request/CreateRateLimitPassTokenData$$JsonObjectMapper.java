package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public final class CreateRateLimitPassTokenData$$JsonObjectMapper extends JsonMapper<CreateRateLimitPassTokenData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);
  // The converter serializes the nested parameters with the mapper of their runtime class.
  public static final CreateRateLimitPassTypeConverter RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_CREATERATELIMITPASSTYPECONVERTER = new CreateRateLimitPassTypeConverter();

  @Override
  public CreateRateLimitPassTokenData parse(JsonParser jsonParser) throws IOException {
    CreateRateLimitPassTokenData instance = new CreateRateLimitPassTokenData();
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
  public void parseField(CreateRateLimitPassTokenData instance, String fieldName, JsonParser jsonParser) throws IOException {
    // parameters is never read back, so a parsed instance always has it null; other unknown names
    // go to the parent.
    if ("method".equals(fieldName)) {
      instance.method = jsonParser.getValueAsString(null);
    } else if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jsonParser.getValueAsString(null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.getValueAsString(null);
    } else {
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

    // Unlike the string fields, parameters is passed to the converter even when null.
    RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_CREATERATELIMITPASSTYPECONVERTER.serialize(object.parameters, "parameters", true, jsonGenerator);
    if (object.rpcOrderId != null) {
      jsonGenerator.writeStringField("__rpcOrderId", object.rpcOrderId);
    }

    if (object.rpcOrderValue != null) {
      jsonGenerator.writeStringField("__rpcOrderValue", object.rpcOrderValue);
    }

    // Writes the outer object's own rate-limit fields, separate from any inside the nested
    // parameters.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
