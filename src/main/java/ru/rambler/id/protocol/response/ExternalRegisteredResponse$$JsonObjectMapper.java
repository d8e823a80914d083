package ru.rambler.id.protocol.response;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiResponse;
import ru.rambler.id.protocol.response.result.ExternalRegisteredResult;

import unnamed.JsonMapper;
import unnamed.JsonReader;
import unnamed.JsonToken;
import unnamed.JsonWriter;
import unnamed.JsonMappers;
import unnamed.TypeToken;

/**
 * Only wraps the ApiResponse<ExternalRegisteredResult> mapper; all fields come from the parent.
 */
public final class ExternalRegisteredResponse$$JsonObjectMapper extends JsonMapper<ExternalRegisteredResponse> {
  /**
   * The anonymous TypeToken keeps the ExternalRegisteredResult type argument, which a plain class
   * literal would lose.
   */
  private JsonMapper<ApiResponse<ExternalRegisteredResult>> parentObjectMapper = JsonMappers.mapperFor(new TypeToken<ApiResponse<ExternalRegisteredResult>>(){});

  @Override
  public ExternalRegisteredResponse parse(JsonReader jsonReader) throws IOException {
    ExternalRegisteredResponse instance = new ExternalRegisteredResponse();
    if (jsonReader.currentToken() == null) {
      jsonReader.nextToken();
    }
    // A non-object value is skipped and yields null.
    if (jsonReader.currentToken() != JsonToken.START_OBJECT) {
      jsonReader.skipChildren();
      return null;
    }
    while (jsonReader.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonReader.getCurrentName();
      jsonReader.nextToken();
      parseField(instance, fieldName, jsonReader);
      // Skips nested values the parent left unread so the loop stays on field names.
      jsonReader.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExternalRegisteredResponse instance, String fieldName, JsonReader jsonReader) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonReader);
  }

  @Override
  public void serialize(ExternalRegisteredResponse object, JsonWriter jsonWriter, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    // Passing false lets this mapper control the braces around the parent's fields.
    parentObjectMapper.serialize(object, jsonWriter, false);
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
