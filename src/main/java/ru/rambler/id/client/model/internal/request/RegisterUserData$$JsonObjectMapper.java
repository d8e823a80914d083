/*
 * Converts RegisterUserData to and from JSON. parse makes sure it stands on an object, returns
 * null otherwise, and walks its keys. parseField reads strings directly, reads birthday and geoid
 * as nullable numbers, reads gender through GenderTypeConverter and via through the Via mapper,
 * and sends anything else to the ApiRequestData mapper. serialize mirrors this: null strings and
 * numbers are left out, gender always goes to its converter, and the parent's fields are appended
 * inside the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.common.Via;
import ru.rambler.id.lib.protocol.converter.GenderTypeConverter;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class RegisterUserData$$JsonObjectMapper extends JsonMapper<RegisterUserData> {
  /**
   * Handles keys this class does not declare and writes the inherited fields.
   */
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);
  /**
   * A single converter is shared for reading and writing gender.
   */
  public static final GenderTypeConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER = new GenderTypeConverter();
  public static final JsonMapper<Via> RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_VIA__JSONOBJECTMAPPER = LoganSquare.mapperFor(Via.class);

  @Override
  public RegisterUserData parse(JsonParser jsonParser) throws IOException {
    RegisterUserData instance = new RegisterUserData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object gives null. If that input is an array, skipChildren first moves
    // past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the unread remainder of a nested value so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RegisterUserData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("backup_email".equals(fieldName)) {
      instance.backupEmail = jsonParser.getValueAsString(null);
    } else if ("birthday".equals(fieldName)) {
      // A JSON null is checked for explicitly so birthday becomes null instead of a number. For
      // example, "birthday":null gives null and "birthday":12345 gives 12345L.
      instance.birthday = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null;
    } else if ("domain".equals(fieldName)) {
      instance.domain = jsonParser.getValueAsString(null);
    } else if ("firstname".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("gender".equals(fieldName)) {
      // The converter reads gender from the current value token.
      instance.gender = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER.parse(jsonParser);
    } else if ("geoid".equals(fieldName)) {
      // Same pattern as birthday: "geoid":null gives null, while "geoid":5 gives 5.
      instance.geoid = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("lastname".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString(null);
    } else if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jsonParser.getValueAsString(null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.getValueAsString(null);
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString(null);
    } else if ("via".equals(fieldName)) {
      instance.via = RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_VIA__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RegisterUserData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.backupEmail != null) {
      jsonGenerator.writeStringField("backup_email", object.backupEmail);
    }
    // birthday and geoid are boxed, so a null value is omitted instead of written, and only set
    // values become numbers.
    if (object.birthday != null) {
      jsonGenerator.writeNumberField("birthday", object.birthday);
    }
    if (object.domain != null) {
      jsonGenerator.writeStringField("domain", object.domain);
    }
    if (object.firstName != null) {
      jsonGenerator.writeStringField("firstname", object.firstName);
    }
    // Called whatever gender holds, including null. Whether and how the key appears is up to the
    // converter.
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER.serialize(object.gender, "gender", true, jsonGenerator);
    if (object.geoid != null) {
      jsonGenerator.writeNumberField("geoid", object.geoid);
    }
    if (object.lastName != null) {
      jsonGenerator.writeStringField("lastname", object.lastName);
    }
    if (object.password != null) {
      jsonGenerator.writeStringField("password", object.password);
    }
    if (object.rpcOrderId != null) {
      jsonGenerator.writeStringField("__rpcOrderId", object.rpcOrderId);
    }
    if (object.rpcOrderValue != null) {
      jsonGenerator.writeStringField("__rpcOrderValue", object.rpcOrderValue);
    }
    if (object.username != null) {
      jsonGenerator.writeStringField("username", object.username);
    }
    if (object.via != null) {
      jsonGenerator.writeFieldName("via");
      RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_COMMON_VIA__JSONOBJECTMAPPER.serialize(object.via, jsonGenerator, true);
    }

    // Parent fields are added before the closing brace so they belong to the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
