/*
 * Converts ProfileInfo to and from JSON with snake_case keys such as comments_email and
 * rambler_mail_hint, reading through parse and parseField and writing through serialize. Gender
 * passes through a shared GenderTypeConverter in both directions, and the other fields are plain
 * numbers and strings.
 */
package ru.rambler.id.client.model.internal.request.common;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import ru.rambler.id.lib.protocol.converter.GenderTypeConverter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ProfileInfo$$JsonObjectMapper extends JsonMapper<ProfileInfo> {
  /**
   * A single static converter is shared by every parse and serialize call of this mapper.
   */
  public static final GenderTypeConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER = new GenderTypeConverter();

  @Override
  public ProfileInfo parse(JsonParser jsonParser) throws IOException {
    ProfileInfo instance = new ProfileInfo();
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
      // skipChildren passes over an object or array value that parseField left unread, such as a
      // value under an unknown key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("birthday".equals(fieldName)) {
      // Only birthday is guarded against VALUE_NULL, so a JSON null stays null here instead of
      // becoming 0.
      instance.birthday = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null);
    } else if ("comments_email".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null, objects and arrays, and the text of other
      // scalars, so "firstname":5 becomes "5".
      instance.commentsEmail = jsonParser.getValueAsString(null);
    } else if ("firstname".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("gender".equals(fieldName)) {
      instance.gender = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER.parse(jsonParser);
    } else if ("geoid".equals(fieldName)) {
      // geoid has no VALUE_NULL check, so a JSON null stores 0.
      instance.geoId = jsonParser.getValueAsLong();
    } else if ("lastname".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    } else if ("rambler_mail_hint".equals(fieldName)) {
      instance.ramblerMailHint = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ProfileInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.birthday != null) {
      jsonGenerator.writeNumberField("birthday", object.birthday);
    }
    if (object.commentsEmail != null) {
      jsonGenerator.writeStringField("comments_email", object.commentsEmail);
    }
    if (object.firstName != null) {
      jsonGenerator.writeStringField("firstname", object.firstName);
    }
    // gender is always handed to the converter together with its key, so what is written,
    // including for a null gender, is decided there.
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER.serialize(object.gender, "gender", true, jsonGenerator);
    // geoId is a primitive and is always written, as 0 when it was never set.
    jsonGenerator.writeNumberField("geoid", object.geoId);
    if (object.lastName != null) {
      jsonGenerator.writeStringField("lastname", object.lastName);
    }
    if (object.ramblerMailHint != null) {
      jsonGenerator.writeStringField("rambler_mail_hint", object.ramblerMailHint);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
