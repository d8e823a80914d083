package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

/**
 * Reads and writes CurrentLocationData. Unknown keys are skipped by the loop in parse.
 */
public final class CurrentLocationData$$JsonObjectMapper extends JsonMapper<CurrentLocationData> {

  @Override
  public CurrentLocationData parse(f4 jsonParser) throws IOException {
    CurrentLocationData instance = new CurrentLocationData();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    if (jsonParser.e() != h4.START_OBJECT) {
      jsonParser.S();
      return null;
    }
    while (jsonParser.P() != h4.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.P();
      parseField(instance, fieldName, jsonParser);
      jsonParser.S();
    }
    return instance;
  }

  @Override
  public void parseField(CurrentLocationData instance, String fieldName, f4 jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // id is a primitive long, so there is no null check here.
      instance.id = jsonParser.I();
    } else if ("name".equals(fieldName)) {
      // The string fields take null as their fallback.
      instance.name = jsonParser.L(null);
    } else if ("timezone".equals(fieldName)) {
      instance.timezone = jsonParser.L(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.L(null);
    }
  }

  @Override
  public void serialize(CurrentLocationData object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    // id is always written, even when it is 0, while the string fields are written only when they
    // are set.
    jsonGenerator.F("id", object.id);
    if (object.name != null) {
      jsonGenerator.T("name", object.name);
    }
    if (object.timezone != null) {
      jsonGenerator.T("timezone", object.timezone);
    }
    if (object.type != null) {
      jsonGenerator.T("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
