/*
 * Reads and writes the single width field of RateLimitPassData.CaptchaConfig. parse walks one JSON
 * object and feeds each field to parseField. serialize always writes width as a number, including
 * 0.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class RateLimitPassData$CaptchaConfig$$JsonObjectMapper extends JsonMapper<RateLimitPassData.CaptchaConfig> {

  @Override
  public RateLimitPassData.CaptchaConfig parse(JsonParser jsonReader) throws IOException {
    RateLimitPassData.CaptchaConfig instance = new RateLimitPassData.CaptchaConfig();
    if (jsonReader.currentToken() == null) {
      jsonReader.nextToken();
    }
    // A non-object value, JSON null included, yields null, which leaves
    // RateLimitPassData.captchaConfig null.
    if (jsonReader.currentToken() != JsonToken.START_OBJECT) {
      jsonReader.skipChildren();
      return null;
    }
    while (jsonReader.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonReader.getCurrentName();
      jsonReader.nextToken();
      parseField(instance, fieldName, jsonReader);
      // Skips nested objects or arrays under names that parseField ignores.
      jsonReader.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RateLimitPassData.CaptchaConfig instance, String fieldName, JsonParser jsonReader) throws IOException {
    if ("width".equals(fieldName)) {
      // getValueAsInt coerces the value: "300" gives 300, while null or non-numeric text gives 0.
      // Every other field name is ignored.
      instance.width = jsonReader.getValueAsInt();
    }
  }

  @Override
  public void serialize(RateLimitPassData.CaptchaConfig object, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    jsonWriter.writeNumberField("width", object.width);
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
