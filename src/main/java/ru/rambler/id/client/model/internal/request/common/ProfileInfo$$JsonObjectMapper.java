package ru.rambler.id.client.model.internal.request.common;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import ru.rambler.id.lib.protocol.converter.GenderTypeConverter;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

/**
 * Reads and writes ProfileInfo. One shared converter instance handles the gender field.
 */
public final class ProfileInfo$$JsonObjectMapper extends JsonMapper<ProfileInfo> {
  public static final GenderTypeConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER = new GenderTypeConverter();

  @Override
  public ProfileInfo parse(f4 jsonParser) throws IOException {
    ProfileInfo instance = new ProfileInfo();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    if (jsonParser.e() != h4.START_OBJECT) {
      jsonParser.S();
      return null;
    }
    while (jsonParser.P() != h4.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.P();
      parseField(instance, fieldName, jsonParser);
      jsonParser.S();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileInfo instance, String fieldName, f4 jsonParser) throws IOException {
    if ("birthday".equals(fieldName)) {
      // birthday is a boxed Long, so a JSON null stays null.
      instance.birthday = (jsonParser.e() != h4.VALUE_NULL ? jsonParser.I() : null);
    } else if ("comments_email".equals(fieldName)) {
      // Reads a string value with null as the fallback.
      instance.commentsEmail = jsonParser.L(null);
    } else if ("firstname".equals(fieldName)) {
      instance.firstName = jsonParser.L(null);
    } else if ("gender".equals(fieldName)) {
      // Parsing gender is left entirely to the converter, including how it handles null and
      // unknown codes.
      instance.gender = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER.parse(jsonParser);
    } else if ("geoid".equals(fieldName)) {
      instance.geoId = jsonParser.I();
    } else if ("lastname".equals(fieldName)) {
      instance.lastName = jsonParser.L(null);
    } else if ("rambler_mail_hint".equals(fieldName)) {
      instance.ramblerMailHint = jsonParser.L(null);
    }
  }

  @Override
  public void serialize(ProfileInfo object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    // Each boxed or string field is written only when it is set.
    if (object.birthday != null) {
      jsonGenerator.F("birthday", object.birthday);
    }
    if (object.commentsEmail != null) {
      jsonGenerator.T("comments_email", object.commentsEmail);
    }
    if (object.firstName != null) {
      jsonGenerator.T("firstname", object.firstName);
    }
    // The call passes true and hands null handling to the converter, unlike the explicit checks on
    // the other fields.
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER.serialize(object.gender, "gender", true, jsonGenerator);
    // geoid has no null check because the field is a primitive, so it always appears in the
    // output.
    jsonGenerator.F("geoid", object.geoId);
    if (object.lastName != null) {
      jsonGenerator.T("lastname", object.lastName);
    }
    if (object.ramblerMailHint != null) {
      jsonGenerator.T("rambler_mail_hint", object.ramblerMailHint);
    }
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
