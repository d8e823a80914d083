/*
 * Maps TwitterGetTokenData to and from a JSON object with the keys scheme and uri, and leaves
 * every other key and the inherited fields to the ApiRequestData mapper. parse starts from a new
 * instance, so the field defaults stand until a key overrides them. serialize writes the two
 * strings and then the parent's fields into one object.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

public final class TwitterGetTokenData$$JsonObjectMapper extends JsonMapper<TwitterGetTokenData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public TwitterGetTokenData parse(JsonParser jsonParser) throws IOException {
    // The new instance starts with scheme "https" and uri "oauth-20/", so input that lacks these
    // keys keeps those values.
    TwitterGetTokenData instance = new TwitterGetTokenData();
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
      // Non-object input yields null, not an instance carrying the defaults.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TwitterGetTokenData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("scheme".equals(fieldName)) {
      instance.scheme = jsonParser.getValueAsString(null);
    } else if ("uri".equals(fieldName)) {
      // An explicit "uri":null stores null over the default, and serialize then omits the key
      // entirely.
      instance.uri = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TwitterGetTokenData object, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    if (object.scheme != null) {
      jsonWriter.writeStringField("scheme", object.scheme);
    }
    if (object.uri != null) {
      jsonWriter.writeStringField("uri", object.uri);
    }
    parentObjectMapper.serialize(object, jsonWriter, false);
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
