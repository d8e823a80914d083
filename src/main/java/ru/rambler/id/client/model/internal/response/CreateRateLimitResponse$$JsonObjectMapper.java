/*
 * Maps CreateRateLimitResponse to and from JSON purely through the mapper LoganSquare returns for
 * ApiResponse<CreateRateLimitPassTokenResult>. This class contributes only the object loop in
 * parse and the optional object bracketing in serialize.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.CreateRateLimitPassTokenResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class CreateRateLimitResponse$$JsonObjectMapper extends JsonMapper<CreateRateLimitResponse> {
  /**
   * Looked up once per mapper instance; the anonymous ParameterizedType subclass preserves the
   * CreateRateLimitPassTokenResult argument that a plain class literal would lose.
   */
  public JsonMapper<ApiResponse<CreateRateLimitPassTokenResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<CreateRateLimitPassTokenResult>>(){});

  @Override
  public CreateRateLimitResponse parse(f4 jsonParser) throws IOException {
    CreateRateLimitResponse instance = new CreateRateLimitResponse();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // Anything other than h4.START_OBJECT at this point makes parse return null rather than an
    // empty response.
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
  public void parseField(CreateRateLimitResponse instance, String fieldName, f4 jsonParser) throws IOException {
    // Keys are not filtered here; the parent mapper decides what each key sets.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(CreateRateLimitResponse object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }

    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
