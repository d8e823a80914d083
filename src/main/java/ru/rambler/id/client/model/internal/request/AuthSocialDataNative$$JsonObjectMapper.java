package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public final class AuthSocialDataNative$$JsonObjectMapper extends JsonMapper<AuthSocialDataNative> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public AuthSocialDataNative parse(JsonParser jsonParser) throws IOException {
    AuthSocialDataNative instance = new AuthSocialDataNative();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(AuthSocialDataNative instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unmatched names fall through to the parent mapper, which handles the rate-limit pass fields.
    if ("access_token".equals(fieldName)) {
      instance.accessToken = jsonParser.getValueAsString(null);
    } else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AuthSocialDataNative object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null values are omitted rather than written as JSON null.
    if (object.accessToken != null) {
      jsonGenerator.writeStringField("access_token", object.accessToken);
    }

    if (object.provider != null) {
      jsonGenerator.writeStringField("provider", object.provider);
    }

    // Appends the shared rate-limit fields inside the same object before it is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
