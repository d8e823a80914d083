package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Reads and writes CurrentLocationData. Unknown keys are skipped by the loop in parse.
 */
public final class CurrentLocationData$$JsonObjectMapper extends JsonMapper<CurrentLocationData> {

  @Override
  public CurrentLocationData parse(JsonParser jsonParser) throws IOException {
    CurrentLocationData instance = new CurrentLocationData();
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
  public void parseField(CurrentLocationData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // id is a primitive long, so there is no null check here.
      instance.id = jsonParser.getValueAsLong();
    } else if ("name".equals(fieldName)) {
      // The string fields take null as their fallback.
      instance.name = jsonParser.getValueAsString(null);
    } else if ("timezone".equals(fieldName)) {
      instance.timezone = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(CurrentLocationData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id is always written, even when it is 0, while the string fields are written only when they
    // are set.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.timezone != null) {
      jsonGenerator.writeStringField("timezone", object.timezone);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
