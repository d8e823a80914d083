package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class TwitterCreateSessionData$$JsonObjectMapper extends JsonMapper<TwitterCreateSessionData> {
  /**
   * Keys other than the two oauth names fall through to the parent mapper.
   */
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public TwitterCreateSessionData parse(JsonParser jsonParser) throws IOException {
    TwitterCreateSessionData instance = new TwitterCreateSessionData();
    // Advances onto the first token when the parser has not been started yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and parse returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any unread remainder of the value so the next loop step lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TwitterCreateSessionData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("oauth_token".equals(fieldName)) {
      instance.oauthToken = jsonParser.getValueAsString(null);
    } else if ("oauth_verifier".equals(fieldName)) {
      instance.oauthVerifier = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TwitterCreateSessionData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null token or verifier is omitted, so the key is absent from the request.
    if (object.oauthToken != null) {
      jsonGenerator.writeStringField("oauth_token", object.oauthToken);
    }
    if (object.oauthVerifier != null) {
      jsonGenerator.writeStringField("oauth_verifier", object.oauthVerifier);
    }
    // The parent writes its fields inside this object, so it must not open its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
