package ru.rambler.id.client.model.internal.request.common;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

/**
 * Reads and writes CreateSession as a JSON object with a single expire key.
 */
public final class CreateSession$$JsonObjectMapper extends JsonMapper<CreateSession> {

  @Override
  public CreateSession parse(f4 jsonParser) throws IOException {
    CreateSession instance = new CreateSession();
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
  public void parseField(CreateSession instance, String fieldName, f4 jsonParser) throws IOException {
    if ("expire".equals(fieldName)) {
      // The value is read as a long. A missing key keeps the thirty day default.
      instance.expire = jsonParser.I();
    }
  }

  @Override
  public void serialize(CreateSession object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    // expire is a primitive, so it is always written, even when it is zero.
    jsonGenerator.F("expire", object.expire);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
