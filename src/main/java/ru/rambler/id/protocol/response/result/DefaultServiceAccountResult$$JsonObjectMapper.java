/*
 * Turns a DefaultServiceAccountResult into JSON and back: account_id and display_name are strings,
 * found is a nullable number, and unknown keys fall through to the ApiResult mapper for the base
 * fields. Serialization writes only the fields that are not null and then the ApiResult fields,
 * all inside one pair of braces when writeStartAndEnd is true.
 */
package ru.rambler.id.protocol.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiResult;

public final class DefaultServiceAccountResult$$JsonObjectMapper extends JsonMapper<DefaultServiceAccountResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public DefaultServiceAccountResult parse(JsonParser jsonParser) throws IOException {
    DefaultServiceAccountResult instance = new DefaultServiceAccountResult();
    // A parser fresh from the factory has no current token yet, so one step moves it onto the
    // opening brace; a parser already placed on a value, as when a parent mapper hands it over, is
    // left where it is.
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
  public void parseField(DefaultServiceAccountResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("account_id".equals(fieldName)) {
      instance.accountId = jsonParser.getValueAsString(null);
    } else if ("display_name".equals(fieldName)) {
      instance.displayName = jsonParser.getValueAsString(null);
    } else if ("found".equals(fieldName)) {
      // A JSON null keeps found null; any other value goes through getValueAsInt, so 1 stays 1,
      // true gives 1 and a text that is not a number becomes 0.
      instance.found = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DefaultServiceAccountResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.accountId != null) {
      jsonGenerator.writeStringField("account_id", object.accountId);
    }
    if (object.displayName != null) {
      jsonGenerator.writeStringField("display_name", object.displayName);
    }
    if (object.found != null) {
      jsonGenerator.writeNumberField("found", object.found);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
