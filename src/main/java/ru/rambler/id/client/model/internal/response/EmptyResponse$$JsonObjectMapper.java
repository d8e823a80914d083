/*
 * Maps EmptyResponse with the LoganSquare mapper for ApiResponse<ApiResult>, using the base
 * ApiResult as the type argument, and delegates all field handling to that parent mapper.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class EmptyResponse$$JsonObjectMapper extends JsonMapper<EmptyResponse> {
  /**
   * The anonymous ParameterizedType subclass keeps the ApiResult argument visible to LoganSquare
   * when it picks the mapper.
   */
  public JsonMapper<ApiResponse<ApiResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<ApiResult>>(){});

  @Override
  public EmptyResponse parse(f4 jsonParser) throws IOException {
    EmptyResponse instance = new EmptyResponse();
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
  public void parseField(EmptyResponse instance, String fieldName, f4 jsonParser) throws IOException {
    // EmptyResponse must be an ApiResponse<ApiResult> for this call to compile, so its JSON keys
    // are the parent's.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(EmptyResponse object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }

    // false keeps bracketing with this method, so the parent contributes fields only.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
