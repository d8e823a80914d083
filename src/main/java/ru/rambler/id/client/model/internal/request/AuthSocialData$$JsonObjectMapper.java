/*
 * Maps AuthSocialData to JSON under wire names that differ from some field names: redirectURI is
 * "redirect_uri" and socialCode is "code". On parse, unknown names go to the ApiRequestData
 * mapper. On serialize, that mapper adds the rate-limit pass keys after this class's four fields.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public final class AuthSocialData$$JsonObjectMapper extends JsonMapper<AuthSocialData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public AuthSocialData parse(f4 jsonParser) throws IOException {
    AuthSocialData instance = new AuthSocialData();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // Input that is not an object yields null, and no fields are read.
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
  public void parseField(AuthSocialData instance, String fieldName, f4 jsonParser) throws IOException {
    // A new field needs both a branch here and a write in serialize; otherwise it would be read
    // and not written, or written and not read.
    if ("nonce".equals(fieldName)) {
      instance.nonce = jsonParser.L(null);
    } else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.L(null);
    } else if ("redirect_uri".equals(fieldName)) {
      instance.redirectURI = jsonParser.L(null);
    } else if ("code".equals(fieldName)) {
      instance.socialCode = jsonParser.L(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AuthSocialData object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }

    // Each field is written only when non-null, so the three-argument constructor leaves nonce
    // out: AuthSocialData("c","p","u") gives {"provider":"p","redirect_uri":"u","code":"c"}.
    if (object.nonce != null) {
      jsonGenerator.T("nonce", object.nonce);
    }

    if (object.provider != null) {
      jsonGenerator.T("provider", object.provider);
    }

    if (object.redirectURI != null) {
      jsonGenerator.T("redirect_uri", object.redirectURI);
    }

    if (object.socialCode != null) {
      jsonGenerator.T("code", object.socialCode);
    }

    // Passing false keeps the rate-limit keys inside this same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
