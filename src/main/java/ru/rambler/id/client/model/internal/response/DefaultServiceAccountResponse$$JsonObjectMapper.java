/*
 * Maps DefaultServiceAccountResponse through the LoganSquare mapper for
 * ApiResponse<DefaultServiceAccountResult>. parse walks the object and forwards each key, and
 * serialize forwards the whole field set, so no field is handled here directly.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.DefaultServiceAccountResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class DefaultServiceAccountResponse$$JsonObjectMapper extends JsonMapper<DefaultServiceAccountResponse> {
  /**
   * An anonymous ParameterizedType subclass is used so that the lookup sees
   * DefaultServiceAccountResult as the type argument of ApiResponse.
   */
  public JsonMapper<ApiResponse<DefaultServiceAccountResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<DefaultServiceAccountResult>>(){});

  @Override
  public DefaultServiceAccountResponse parse(f4 jsonParser) throws IOException {
    DefaultServiceAccountResponse instance = new DefaultServiceAccountResponse();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // A value that is not an object makes parse return null, so callers must allow for a null
    // DefaultServiceAccountResponse.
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
  public void parseField(DefaultServiceAccountResponse instance, String fieldName, f4 jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(DefaultServiceAccountResponse object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }

    // With false, the parent writes fields only; the object's start and end come only from the
    // guarded calls around this line.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
