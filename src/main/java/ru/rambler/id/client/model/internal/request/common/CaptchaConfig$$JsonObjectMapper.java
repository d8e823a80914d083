/*
 * Converts CaptchaConfig to and from a flat JSON object with the numeric keys ptsize, height and
 * width. parse steps through the object's keys and passes each value to parseField, and serialize
 * writes only the fields that are non-null.
 */
package ru.rambler.id.client.model.internal.request.common;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CaptchaConfig$$JsonObjectMapper extends JsonMapper<CaptchaConfig> {

  @Override
  public CaptchaConfig parse(JsonParser jsonParser) throws IOException {
    CaptchaConfig instance = new CaptchaConfig();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as null or [1,2], yields null, and skipChildren moves past
    // an array whole.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unknown key whose value is an object or array, skipChildren jumps to its end, so
      // the next token read is the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CaptchaConfig instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ptsize".equals(fieldName)) {
      // The VALUE_NULL check keeps a JSON null as null, because getValueAsInt would return 0 for
      // it.
      instance.fontSize = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("height".equals(fieldName)) {
      instance.height = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("width".equals(fieldName)) {
      instance.width = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
  }

  @Override
  public void serialize(CaptchaConfig object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.fontSize != null) {
      jsonGenerator.writeNumberField("ptsize", object.fontSize);
    }
    if (object.height != null) {
      jsonGenerator.writeNumberField("height", object.height);
    }
    if (object.width != null) {
      jsonGenerator.writeNumberField("width", object.width);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
