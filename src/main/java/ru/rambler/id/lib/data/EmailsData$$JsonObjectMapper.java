/*
 * Maps EmailsData to and from JSON for LoganSquare. parseField reads the confirmed and unconfirmed
 * arrays into lists of strings, and serialize writes each non-null list back as an array. parse
 * walks the fields of one object, skips unknown keys and gives null when the value is not an
 * object.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class EmailsData$$JsonObjectMapper extends JsonMapper<ru.rambler.id.lib.data.EmailsData> {
  @Override
  public ru.rambler.id.lib.data.EmailsData parse(JsonParser jsonParser) throws java.io.IOException {
    ru.rambler.id.lib.data.EmailsData instance = new ru.rambler.id.lib.data.EmailsData();
    // If the parser has not moved yet, it steps to the first token so the START_OBJECT check sees
    // it.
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
      // Skips any value parseField did not consume, such as an object given where an array was
      // expected.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ru.rambler.id.lib.data.EmailsData instance, String fieldName, JsonParser jsonParser) throws java.io.IOException {
    if ("confirmed".equals(fieldName)) {
      // Only a JSON array fills the list. A null, or a scalar such as "a@b", sets the field to
      // null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<String> collection = new java.util.ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item;
          // Each element is read as text, so the number 5 becomes "5" and a JSON null is kept as a
          // null entry.
          item = jsonParser.getValueAsString(null);
          collection.add(item);
        }
        // A new list replaces any earlier one, so if the key appears twice the last array wins.
        instance.confirmedEmailsList = collection;
      } else {
        instance.confirmedEmailsList = null;
      }
    } else if ("unconfirmed".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<String> collection = new java.util.ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item;
          item = jsonParser.getValueAsString(null);
          collection.add(item);
        }
        instance.unconfirmedEmailsList = collection;
      } else {
        instance.unconfirmedEmailsList = null;
      }
    }
  }

  @Override
  public void serialize(ru.rambler.id.lib.data.EmailsData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<String> list = object.confirmedEmailsList;
    if (list != null) {
      jsonGenerator.writeFieldName("confirmed");
      jsonGenerator.writeStartArray();
      for (String listItem : list) {
        // Null entries are dropped on output, so a list of "a" and null is written as ["a"].
        if (listItem != null) {
          jsonGenerator.writeString(listItem);
        }
      }
      jsonGenerator.writeEndArray();
    }
    list = object.unconfirmedEmailsList;
    // A null list leaves out the key entirely, while an empty list writes [].
    if (list != null) {
      jsonGenerator.writeFieldName("unconfirmed");
      jsonGenerator.writeStartArray();
      for (String listItem : list) {
        if (listItem != null) {
          jsonGenerator.writeString(listItem);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
