/*
 * Reads and writes an ErrorResult, which has no base class, as a JSON object with errno and
 * strerror. Keys other than these two are dropped silently, and the loop in parse skips any object
 * or array value they carry.
 */
package ru.rambler.id.protocol.response.result;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ErrorResult$$JsonObjectMapper extends JsonMapper<ErrorResult> {
  @Override
  public ErrorResult parse(JsonParser jsonParser) throws IOException {
    ErrorResult instance = new ErrorResult();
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
  public void parseField(ErrorResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("errno".equals(fieldName)) {
      // VALUE_NULL gives a null errno; otherwise the value is coerced to int, so 404 gives 404 and
      // a non-numeric text gives 0.
      instance.errno = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    } else if ("strerror".equals(fieldName)) {
      instance.strerror = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ErrorResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Fields left null are omitted, so an ErrorResult with neither field set writes just an empty
    // object when writeStartAndEnd is true.
    if (object.errno != null) {
      jsonGenerator.writeNumberField("errno", object.errno);
    }
    if (object.strerror != null) {
      jsonGenerator.writeStringField("strerror", object.strerror);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
