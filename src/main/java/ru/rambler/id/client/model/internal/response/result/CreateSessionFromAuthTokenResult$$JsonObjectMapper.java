/*
 * Maps CreateSessionFromAuthTokenResult to and from JSON. This mapper handles only the "rsid" key,
 * which fills sessionId. parseField passes every other key to the ApiResult mapper. serialize
 * writes sessionId when it is non-null and then lets that mapper add inherited fields to the same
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

public final class CreateSessionFromAuthTokenResult$$JsonObjectMapper extends JsonMapper<CreateSessionFromAuthTokenResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public CreateSessionFromAuthTokenResult parse(f4 jsonParser) throws IOException {
    CreateSessionFromAuthTokenResult instance = new CreateSessionFromAuthTokenResult();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // Anything other than START_OBJECT makes parse call S() and return null.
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
  public void parseField(CreateSessionFromAuthTokenResult instance, String fieldName, f4 jsonParser) throws IOException {
    // Same key and field name as AuthResult.sessionId, but this result carries no session object.
    if ("rsid".equals(fieldName)) {
      instance.sessionId = jsonParser.L(null);
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CreateSessionFromAuthTokenResult object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    String value2 = object.sessionId;
    if (value2 != null) {
      jsonGenerator.T("rsid", value2);
    }
    // Passing false means the enclosing object is opened and closed only by this method's
    // writeStartAndEnd branches.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
