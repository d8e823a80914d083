/*
 * Converts CreateSession to and from a JSON object holding the single key expire, with the same
 * parse loop and serialize shape as the other Jackson mappers in this package.
 */
package ru.rambler.id.client.model.internal.request.common;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CreateSession$$JsonObjectMapper extends JsonMapper<CreateSession> {

  @Override
  public CreateSession parse(JsonParser jsonParser) throws IOException {
    // Because parsing starts from new CreateSession(), input without expire keeps the class
    // default of 2,592,000.
    CreateSession instance = new CreateSession();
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
  public void parseField(CreateSession instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("expire".equals(fieldName)) {
      // There is no VALUE_NULL check here, so {"expire":null} sets expire to 0 through
      // getValueAsLong.
      instance.expire = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(CreateSession object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // expire is a primitive, so it is always written, even when it is 0.
    jsonGenerator.writeNumberField("expire", object.expire);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
