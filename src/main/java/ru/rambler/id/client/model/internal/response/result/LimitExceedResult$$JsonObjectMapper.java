/*
 * Maps LimitExceedResult with LoganSquare. parseField reads "passable_by_captcha" into a long and
 * "wait_at_least" into a double and sends other keys to the ApiResult mapper. serialize writes
 * both before the ApiResult fields.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class LimitExceedResult$$JsonObjectMapper extends JsonMapper<LimitExceedResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public LimitExceedResult parse(f4 jsonParser) throws IOException {
    LimitExceedResult instance = new LimitExceedResult();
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
  public void parseField(LimitExceedResult instance, String fieldName, f4 jsonParser) throws IOException {
    if ("passable_by_captcha".equals(fieldName)) {
      // Both fields are primitives read with no VALUE_NULL check, so whatever I() and D() return
      // is stored directly; an absent key leaves 0 and 0.0.
      instance.passableByCaptcha = jsonParser.I();
    } else if ("wait_at_least".equals(fieldName)) {
      instance.waitAtLeast = jsonParser.D();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LimitExceedResult object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    // Neither field can be null, so both keys are always written, as 0 when never set.
    jsonGenerator.F("passable_by_captcha", object.passableByCaptcha);
    jsonGenerator.z("wait_at_least", object.waitAtLeast);
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
