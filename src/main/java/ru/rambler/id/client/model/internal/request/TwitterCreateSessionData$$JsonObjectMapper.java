/*
 * Maps TwitterCreateSessionData to and from JSON, turning "oauth_token" and "oauth_verifier" into
 * the two string fields and back. Any other key goes to the ApiRequestData mapper. parse builds
 * one instance and loops over the object's keys through parseField. serialize writes the two
 * tokens, skipping nulls, and then appends the parent's fields inside the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class TwitterCreateSessionData$$JsonObjectMapper extends JsonMapper<TwitterCreateSessionData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public TwitterCreateSessionData parse(f4 jsonParser) throws IOException {
    TwitterCreateSessionData instance = new TwitterCreateSessionData();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    if (jsonParser.e() != h4.START_OBJECT) {
      jsonParser.S();
      // Input that does not start at START_OBJECT produces null, so callers must be ready to
      // receive no instance.
      return null;
    }
    // The loop runs until END_OBJECT. Each pass takes the key name, moves the parser on, lets
    // parseField consume the value, and then calls S before the next key.
    while (jsonParser.P() != h4.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.P();
      parseField(instance, fieldName, jsonParser);
      jsonParser.S();
    }
    return instance;
  }

  @Override
  public void parseField(TwitterCreateSessionData instance, String fieldName, f4 jsonParser) throws IOException {
    if ("oauth_token".equals(fieldName)) {
      instance.oauthToken = jsonParser.L(null);
    } else if ("oauth_verifier".equals(fieldName)) {
      instance.oauthVerifier = jsonParser.L(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TwitterCreateSessionData object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    // A token that was never set is left out of the output rather than written as a JSON null.
    if (object.oauthToken != null) {
      jsonGenerator.T("oauth_token", object.oauthToken);
    }
    if (object.oauthVerifier != null) {
      jsonGenerator.T("oauth_verifier", object.oauthVerifier);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
