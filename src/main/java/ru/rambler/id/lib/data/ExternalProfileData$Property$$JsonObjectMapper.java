/*
 * Maps ExternalProfileData.Property to and from JSON for LoganSquare. Three keys carry an oauth_
 * prefix that the Java fields drop: oauth_avatar goes to avatar, oauth_email to email and
 * oauth_phone to phone. firstname and lastname fill firstName and lastName. Unknown keys are
 * skipped, a value that is not an object gives null, and null fields are left out when
 * serializing.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ExternalProfileData$Property$$JsonObjectMapper extends JsonMapper<ru.rambler.id.lib.data.ExternalProfileData.Property> {
  @Override
  public ru.rambler.id.lib.data.ExternalProfileData.Property parse(JsonParser jsonParser) throws java.io.IOException {
    ru.rambler.id.lib.data.ExternalProfileData.Property instance = new ru.rambler.id.lib.data.ExternalProfileData.Property();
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
      // Skips any nested value that parseField left unread, so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ru.rambler.id.lib.data.ExternalProfileData.Property instance, String fieldName, JsonParser jsonParser) throws java.io.IOException {
    if ("oauth_avatar".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or a nested object, and gives text for
      // numbers and booleans.
      instance.avatar = jsonParser.getValueAsString(null);
    } else if ("oauth_email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else if ("firstname".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("lastname".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    } else if ("oauth_phone".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ru.rambler.id.lib.data.ExternalProfileData.Property object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String temp;
    // Each field is written under its JSON key, prefix included, only when it is not null.
    temp = object.avatar;
    if (temp != null) {
      jsonGenerator.writeStringField("oauth_avatar", temp);
    }
    temp = object.email;
    if (temp != null) {
      jsonGenerator.writeStringField("oauth_email", temp);
    }
    temp = object.firstName;
    if (temp != null) {
      jsonGenerator.writeStringField("firstname", temp);
    }
    temp = object.lastName;
    if (temp != null) {
      jsonGenerator.writeStringField("lastname", temp);
    }
    temp = object.phone;
    if (temp != null) {
      jsonGenerator.writeStringField("oauth_phone", temp);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
