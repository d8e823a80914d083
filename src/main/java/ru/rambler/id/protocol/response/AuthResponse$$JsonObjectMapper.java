/*
 * Converts AuthResponse to and from JSON by handing every field to the mapper for
 * ApiResponse<AuthResult>, since AuthResponse declares no fields of its own. parse checks for a
 * JSON object, then passes each name and value to parseField, which forwards it to that parent
 * mapper. serialize opens the object if asked and lets the parent write all fields inside it.
 */
package ru.rambler.id.protocol.response;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiResponse;
import ru.rambler.id.protocol.response.result.AuthResult;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

public final class AuthResponse$$JsonObjectMapper extends JsonMapper<AuthResponse> {
  /**
   * The anonymous ParameterizedType keeps the AuthResult type argument so the parent mapper can parse the
   * result.
   */
  private JsonMapper<ApiResponse<AuthResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<AuthResult>>(){});

  @Override
  public AuthResponse parse(JsonParser jsonReader) throws IOException {
    AuthResponse instance = new AuthResponse();
    if (jsonReader.currentToken() == null) {
      jsonReader.nextToken();
    }
    // A non-object value such as a JSON null is skipped, and null is returned.
    if (jsonReader.currentToken() != JsonToken.START_OBJECT) {
      jsonReader.skipChildren();
      return null;
    }
    while (jsonReader.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonReader.getCurrentName();
      jsonReader.nextToken();
      parseField(instance, fieldName, jsonReader);
      // Skips nested values the parent mapper leaves unread, such as unknown objects.
      jsonReader.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AuthResponse instance, String fieldName, JsonParser jsonReader) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonReader);
  }

  @Override
  public void serialize(AuthResponse object, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    // false because this method already controls the braces.
    parentObjectMapper.serialize(object, jsonWriter, false);
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
