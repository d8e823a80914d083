/*
 * Maps CreateSessionFromAuthTokenResponse by delegating field reading and writing to the
 * LoganSquare mapper for ApiResponse<CreateSessionFromAuthTokenResult>, so the response's JSON
 * keys are exactly the parent's. parse owns the loop over the object's keys.
 */
package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.CreateSessionFromAuthTokenResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class CreateSessionFromAuthTokenResponse$$JsonObjectMapper extends JsonMapper<CreateSessionFromAuthTokenResponse> {
  /**
   * The generic argument survives only because ParameterizedType is subclassed anonymously; the
   * lookup happens when this mapper is constructed.
   */
  public JsonMapper<ApiResponse<CreateSessionFromAuthTokenResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<CreateSessionFromAuthTokenResult>>(){});

  @Override
  public CreateSessionFromAuthTokenResponse parse(f4 jsonParser) throws IOException {
    CreateSessionFromAuthTokenResponse instance = new CreateSessionFromAuthTokenResponse();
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
  public void parseField(CreateSessionFromAuthTokenResponse instance, String fieldName, f4 jsonParser) throws IOException {
    // Accepted because CreateSessionFromAuthTokenResponse is an
    // ApiResponse<CreateSessionFromAuthTokenResult>; a change to that supertype also changes what
    // this mapper reads.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(CreateSessionFromAuthTokenResponse object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }

    // false stops the parent from bracketing the object, so nesting stays correct whether or not
    // writeStartAndEnd is set.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
