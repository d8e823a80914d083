package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.CaptchaResult;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * CaptchaResponse has no fields of its own. Everything is handled by the mapper for ApiResponse of
 * CaptchaResult.
 */
public final class CaptchaResponse$$JsonObjectMapper extends JsonMapper<CaptchaResponse> {
  public JsonMapper<ApiResponse<CaptchaResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<CaptchaResult>>(){});

  @Override
  public CaptchaResponse parse(JsonParser jsonParser) throws IOException {
    CaptchaResponse instance = new CaptchaResponse();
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
  public void parseField(CaptchaResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every key goes to the parent mapper, which fills in the shared response fields with a
    // CaptchaResult.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(CaptchaResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The parent writes only its fields and never braces, so the object is not nested twice.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
