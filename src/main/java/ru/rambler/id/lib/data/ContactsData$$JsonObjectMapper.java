/*
 * Maps ContactsData to and from JSON for LoganSquare. parse walks the fields of one object and
 * hands each to parseField, which fills the six known keys. serialize writes them back out.
 * Unknown keys are skipped, and a value that is not an object gives null.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ContactsData$$JsonObjectMapper extends JsonMapper<ru.rambler.id.lib.data.ContactsData> {
  @Override
  public ru.rambler.id.lib.data.ContactsData parse(JsonParser jsonParser) throws java.io.IOException {
    ru.rambler.id.lib.data.ContactsData instance = new ru.rambler.id.lib.data.ContactsData();
    // If the parser has not moved yet, it steps to the first token so the START_OBJECT check sees
    // it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Passes over the whole rejected value before returning null, so the caller's parser stays
      // in step.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Drops any nested value that parseField did not read, so the next nextToken reaches a field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ru.rambler.id.lib.data.ContactsData instance, String fieldName, JsonParser jsonParser) throws java.io.IOException {
    if ("confirmation_ip".equals(fieldName)) {
      instance.confirmationIp = jsonParser.getValueAsString(null);
    } else if ("confirmation_timestamp".equals(fieldName)) {
      // getValueAsLong turns numeric text such as "1500" into 1500, and gives 0 for null or text
      // that is not a number.
      instance.confirmationTimestamp = jsonParser.getValueAsLong();
    } else if ("contact".equals(fieldName)) {
      instance.contact = jsonParser.getValueAsString(null);
    } else if ("creation_ip".equals(fieldName)) {
      instance.creationIp = jsonParser.getValueAsString(null);
    } else if ("creation_timestamp".equals(fieldName)) {
      instance.creationTimestamp = jsonParser.getValueAsLong();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ru.rambler.id.lib.data.ContactsData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String temp;
    temp = object.confirmationIp;
    if (temp != null) {
      jsonGenerator.writeStringField("confirmation_ip", temp);
    }
    // Both timestamps are primitives and are always written. A timestamp absent on input therefore
    // comes back out as 0.
    jsonGenerator.writeNumberField("confirmation_timestamp", object.confirmationTimestamp);
    temp = object.contact;
    if (temp != null) {
      jsonGenerator.writeStringField("contact", temp);
    }
    temp = object.creationIp;
    if (temp != null) {
      jsonGenerator.writeStringField("creation_ip", temp);
    }
    jsonGenerator.writeNumberField("creation_timestamp", object.creationTimestamp);
    temp = object.type;
    if (temp != null) {
      jsonGenerator.writeStringField("type", temp);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
