/*
 * Maps AvatarData to and from JSON for LoganSquare. parse walks the fields of one JSON object and
 * hands each to parseField, which copies the four known keys onto the instance. serialize writes
 * those fields back out. Unknown keys are skipped, and a value that is not an object gives null
 * instead of an instance.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class AvatarData$$JsonObjectMapper extends JsonMapper<ru.rambler.id.lib.data.AvatarData> {
  @Override
  public ru.rambler.id.lib.data.AvatarData parse(JsonParser jsonParser) throws java.io.IOException {
    ru.rambler.id.lib.data.AvatarData instance = new ru.rambler.id.lib.data.AvatarData();
    // If the parser has not moved yet, it steps to the first token so the object check below sees
    // it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Skips a rejected array or object whole, so the parser ends past it.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that parseField left unread, so the loop lands on the next field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ru.rambler.id.lib.data.AvatarData instance, String fieldName, JsonParser jsonParser) throws java.io.IOException {
    if ("found".equals(fieldName)) {
      // getValueAsInt gives 0 for null or non-numeric text, so found stays 0 when it is null or
      // missing.
      instance.found = jsonParser.getValueAsInt();
    } else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.getValueAsString(null);
    } else if ("provider_icon".equals(fieldName)) {
      instance.providerIcon = jsonParser.getValueAsString(null);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ru.rambler.id.lib.data.AvatarData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // found is a primitive and is always written, while the string fields are left out when null.
    jsonGenerator.writeNumberField("found", object.found);
    String temp;
    temp = object.provider;
    if (temp != null) {
      jsonGenerator.writeStringField("provider", temp);
    }
    temp = object.providerIcon;
    if (temp != null) {
      jsonGenerator.writeStringField("provider_icon", temp);
    }
    temp = object.url;
    if (temp != null) {
      jsonGenerator.writeStringField("url", temp);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
