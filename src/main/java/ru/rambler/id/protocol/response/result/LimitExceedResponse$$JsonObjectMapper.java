/*
 * Maps a LimitExceedResponse, which declares no fields of its own, by handing every key and every
 * write to the mapper for ApiResponse with LimitExceedResult as its type argument. The
 * ParameterizedType makes LoganSquare resolve that mapper for this exact type argument.
 */
package ru.rambler.id.protocol.response.result;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

public final class LimitExceedResponse$$JsonObjectMapper extends JsonMapper<LimitExceedResponse> {
  /**
   * An instance field, so the lookup runs each time this mapper is created; the anonymous
   * ParameterizedType subclass keeps the full generic type that a plain class literal would lose
   * to erasure.
   */
  private JsonMapper<ApiResponse<LimitExceedResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<LimitExceedResult>>(){});

  @Override
  public LimitExceedResponse parse(JsonParser jsonReader) throws IOException {
    LimitExceedResponse instance = new LimitExceedResponse();
    if (jsonReader.currentToken() == null) {
      jsonReader.nextToken();
    }
    if (jsonReader.currentToken() != JsonToken.START_OBJECT) {
      jsonReader.skipChildren();
      return null;
    }
    while (jsonReader.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonReader.getCurrentName();
      jsonReader.nextToken();
      parseField(instance, fieldName, jsonReader);
      jsonReader.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LimitExceedResponse instance, String fieldName, JsonParser jsonReader) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonReader);
  }

  @Override
  public void serialize(LimitExceedResponse object, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    // The braces come from this method; the delegate writes only the fields.
    parentObjectMapper.serialize(object, jsonWriter, false);
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
