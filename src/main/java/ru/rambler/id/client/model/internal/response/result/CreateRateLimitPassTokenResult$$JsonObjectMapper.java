/*
 * Maps CreateRateLimitPassTokenResult to and from JSON. parse walks one object, and parseField
 * stores passId and passValue and forwards every other key to the ApiResult mapper. serialize
 * writes whichever of the two are non-null, then lets the ApiResult mapper add inherited fields
 * without opening a second object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class CreateRateLimitPassTokenResult$$JsonObjectMapper extends JsonMapper<CreateRateLimitPassTokenResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public CreateRateLimitPassTokenResult parse(f4 jsonParser) throws IOException {
    CreateRateLimitPassTokenResult instance = new CreateRateLimitPassTokenResult();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // Non-object input, JSON null included, returns null rather than a result with both fields
    // unset.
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
  public void parseField(CreateRateLimitPassTokenResult instance, String fieldName, f4 jsonParser) throws IOException {
    // Both keys are read with L(null). A key absent from the input leaves its field null, since
    // the instance starts with every field unset.
    if ("passId".equals(fieldName)) {
      instance.passId = jsonParser.L(null);
    }
    else if ("passValue".equals(fieldName)) {
      instance.passValue = jsonParser.L(null);
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CreateRateLimitPassTokenResult object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    String value3 = object.passId;
    if (value3 != null) {
      jsonGenerator.T("passId", value3);
    }
    String value4 = object.passValue;
    if (value4 != null) {
      jsonGenerator.T("passValue", value4);
    }
    // Inherited fields come after passId and passValue in the output because the parent call is
    // made last.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
