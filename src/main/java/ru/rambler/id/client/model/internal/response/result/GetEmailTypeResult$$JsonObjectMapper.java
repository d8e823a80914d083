/*
 * Maps GetEmailTypeResult to and from JSON with LoganSquare. parse walks the object's fields, and
 * parseField sends "result" to the nested Result mapper and any other name to the ApiResult
 * mapper. serialize writes "result" as a nested value before the ApiResult fields. Both helper
 * mappers are looked up once, in static fields, when the class loads.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class GetEmailTypeResult$$JsonObjectMapper extends JsonMapper<GetEmailTypeResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
  public static final JsonMapper<GetEmailTypeResult.Result> RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_GETEMAILTYPERESULT_RESULT__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetEmailTypeResult.Result.class);

  @Override
  public GetEmailTypeResult parse(f4 jsonParser) throws IOException {
    GetEmailTypeResult instance = new GetEmailTypeResult();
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
  public void parseField(GetEmailTypeResult instance, String fieldName, f4 jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // The Result mapper's parse returns null when the value is not h4.START_OBJECT, so result
      // stays null in that case.
      instance.result = RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_GETEMAILTYPERESULT_RESULT__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetEmailTypeResult object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    
    if (object.result != null) {
      // g("result") comes before the nested serialize, which gets true so the Result mapper does
      // its own P() and f() wrapping.
      jsonGenerator.g("result");
      RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_GETEMAILTYPERESULT_RESULT__JSONOBJECTMAPPER.serialize(object.result, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
