/*
 * Reads and writes the nested profile object with the keys birthday, firstname, gender and
 * lastname. This mapper has no parent, so parseField ignores any other key and serialize emits
 * only these four. The outer RegisterExternalAccountData mapper calls parse with the parser
 * already on the value, and it writes the key itself before calling serialize with braces on.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.bluelinelabs.logansquare.JsonMapper;

public final class RegisterExternalAccountData$ProfileInfo$$JsonObjectMapper extends JsonMapper<RegisterExternalAccountData.ProfileInfo> {
  @Override
  public RegisterExternalAccountData.ProfileInfo parse(JsonParser jsonParser) throws IOException {
    RegisterExternalAccountData.ProfileInfo instance = new RegisterExternalAccountData.ProfileInfo();
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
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
  public void parseField(RegisterExternalAccountData.ProfileInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("birthday".equals(fieldName)) {
      // A value that cannot be read as a number, such as "abc" or null, is stored as 0.
      instance.birthday = jsonParser.getValueAsLong();
    } else if ("firstname".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    } else if ("lastname".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(RegisterExternalAccountData.ProfileInfo object, JsonGenerator jsonWriter,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    // birthday is a primitive long and is always written, as 0 when it was never set. The three
    // strings are skipped when null.
    jsonWriter.writeNumberField("birthday", object.birthday);
    if (object.firstName != null) {
      jsonWriter.writeStringField("firstname", object.firstName);
    }
    if (object.gender != null) {
      jsonWriter.writeStringField("gender", object.gender);
    }
    if (object.lastName != null) {
      jsonWriter.writeStringField("lastname", object.lastName);
    }
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
