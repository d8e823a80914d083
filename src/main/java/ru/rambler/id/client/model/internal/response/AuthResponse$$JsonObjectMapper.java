package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.AuthResult;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * AuthResponse has no fields of its own. All of its keys are handled by the mapper for ApiResponse
 * of AuthResult.
 */
public final class AuthResponse$$JsonObjectMapper extends JsonMapper<AuthResponse> {
  /**
   * The mapper is looked up once for the full generic type, so the parent fields get the
   * AuthResult type.
   */
  public JsonMapper<ApiResponse<AuthResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<AuthResult>>(){});

  @Override
  public AuthResponse parse(JsonParser jsonParser) throws IOException {
    AuthResponse instance = new AuthResponse();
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
  public void parseField(AuthResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every key is passed to the parent mapper, so the parent decides which keys are known.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(AuthResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Passes false because this method already writes, or leaves out, the enclosing braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
