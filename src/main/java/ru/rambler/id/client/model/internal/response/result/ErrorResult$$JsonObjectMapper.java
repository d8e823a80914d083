/*
 * Maps ErrorResult to and from JSON. parse walks one object's keys, and parseField fills errorCode
 * from "errno" and errorMessage from "strerror". Other keys are not stored, because ErrorResult
 * has no mapped superclass to forward them to. serialize writes the two fields when they are
 * non-null.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class ErrorResult$$JsonObjectMapper extends JsonMapper<ErrorResult> {
  @Override
  public ErrorResult parse(f4 jsonParser) throws IOException {
    ErrorResult instance = new ErrorResult();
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
  public void parseField(ErrorResult instance, String fieldName, f4 jsonParser) throws IOException {
    if ("errno".equals(fieldName)) {
      // The VALUE_NULL check leaves errorCode null for an explicit JSON null instead of reading it
      // with F().
      instance.errorCode = jsonParser.e() != h4.VALUE_NULL ? jsonParser.F() : null;
    }
    else if ("strerror".equals(fieldName)) {
      instance.errorMessage = jsonParser.L(null);
    }
  }

  @Override
  public void serialize(ErrorResult object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    // A null errorCode or errorMessage is omitted, so for an empty ErrorResult nothing is written
    // between P() and f().
    Integer value1 = object.errorCode;
    if (value1 != null) {
      jsonGenerator.E("errno", value1);
    }
    String value2 = object.errorMessage;
    if (value2 != null) {
      jsonGenerator.T("strerror", value2);
    }
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
