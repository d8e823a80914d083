/*
 * Maps AuthSocialDataNative to JSON, with accessToken as "access_token" plus "provider". Other
 * names and the rate-limit keys are handled by the shared ApiRequestData mapper. Parsing builds a
 * fresh instance through the no-argument constructor and fills it one field at a time.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public final class AuthSocialDataNative$$JsonObjectMapper extends JsonMapper<AuthSocialDataNative> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public AuthSocialDataNative parse(f4 jsonParser) throws IOException {
    AuthSocialDataNative instance = new AuthSocialDataNative();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // Input that is not an object yields null instead of the instance created above.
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
  public void parseField(AuthSocialDataNative instance, String fieldName, f4 jsonParser) throws IOException {
    // Matching uses String.equals, so it is exact and case-sensitive; a key such as "accessToken"
    // falls through to the parent and is ignored.
    if ("access_token".equals(fieldName)) {
      instance.accessToken = jsonParser.L(null);
    } else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.L(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AuthSocialDataNative object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }

    // Null fields are skipped, e.g. AuthSocialDataNative("t", null) serializes as
    // {"access_token":"t"} plus any rate-limit keys that are set.
    if (object.accessToken != null) {
      jsonGenerator.T("access_token", object.accessToken);
    }

    if (object.provider != null) {
      jsonGenerator.T("provider", object.provider);
    }

    // Passing false appends the parent's keys to this object instead of opening a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
