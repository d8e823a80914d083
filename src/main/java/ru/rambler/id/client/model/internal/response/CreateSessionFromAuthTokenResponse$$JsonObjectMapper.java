package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.CreateSessionFromAuthTokenResult;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Handles CreateSessionFromAuthTokenResponse only through the mapper for ApiResponse of
 * CreateSessionFromAuthTokenResult.
 */
public final class CreateSessionFromAuthTokenResponse$$JsonObjectMapper extends JsonMapper<CreateSessionFromAuthTokenResponse> {
  public JsonMapper<ApiResponse<CreateSessionFromAuthTokenResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<CreateSessionFromAuthTokenResult>>(){});

  @Override
  public CreateSessionFromAuthTokenResponse parse(JsonParser jsonParser) throws IOException {
    CreateSessionFromAuthTokenResponse instance = new CreateSessionFromAuthTokenResponse();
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
  public void parseField(CreateSessionFromAuthTokenResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every key is passed on, so the result type is fixed by the parameterized mapper built when
    // the field is initialised.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(CreateSessionFromAuthTokenResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The parent fills in only the fields. The opening and closing braces come from this method
    // when writeStartAndEnd is set.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
