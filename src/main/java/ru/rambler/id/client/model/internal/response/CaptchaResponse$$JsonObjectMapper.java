/*
 * Maps CaptchaResponse through the mapper LoganSquare supplies for ApiResponse<CaptchaResult>.
 * parse runs the key loop here, while parseField and serialize hand all field work to that parent
 * mapper.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.CaptchaResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class CaptchaResponse$$JsonObjectMapper extends JsonMapper<CaptchaResponse> {
  public JsonMapper<ApiResponse<CaptchaResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<CaptchaResult>>(){});

  @Override
  public CaptchaResponse parse(f4 jsonParser) throws IOException {
    CaptchaResponse instance = new CaptchaResponse();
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
  public void parseField(CaptchaResponse instance, String fieldName, f4 jsonParser) throws IOException {
    // The call only compiles because CaptchaResponse is a subtype of ApiResponse<CaptchaResult>,
    // which the parent mapper accepts.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(CaptchaResponse object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }

    // Passing false leaves the decision to open and close the object with this method, so a
    // CaptchaResponse written with writeStartAndEnd false adds only its fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
