/*
 * Reads and writes TwitterOAuthTokenResult as JSON with a single own key, "oauth_token", held as a
 * string. parse walks one object and calls parseField for each key, which forwards any other key
 * to the shared ApiResult mapper. serialize writes oauthToken if set and then the parent's fields
 * into the same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class TwitterOAuthTokenResult$$JsonObjectMapper extends JsonMapper<TwitterOAuthTokenResult> {

    public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

@Override
  public TwitterOAuthTokenResult parse(JsonParser jsonParser) throws IOException {
    TwitterOAuthTokenResult instance = new TwitterOAuthTokenResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped whole and yields null, not an empty result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      	jsonParser.skipChildren();
      	return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left unread so the loop stays on key boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TwitterOAuthTokenResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("oauth_token".equals(fieldName)) {
      instance.oauthToken = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TwitterOAuthTokenResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    if (object.oauthToken != null) {
      jsonGenerator.writeStringField("oauth_token", object.oauthToken);
    }

    // Passing false stops the parent from opening a second object, so its fields follow
    // oauth_token in this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
