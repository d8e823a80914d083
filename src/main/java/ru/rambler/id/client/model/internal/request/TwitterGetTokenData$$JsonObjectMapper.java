/*
 * Converts TwitterGetTokenData to and from JSON with the keys "scheme" and "uri", and hands other
 * keys to the ApiRequestData mapper. parse begins from a new instance, so the field defaults stay
 * in place unless the input overrides them. serialize writes the two strings, skipping nulls, and
 * then the parent's fields within the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class TwitterGetTokenData$$JsonObjectMapper extends JsonMapper<TwitterGetTokenData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public TwitterGetTokenData parse(f4 jsonParser) throws IOException {
    // Because the constructor applies the defaults, an object that has no "uri" key parses to uri
    // "oauth-20/" and scheme "https", not null.
    TwitterGetTokenData instance = new TwitterGetTokenData();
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
  public void parseField(TwitterGetTokenData instance, String fieldName, f4 jsonParser) throws IOException {
    if ("scheme".equals(fieldName)) {
      instance.scheme = jsonParser.L(null);
    } else if ("uri".equals(fieldName)) {
      instance.uri = jsonParser.L(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TwitterGetTokenData object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    // Since scheme defaults to "https", it is written unless a caller has explicitly set it to
    // null.
    if (object.scheme != null) {
      jsonGenerator.T("scheme", object.scheme);
    }
    if (object.uri != null) {
      jsonGenerator.T("uri", object.uri);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
