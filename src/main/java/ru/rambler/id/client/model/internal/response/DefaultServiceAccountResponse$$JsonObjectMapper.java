package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.DefaultServiceAccountResult;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Handles DefaultServiceAccountResponse only through the mapper for ApiResponse of
 * DefaultServiceAccountResult.
 */
public final class DefaultServiceAccountResponse$$JsonObjectMapper extends JsonMapper<DefaultServiceAccountResponse> {
  public JsonMapper<ApiResponse<DefaultServiceAccountResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<DefaultServiceAccountResult>>(){});

  @Override
  public DefaultServiceAccountResponse parse(JsonParser jsonParser) throws IOException {
    DefaultServiceAccountResponse instance = new DefaultServiceAccountResponse();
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
  public void parseField(DefaultServiceAccountResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every key goes to the generic parent mapper, since this type declares no fields of its own.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(DefaultServiceAccountResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Passes false so the parent writes only its fields inside the braces opened here.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
