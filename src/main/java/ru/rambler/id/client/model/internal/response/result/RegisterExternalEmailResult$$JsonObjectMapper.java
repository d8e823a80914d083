/*
 * Maps RegisterExternalEmailResult to and from JSON with the same three keys as
 * RegisterByPhoneResult: "auth_token" as a string, and "default_already_exists" and
 * "default_failed" as nullable integers. parse walks the object and hands each key to parseField,
 * which falls back to the ApiResult mapper for keys it does not know. serialize writes the
 * non-null own fields, then the parent's fields into the same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class RegisterExternalEmailResult$$JsonObjectMapper extends JsonMapper<RegisterExternalEmailResult> {

    public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

@Override
  public RegisterExternalEmailResult parse(JsonParser jsonParser) throws IOException {
    RegisterExternalEmailResult instance = new RegisterExternalEmailResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object is skipped and null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      	jsonParser.skipChildren();
      	return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren passes over nested values left unread, so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RegisterExternalEmailResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("auth_token".equals(fieldName)) {
      instance.authToken = jsonParser.getValueAsString(null);
    } else if ("default_already_exists".equals(fieldName)) {
      // Checking for VALUE_NULL first keeps a JSON null as a null Integer, while
      // "default_already_exists": 2 yields 2.
      instance.defaultAlreadyExists = (Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("default_failed".equals(fieldName)) {
      instance.defaultFailed = (Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RegisterExternalEmailResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    if (object.authToken != null) {
      jsonGenerator.writeStringField("auth_token", object.authToken);
    }
    if (object.defaultAlreadyExists != null) {
      jsonGenerator.writeNumberField("default_already_exists", object.defaultAlreadyExists);
    }
    if (object.defaultFailed != null) {
      jsonGenerator.writeNumberField("default_failed", object.defaultFailed);
    }

    // With false the parent mapper adds no braces of its own, so its fields share this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
