/*
 * Maps CaptchaResult to and from JSON. parse loops over one object's keys. parseField stores the
 * three captcha strings and forwards any other key to the ApiResult mapper. serialize writes the
 * non-null captcha strings before the ApiResult mapper appends inherited fields into the same
 * object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class CaptchaResult$$JsonObjectMapper extends JsonMapper<CaptchaResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public CaptchaResult parse(f4 jsonParser) throws IOException {
    CaptchaResult instance = new CaptchaResult();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // A value other than START_OBJECT gives null, so callers have to handle a null result as well
    // as one with unset fields.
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
  public void parseField(CaptchaResult instance, String fieldName, f4 jsonParser) throws IOException {
    // The key is matched literally, dot included; nothing here splits it into a nested path.
    if ("orderValue.b64".equals(fieldName)) {
      instance.b64 = jsonParser.L(null);
    }
    else if ("captcha_alphabet".equals(fieldName)) {
      instance.captchaAlphabet = jsonParser.L(null);
    }
    else if ("orderId".equals(fieldName)) {
      instance.orderId = jsonParser.L(null);
    }
    else {
      // Delegating to the ApiResult mapper keeps the inherited fields populated; without this
      // branch they would stay unset.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CaptchaResult object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    String value2 = object.b64;
    if (value2 != null) {
      jsonGenerator.T("orderValue.b64", value2);
    }
    String value3 = object.captchaAlphabet;
    if (value3 != null) {
      jsonGenerator.T("captcha_alphabet", value3);
    }
    String value4 = object.orderId;
    if (value4 != null) {
      jsonGenerator.T("orderId", value4);
    }
    // Passing false keeps the parent from writing its own P() and f(), so this call's pair
    // brackets both sets of fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
