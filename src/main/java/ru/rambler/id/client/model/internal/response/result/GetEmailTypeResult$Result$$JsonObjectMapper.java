/*
 * Maps the nested GetEmailTypeResult.Result with LoganSquare; it has one field, type, and no
 * parent mapper.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class GetEmailTypeResult$Result$$JsonObjectMapper extends JsonMapper<GetEmailTypeResult.Result> {
  @Override
  public GetEmailTypeResult.Result parse(f4 jsonParser) throws IOException {
    GetEmailTypeResult.Result instance = new GetEmailTypeResult.Result();
    // This is the same entry check as the outer mappers: a value other than h4.START_OBJECT
    // returns null.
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
  public void parseField(GetEmailTypeResult.Result instance, String fieldName, f4 jsonParser) throws IOException {
    // Any name other than "type" is ignored and reaches no other mapper; the loop still calls S()
    // afterwards.
    if ("type".equals(fieldName)) {
      instance.type = jsonParser.L(null);
    }
  }

  @Override
  public void serialize(GetEmailTypeResult.Result object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    
    // A null type is left out, so an unset Result serializes with no fields.
    if (object.type != null) {
      jsonGenerator.T("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
