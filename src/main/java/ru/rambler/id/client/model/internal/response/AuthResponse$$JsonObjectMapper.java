/*
 * Maps AuthResponse by passing every key, on both read and write, to the LoganSquare mapper for
 * ApiResponse<AuthResult>, so the JSON shape is that of the parent type.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.AuthResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class AuthResponse$$JsonObjectMapper extends JsonMapper<AuthResponse> {
  /**
   * The anonymous ParameterizedType subclass keeps the generic argument AuthResult, so the
   * looked-up mapper matches ApiResponse<AuthResult> and not a raw ApiResponse.
   */
  public JsonMapper<ApiResponse<AuthResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<AuthResult>>(){});

  @Override
  public AuthResponse parse(f4 jsonParser) throws IOException {
    AuthResponse instance = new AuthResponse();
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
  public void parseField(AuthResponse instance, String fieldName, f4 jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(AuthResponse object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }

    // false keeps the parent from adding its own object start and end; that is left to the calls
    // guarded by writeStartAndEnd.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
