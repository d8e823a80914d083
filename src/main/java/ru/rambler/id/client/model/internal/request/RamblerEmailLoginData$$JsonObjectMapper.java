/*
 * Maps RamblerEmailLoginData to and from JSON. parse accepts only an object; for anything else it
 * skips the value and returns null. Each key goes to parseField, which reads the numeric settings
 * and strings directly, parses via through the Via mapper, and sends unknown keys to the
 * ApiRequestData mapper. serialize writes the three numbers unconditionally, writes the strings
 * and via only when set, and then adds the parent's fields inside the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.common.Via;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class RamblerEmailLoginData$$JsonObjectMapper extends JsonMapper<RamblerEmailLoginData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);
  /**
   * Shared mapper for the nested via object, used by both parse and serialize.
   */
  public static final JsonMapper<Via> RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_VIA__JSONOBJECTMAPPER = LoganSquare.mapperFor(Via.class);

  @Override
  public RamblerEmailLoginData parse(JsonParser jsonParser) throws IOException {
    RamblerEmailLoginData instance = new RamblerEmailLoginData();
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
      // Skips past any object or array value that parseField did not consume, so the next
      // nextToken lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RamblerEmailLoginData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("create_web_token".equals(fieldName)) {
      instance.createWebToken = jsonParser.getValueAsInt();
    } else if ("expire".equals(fieldName)) {
      // Read as a long. A body without expire keeps the default from RamblerEmailLoginData.
      instance.expire = jsonParser.getValueAsLong();
    } else if ("link_external_profile".equals(fieldName)) {
      // The JSON key is link_external_profile but the value goes into linkExternalAccount.
      // Renaming either side breaks the match.
      instance.linkExternalAccount = jsonParser.getValueAsInt();
    } else if ("login".equals(fieldName)) {
      instance.login = jsonParser.getValueAsString(null);
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString(null);
    } else if ("via".equals(fieldName)) {
      instance.via = RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_VIA__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RamblerEmailLoginData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // These primitives are always emitted, so a fresh instance sends create_web_token 0, expire
    // 2592000 and link_external_profile 0.
    jsonGenerator.writeNumberField("create_web_token", object.createWebToken);
    jsonGenerator.writeNumberField("expire", object.expire);
    jsonGenerator.writeNumberField("link_external_profile", object.linkExternalAccount);
    if (object.login != null) {
      jsonGenerator.writeStringField("login", object.login);
    }
    if (object.password != null) {
      jsonGenerator.writeStringField("password", object.password);
    }
    if (object.via != null) {
      // The key is written first and the Via mapper is told to open and close its own object,
      // which gives "via":{...}.
      jsonGenerator.writeFieldName("via");
      RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_VIA__JSONOBJECTMAPPER.serialize(object.via, jsonGenerator, true);
    }

    // Parent fields are written into the open object before it is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
