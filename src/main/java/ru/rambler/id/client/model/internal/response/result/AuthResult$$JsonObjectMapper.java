/*
 * Maps AuthResult to and from JSON for LoganSquare. parse walks the keys of one object and hands
 * each key to parseField. parseField fills session through the nested Session mapper and fills
 * sessionId from the "rsid" key. It passes every other key to the ApiResult mapper, so inherited
 * fields are filled as well. serialize writes the two own fields, skipping nulls, and then lets
 * the ApiResult mapper append its fields into the same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class AuthResult$$JsonObjectMapper extends JsonMapper<AuthResult> {
  /**
   * Mapper for the superclass, used both for keys this class does not claim and for writing
   * inherited fields.
   */
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
  public static final JsonMapper<AuthResult.Session> RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_AUTHRESULT_SESSION__JSONOBJECTMAPPER = LoganSquare.mapperFor(AuthResult.Session.class);

  @Override
  public AuthResult parse(f4 jsonParser) throws IOException {
    AuthResult instance = new AuthResult();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // A value that is not START_OBJECT makes parse call S() and return null, not an empty
    // AuthResult.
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
  public void parseField(AuthResult instance, String fieldName, f4 jsonParser) throws IOException {
    if ("session".equals(fieldName)) {
      // The nested value goes whole to the Session mapper, whose parse returns null for a
      // non-object value, so session can end up null even when the key is present.
      instance.session = RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_AUTHRESULT_SESSION__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("rsid".equals(fieldName)) {
      instance.sessionId = jsonParser.L(null);
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AuthResult object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    if (object.session != null) {
      jsonGenerator.g("session");
      RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_AUTHRESULT_SESSION__JSONOBJECTMAPPER.serialize(object.session, jsonGenerator, true);
    }
    String value2 = object.sessionId;
    if (value2 != null) {
      jsonGenerator.T("rsid", value2);
    }
    // Passing false tells the parent mapper not to open or close an object, so its fields land
    // inside the one this call opened; when writeStartAndEnd is false here too, the caller must
    // already have opened it.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
