/*
 * Converts UpdateProfileData to and from JSON: name, gender, password, birthday and the session id
 * "rsid" are handled here. Every other key goes to the ApiRequestData mapper. parse builds a new
 * instance and sends each key through parseField. serialize writes the keys in a fixed order,
 * skipping null strings but never skipping birthday, and then appends the parent's fields within
 * the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class UpdateProfileData$$JsonObjectMapper extends JsonMapper<UpdateProfileData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public UpdateProfileData parse(f4 jsonParser) throws IOException {
    UpdateProfileData instance = new UpdateProfileData();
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
  public void parseField(UpdateProfileData instance, String fieldName, f4 jsonParser) throws IOException {
    if ("birthday".equals(fieldName)) {
      // Birthday is the only field read with a call other than L(null), because it is stored in a
      // long and not a String.
      instance.birthday = jsonParser.I();
    } else if ("firstname".equals(fieldName)) {
      instance.firstName = jsonParser.L(null);
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.L(null);
    } else if ("lastname".equals(fieldName)) {
      instance.lastName = jsonParser.L(null);
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.L(null);
    } else if ("rsid".equals(fieldName)) {
      // The JSON key "rsid" fills sessionId, so a search for the field name will not find the key.
      instance.sessionId = jsonParser.L(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UpdateProfileData object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    // This has no null check because birthday is a primitive. A profile that never set it is still
    // sent with "birthday": 0.
    jsonGenerator.F("birthday", object.birthday);
    if (object.firstName != null) {
      jsonGenerator.T("firstname", object.firstName);
    }
    if (object.gender != null) {
      jsonGenerator.T("gender", object.gender);
    }
    if (object.lastName != null) {
      jsonGenerator.T("lastname", object.lastName);
    }
    if (object.password != null) {
      jsonGenerator.T("password", object.password);
    }
    if (object.sessionId != null) {
      jsonGenerator.T("rsid", object.sessionId);
    }
    // Passing false keeps the parent from writing its own object boundaries, so its fields join
    // this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
