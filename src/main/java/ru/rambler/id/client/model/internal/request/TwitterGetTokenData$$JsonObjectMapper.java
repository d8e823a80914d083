package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class TwitterGetTokenData$$JsonObjectMapper extends JsonMapper<TwitterGetTokenData> {
  /**
   * Unrecognised keys are delegated to the parent mapper.
   */
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public TwitterGetTokenData parse(JsonParser jsonParser) throws IOException {
    TwitterGetTokenData instance = new TwitterGetTokenData();
    // Advances onto the first token for a parser that has not started.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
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
      // An explicit JSON null here replaces the "https" default with null, which serialize then
      // omits.
      instance.scheme = jsonParser.getValueAsString(null);
    } else if ("uri".equals(fieldName)) {
      // Likewise a null "uri" value overrides the default and drops the key on output.
      instance.uri = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TwitterGetTokenData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.scheme != null) {
      jsonGenerator.writeStringField("scheme", object.scheme);
    }
    if (object.uri != null) {
      jsonGenerator.writeStringField("uri", object.uri);
    }
    // Parent fields are appended after scheme and uri within the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
