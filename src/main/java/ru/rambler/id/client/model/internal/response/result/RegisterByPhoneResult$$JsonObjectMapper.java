/*
 * Reads and writes RegisterByPhoneResult as JSON. parse walks one object, and parseField maps
 * "auth_token" to a string and "default_already_exists" and "default_failed" to nullable integers,
 * forwarding every other key to the shared ApiResult mapper. serialize writes each own field only
 * when non-null, then lets the ApiResult mapper add its fields to the same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class RegisterByPhoneResult$$JsonObjectMapper extends JsonMapper<RegisterByPhoneResult> {

    public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

@Override
  public RegisterByPhoneResult parse(JsonParser jsonParser) throws IOException {
    RegisterByPhoneResult instance = new RegisterByPhoneResult();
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
      // Passes over any nested value parseField did not read, keeping the loop aligned on field
      // names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RegisterByPhoneResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("auth_token".equals(fieldName)) {
      instance.authToken = jsonParser.getValueAsString(null);
    } else if ("default_already_exists".equals(fieldName)) {
      // A JSON null stays null rather than becoming 0, and a value such as 1 is read as an int and
      // boxed to 1.
      instance.defaultAlreadyExists = (Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("default_failed".equals(fieldName)) {
      instance.defaultFailed = (Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RegisterByPhoneResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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

    // The parent writes with false, so its fields land inside this object after the three own
    // fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
