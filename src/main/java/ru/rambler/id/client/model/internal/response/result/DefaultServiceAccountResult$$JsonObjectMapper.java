package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Mapper for DefaultServiceAccountResult; unknown keys go to the ApiResult mapper.
 */
public final class DefaultServiceAccountResult$$JsonObjectMapper extends JsonMapper<DefaultServiceAccountResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public DefaultServiceAccountResult parse(JsonParser jsonParser) throws IOException {
    DefaultServiceAccountResult instance = new DefaultServiceAccountResult();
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
    }
    else if ("display_name".equals(fieldName)) {
      instance.displayName = jsonParser.getValueAsString(null);
    }
    else if ("found".equals(fieldName)) {
      // JSON null yields a null Integer instead of being read as a number.
      instance.found = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DefaultServiceAccountResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String value2 = object.accountId;
    if (value2 != null) {
      jsonGenerator.writeStringField("account_id", value2);
    }
    String value3 = object.displayName;
    if (value3 != null) {
      jsonGenerator.writeStringField("display_name", value3);
    }
    Integer value4 = object.found;
    if (value4 != null) {
      jsonGenerator.writeNumberField("found", value4);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
