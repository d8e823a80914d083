/*
 * Converts EmptyResponse to and from JSON through the mapper for ApiResponse<ApiResult>, with the
 * base ApiResult as the result type. parse reads one JSON object and forwards each field to that
 * mapper, returning null for anything that is not an object. serialize optionally opens and closes
 * the object and lets the parent mapper write every field in between.
 */
package ru.rambler.id.protocol.response;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiResponse;
import ru.rambler.id.protocol.common.ApiResult;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

public final class EmptyResponse$$JsonObjectMapper extends JsonMapper<EmptyResponse> {
  /**
   * The anonymous ParameterizedType keeps the ApiResult type argument for the parent mapper.
   */
  private JsonMapper<ApiResponse<ApiResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<ApiResult>>(){});

  @Override
  public EmptyResponse parse(JsonParser jsonReader) throws IOException {
    EmptyResponse instance = new EmptyResponse();
    if (jsonReader.currentToken() == null) {
      jsonReader.nextToken();
    }
    if (jsonReader.currentToken() != JsonToken.START_OBJECT) {
      // A JSON null or array is skipped whole, giving null.
      jsonReader.skipChildren();
      return null;
    }
    while (jsonReader.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonReader.getCurrentName();
      jsonReader.nextToken();
      parseField(instance, fieldName, jsonReader);
      // Skips nested values left unread, so unknown objects cannot throw the field loop out of
      // step.
      jsonReader.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EmptyResponse instance, String fieldName, JsonParser jsonReader) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonReader);
  }

  @Override
  public void serialize(EmptyResponse object, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    // false keeps the parent from writing a second pair of braces.
    parentObjectMapper.serialize(object, jsonWriter, false);
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
