/*
 * Maps GetEmailAccountInfoResult to and from JSON with LoganSquare. parse builds a new instance
 * and passes each field name to parseField, which fills the four own fields and hands any other
 * name to the ApiResult mapper. serialize writes the own fields, then has the ApiResult mapper add
 * its fields to the same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class GetEmailAccountInfoResult$$JsonObjectMapper extends JsonMapper<GetEmailAccountInfoResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public GetEmailAccountInfoResult parse(f4 jsonParser) throws IOException {
    GetEmailAccountInfoResult instance = new GetEmailAccountInfoResult();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // If the current value is not h4.START_OBJECT, S() is called and null is returned instead of
    // an instance.
    if (jsonParser.e() != h4.START_OBJECT) {
      jsonParser.S();
      return null;
    }
    // Each pass takes the name from d() and calls P() before parseField and S() after it; the loop
    // ends when P() returns h4.END_OBJECT.
    while (jsonParser.P() != h4.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.P();
      parseField(instance, fieldName, jsonParser);
      jsonParser.S();
    }
    return instance;
  }

  @Override
  public void parseField(GetEmailAccountInfoResult instance, String fieldName, f4 jsonParser) throws IOException {
    // Names are matched exactly, so only base-type keys and unknown keys reach the ApiResult
    // mapper.
    if ("domainIsTrusted".equals(fieldName)) {
      instance.domainIsTrusted = jsonParser.F();
    } else if ("error".equals(fieldName)) {
      instance.error = jsonParser.L(null);
    } else if ("exists".equals(fieldName)) {
      instance.exists = jsonParser.x();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.L(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetEmailAccountInfoResult object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    // domainIsTrusted and exists are primitives, so they are always written, as 0 or false when
    // unset; error and type are left out when null.
    jsonGenerator.E("domainIsTrusted", object.domainIsTrusted);
    if (object.error != null) {
      jsonGenerator.T("error", object.error);
    }
    jsonGenerator.d("exists", object.exists);
    if (object.type != null) {
      jsonGenerator.T("type", object.type);
    }
    // false keeps the ApiResult mapper from adding its own P() and f() calls, so its fields go
    // inside this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
