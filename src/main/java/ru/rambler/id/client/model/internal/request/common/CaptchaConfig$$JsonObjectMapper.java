package ru.rambler.id.client.model.internal.request.common;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

/**
 * Reads and writes CaptchaConfig as a flat JSON object whose keys are ptsize, height and width.
 */
public final class CaptchaConfig$$JsonObjectMapper extends JsonMapper<CaptchaConfig> {

  @Override
  public CaptchaConfig parse(f4 jsonParser) throws IOException {
    CaptchaConfig instance = new CaptchaConfig();
    // A fresh parser has no current token yet, so it is advanced once to reach the first token.
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // Input that is not an object is skipped as a whole and yields null rather than an empty
    // instance.
    if (jsonParser.e() != h4.START_OBJECT) {
      jsonParser.S();
      return null;
    }
    while (jsonParser.P() != h4.END_OBJECT) {
      String fieldName = jsonParser.d();
      // Steps from the field name onto its value before the value is read.
      jsonParser.P();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever value is still current, so an unknown key with a nested object or array
      // does not break the loop.
      jsonParser.S();
    }
    return instance;
  }

  @Override
  public void parseField(CaptchaConfig instance, String fieldName, f4 jsonParser) throws IOException {
    if ("ptsize".equals(fieldName)) {
      // A JSON null leaves the field null instead of turning into zero.
      instance.fontSize = (jsonParser.e() != h4.VALUE_NULL ? jsonParser.F() : null);
    } else if ("height".equals(fieldName)) {
      instance.height = (jsonParser.e() != h4.VALUE_NULL ? jsonParser.F() : null);
    } else if ("width".equals(fieldName)) {
      instance.width = (jsonParser.e() != h4.VALUE_NULL ? jsonParser.F() : null);
    }
  }

  @Override
  public void serialize(CaptchaConfig object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    // Null fields are left out of the output, so a missing key and a null value look the same on
    // the wire.
    if (object.fontSize != null) {
      jsonGenerator.E("ptsize", object.fontSize);
    }
    if (object.height != null) {
      jsonGenerator.E("height", object.height);
    }
    if (object.width != null) {
      jsonGenerator.E("width", object.width);
    }
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
