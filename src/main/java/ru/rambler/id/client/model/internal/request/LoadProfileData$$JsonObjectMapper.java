/*
 * Converts LoadProfileData to and from JSON, sending its three boolean flags under
 * get_external_profiles, get_raw_phone and get_phone through one shared BooleanToIntConverter.
 * parse advances to the opening brace, then passes each key's value to parseField. Keys that
 * parseField does not know go to the SessionData mapper. serialize writes the three flags and then
 * the SessionData fields into the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.lib.protocol.converter.BooleanToIntConverter;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class LoadProfileData$$JsonObjectMapper extends JsonMapper<LoadProfileData> {
  /**
   * Parent mapper that handles the session fields on both read and write.
   */
  public static final JsonMapper<SessionData> parentObjectMapper = LoganSquare.mapperFor(SessionData.class);
  public static final BooleanToIntConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER = new BooleanToIntConverter();

  @Override
  public LoadProfileData parse(JsonParser jsonParser) throws IOException {
    LoadProfileData instance = new LoadProfileData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object input is skipped and yields null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested value that parseField left unread so the loop stays on key boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LoadProfileData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("get_external_profiles".equals(fieldName)) {
      instance.externalProfiles = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jsonParser).booleanValue();
    } else if ("get_raw_phone".equals(fieldName)) {
      // The JSON key get_raw_phone fills the field named getRawPhone, while the other two fields
      // drop the get_ prefix.
      instance.getRawPhone = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jsonParser).booleanValue();
    } else if ("get_phone".equals(fieldName)) {
      instance.phone = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jsonParser).booleanValue();
    } else {
      // Unmatched keys, including unknown ones, are handed to the SessionData mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LoadProfileData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The flags are primitive, so all three keys are written whatever their value.
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.externalProfiles, "get_external_profiles", true, jsonGenerator);
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.getRawPhone, "get_raw_phone", true, jsonGenerator);
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.phone, "get_phone", true, jsonGenerator);

    // false lets the parent add its fields inside this object, after the flags.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
