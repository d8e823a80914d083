/*
 * Maps GetAvailableDomainsResponse by delegating to the LoganSquare mapper for
 * ApiResponse<GetAvailableDomainsResult>. parse loops over the object's keys and passes each one
 * to that mapper, and serialize lets it write the fields.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.GetAvailableDomainsResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class GetAvailableDomainsResponse$$JsonObjectMapper extends JsonMapper<GetAvailableDomainsResponse> {
  /**
   * Resolved once per mapper instance through an anonymous ParameterizedType subclass, which keeps
   * the GetAvailableDomainsResult type argument.
   */
  public JsonMapper<ApiResponse<GetAvailableDomainsResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<GetAvailableDomainsResult>>(){});

  @Override
  public GetAvailableDomainsResponse parse(f4 jsonParser) throws IOException {
    GetAvailableDomainsResponse instance = new GetAvailableDomainsResponse();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // A top-level value that is not h4.START_OBJECT gives null, not an empty
    // GetAvailableDomainsResponse.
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
  public void parseField(GetAvailableDomainsResponse instance, String fieldName, f4 jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(GetAvailableDomainsResponse object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }

    // Passing false means the parent adds no object start or end, leaving that to the
    // writeStartAndEnd checks here.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
