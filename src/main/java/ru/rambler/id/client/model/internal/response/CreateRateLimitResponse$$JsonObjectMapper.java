package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.CreateRateLimitPassTokenResult;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Handles CreateRateLimitResponse only through the mapper for ApiResponse of
 * CreateRateLimitPassTokenResult.
 */
public final class CreateRateLimitResponse$$JsonObjectMapper extends JsonMapper<CreateRateLimitResponse> {
  public JsonMapper<ApiResponse<CreateRateLimitPassTokenResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<CreateRateLimitPassTokenResult>>(){});

  @Override
  public CreateRateLimitResponse parse(JsonParser jsonParser) throws IOException {
    CreateRateLimitResponse instance = new CreateRateLimitResponse();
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
  public void parseField(CreateRateLimitResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every key is passed on, because this response type adds no fields beyond its generic parent.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(CreateRateLimitResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Passes false because the braces are written here, controlled by writeStartAndEnd, and not by
    // the parent.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
