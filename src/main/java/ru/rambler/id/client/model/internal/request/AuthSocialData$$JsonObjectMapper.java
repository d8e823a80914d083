package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public final class AuthSocialData$$JsonObjectMapper extends JsonMapper<AuthSocialData> {
  // The parent mapper adds the shared rate-limit fields after this class's own fields.
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public AuthSocialData parse(JsonParser jsonParser) throws IOException {
    AuthSocialData instance = new AuthSocialData();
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
  public void parseField(AuthSocialData instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unmatched names go to the parent mapper, which reads the rate-limit fields and ignores
    // anything else.
    if ("nonce".equals(fieldName)) {
      instance.nonce = jsonParser.getValueAsString(null);
    } else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.getValueAsString(null);
    } else if ("redirect_uri".equals(fieldName)) {
      instance.redirectURI = jsonParser.getValueAsString(null);
    } else if ("code".equals(fieldName)) {
      instance.socialCode = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AuthSocialData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Each field is written only when non-null, so a request built without nonce has no "nonce"
    // key at all.
    if (object.nonce != null) {
      jsonGenerator.writeStringField("nonce", object.nonce);
    }

    if (object.provider != null) {
      jsonGenerator.writeStringField("provider", object.provider);
    }

    if (object.redirectURI != null) {
      jsonGenerator.writeStringField("redirect_uri", object.redirectURI);
    }

    if (object.socialCode != null) {
      jsonGenerator.writeStringField("code", object.socialCode);
    }

    // Passing false keeps the parent's fields inside this object rather than opening a second one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
