/*
 * Reads and writes IsExternalRegisteredData as a JSON object with account_id and provider string
 * keys. Every other key, and the inherited fields, are left to the ApiRequestData mapper. parse
 * checks for an opening brace, then feeds each key to parseField. serialize writes the two
 * strings, skipping nulls, then appends the parent's fields inside the same braces.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class IsExternalRegisteredData$$JsonObjectMapper extends JsonMapper<IsExternalRegisteredData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public IsExternalRegisteredData parse(JsonParser jsonParser) throws IOException {
    IsExternalRegisteredData instance = new IsExternalRegisteredData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped, and null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value the field handler left unread, keeping the loop on key boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(IsExternalRegisteredData instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("account_id".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or a value with no string form, so
      // accountId can stay null.
      instance.accountId = jsonParser.getValueAsString(null);
    } else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IsExternalRegisteredData object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out of the output entirely rather than written as a JSON null.
    if (object.accountId != null) {
      jsonGenerator.writeStringField("account_id", object.accountId);
    }
    if (object.provider != null) {
      jsonGenerator.writeStringField("provider", object.provider);
    }
    // Passing false makes the parent write its fields without its own braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
