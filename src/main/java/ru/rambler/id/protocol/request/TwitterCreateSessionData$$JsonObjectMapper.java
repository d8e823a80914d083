/*
 * Converts TwitterCreateSessionData to and from JSON under the keys oauth_token and
 * oauth_verifier, passing other names to the ApiRequestData mapper. parse accepts any values,
 * including missing ones. serialize first calls onPreSerialize, so invalid values fail before the
 * opening brace is written. Each field is written only when non-null, and the parent's fields
 * follow inside the same object.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class TwitterCreateSessionData$$JsonObjectMapper extends JsonMapper<TwitterCreateSessionData> {
  private static final JsonMapper<ApiRequestData> PARENTOBJECTMAPPER = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public TwitterCreateSessionData parse(JsonParser jsonReader) throws IOException {
    TwitterCreateSessionData instance = new TwitterCreateSessionData();
    if (jsonReader.currentToken() == null) {
      jsonReader.nextToken();
    }
    // Non-object input yields null instead of an instance.
    if (jsonReader.currentToken() != JsonToken.START_OBJECT) {
      jsonReader.skipChildren();
      return null;
    }
    while (jsonReader.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonReader.getCurrentName();
      jsonReader.nextToken();
      parseField(instance, fieldName, jsonReader);
      // Skips any object or array value left unread, so the loop stays on field names.
      jsonReader.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TwitterCreateSessionData instance, String fieldName, JsonParser jsonReader) throws IOException {
    if ("oauth_token".equals(fieldName)) {
      // A JSON null leaves oauthToken null, and a number arrives as its text.
      instance.oauthToken = jsonReader.getValueAsString(null);
    } else if ("oauth_verifier".equals(fieldName)) {
      instance.oauthVerifier = jsonReader.getValueAsString(null);
    } else {
      PARENTOBJECTMAPPER.parseField(instance, fieldName, jsonReader);
    }
  }

  @Override
  public void serialize(TwitterCreateSessionData object, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
    // This runs before writeStartObject, so a failed check leaves no half-written object in the
    // generator.
    object.onPreSerialize();
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    if (object.oauthToken != null) {
      jsonWriter.writeStringField("oauth_token", object.oauthToken);
    }
    if (object.oauthVerifier != null) {
      jsonWriter.writeStringField("oauth_verifier", object.oauthVerifier);
    }
    PARENTOBJECTMAPPER.serialize(object, jsonWriter, false);
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
