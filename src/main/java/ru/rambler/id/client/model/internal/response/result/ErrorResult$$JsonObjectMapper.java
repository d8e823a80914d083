package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Mapper for ErrorResult; keys other than errno and strerror are dropped.
 */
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
      // JSON null gives a null code rather than a number.
      instance.errorCode = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    }
    else if ("strerror".equals(fieldName)) {
      instance.errorMessage = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ErrorResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    Integer value1 = object.errorCode;
    if (value1 != null) {
      jsonGenerator.writeNumberField("errno", value1);
    }
    String value2 = object.errorMessage;
    if (value2 != null) {
      jsonGenerator.writeStringField("strerror", value2);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
