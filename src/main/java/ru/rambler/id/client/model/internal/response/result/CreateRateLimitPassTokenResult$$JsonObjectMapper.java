package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Mapper for CreateRateLimitPassTokenResult; base fields are parsed and written by the ApiResult
 * mapper.
 */
public final class CreateRateLimitPassTokenResult$$JsonObjectMapper extends JsonMapper<CreateRateLimitPassTokenResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public CreateRateLimitPassTokenResult parse(JsonParser jsonParser) throws IOException {
    CreateRateLimitPassTokenResult instance = new CreateRateLimitPassTokenResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // After each field the parser skips whatever value parseField did not fully consume.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateRateLimitPassTokenResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("passId".equals(fieldName)) {
      instance.passId = jsonParser.getValueAsString(null);
    }
    else if ("passValue".equals(fieldName)) {
      instance.passValue = jsonParser.getValueAsString(null);
    }
    else {
      // Any key other than passId and passValue is passed to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CreateRateLimitPassTokenResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String value3 = object.passId;
    if (value3 != null) {
      jsonGenerator.writeStringField("passId", value3);
    }
    String value4 = object.passValue;
    if (value4 != null) {
      jsonGenerator.writeStringField("passValue", value4);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
