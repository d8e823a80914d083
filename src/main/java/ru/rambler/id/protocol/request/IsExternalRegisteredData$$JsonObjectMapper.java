/*
 * Maps IsExternalRegisteredData to and from a JSON object with the keys account_id and provider,
 * and defers every other key and the inherited fields to the ApiRequestData mapper. The parse loop
 * reads one key at a time and dispatches it through parseField. serialize writes the two strings,
 * leaving out nulls, and then writes the parent's fields into the same object.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

public final class IsExternalRegisteredData$$JsonObjectMapper extends JsonMapper<IsExternalRegisteredData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public IsExternalRegisteredData parse(JsonParser jsonParser) throws IOException {
    IsExternalRegisteredData instance = new IsExternalRegisteredData();
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
      // A non-object value is skipped and null is returned, so callers get no instance at all.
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
  public void parseField(IsExternalRegisteredData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("account_id".equals(fieldName)) {
      // The JSON key account_id fills the field named email. serialize writes that field back
      // under account_id, so both directions use the same key.
      instance.email = jsonParser.getValueAsString(null);
    } else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IsExternalRegisteredData object, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    if (object.email != null) {
      jsonWriter.writeStringField("account_id", object.email);
    }
    if (object.provider != null) {
      jsonWriter.writeStringField("provider", object.provider);
    }
    parentObjectMapper.serialize(object, jsonWriter, false);
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
