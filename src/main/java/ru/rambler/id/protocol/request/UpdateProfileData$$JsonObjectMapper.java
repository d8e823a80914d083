/*
 * Maps UpdateProfileData to and from a JSON object carrying a birthday, names, gender, password
 * and a session id under the key rsid. Every other key, and the inherited fields, pass to the
 * ApiRequestData mapper. parse runs the token loop into parseField. serialize writes this class's
 * keys and then lets the parent fill the same object.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

public final class UpdateProfileData$$JsonObjectMapper extends JsonMapper<UpdateProfileData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public UpdateProfileData parse(JsonParser jsonParser) throws IOException {
    UpdateProfileData instance = new UpdateProfileData();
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
  public void parseField(UpdateProfileData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("birthday".equals(fieldName)) {
      // Read as a long. A non-numeric value becomes 0, the same as a birthday that was never set.
      instance.birthday = jsonParser.getValueAsLong();
    } else if ("firstname".equals(fieldName)) {
      instance.firstname = jsonParser.getValueAsString(null);
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    } else if ("lastname".equals(fieldName)) {
      instance.lastname = jsonParser.getValueAsString(null);
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString(null);
    } else if ("rsid".equals(fieldName)) {
      // The session id travels under the key rsid, and serialize writes it back under the same
      // key.
      instance.sessionId = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UpdateProfileData object, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    // Written unconditionally, so an instance whose birthday was never set sends "birthday":0. The
    // strings that follow are dropped when null.
    jsonWriter.writeNumberField("birthday", object.birthday);
    if (object.firstname != null) {
      jsonWriter.writeStringField("firstname", object.firstname);
    }
    if (object.gender != null) {
      jsonWriter.writeStringField("gender", object.gender);
    }
    if (object.lastname != null) {
      jsonWriter.writeStringField("lastname", object.lastname);
    }
    if (object.password != null) {
      jsonWriter.writeStringField("password", object.password);
    }
    if (object.sessionId != null) {
      jsonWriter.writeStringField("rsid", object.sessionId);
    }
    // Passing false keeps the parent from writing its own braces, so its fields join this object
    // after rsid.
    parentObjectMapper.serialize(object, jsonWriter, false);
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
