/*
 * Maps LoadProfileData to and from JSON, where its three boolean flags travel under
 * get_external_profiles, get_raw_phone and get_phone. Each flag is converted by one shared
 * BooleanToIntConverter. Keys this mapper does not know go to the SessionData mapper, which also
 * appends its own fields during serialize. parse drives the token loop and parseField routes each
 * value.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.lib.protocol.converter.BooleanToIntConverter;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

public final class LoadProfileData$$JsonObjectMapper extends JsonMapper<LoadProfileData> {
  private static final JsonMapper<SessionData> parentObjectMapper = LoganSquare.mapperFor(SessionData.class);

  /**
   * A single converter instance serves all three flags, both for reading each value and for
   * writing it with its key.
   */
  protected static final BooleanToIntConverter RU_RAMBLER_ID_PROTOCOL_TOOLBOX_BOOLEANTOINTCONVERTER = new BooleanToIntConverter();

  @Override
  public LoadProfileData parse(JsonParser jsonParser) throws IOException {
    LoadProfileData instance = new LoadProfileData();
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
  public void parseField(LoadProfileData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("get_external_profiles".equals(fieldName)) {
      // The converter's boxed result is unwrapped into the primitive field.
      instance.externalProfiles = RU_RAMBLER_ID_PROTOCOL_TOOLBOX_BOOLEANTOINTCONVERTER.parse(jsonParser).booleanValue();
    } else if ("get_raw_phone".equals(fieldName)) {
      instance.getRawPhone = RU_RAMBLER_ID_PROTOCOL_TOOLBOX_BOOLEANTOINTCONVERTER.parse(jsonParser).booleanValue();
    } else if ("get_phone".equals(fieldName)) {
      instance.phone = RU_RAMBLER_ID_PROTOCOL_TOOLBOX_BOOLEANTOINTCONVERTER.parse(jsonParser).booleanValue();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LoadProfileData object, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    // Unlike the nullable strings in the other mappers, all three flags are written every time,
    // false included, because a primitive boolean has no absent state.
    RU_RAMBLER_ID_PROTOCOL_TOOLBOX_BOOLEANTOINTCONVERTER.serialize(object.externalProfiles, "get_external_profiles", true, jsonWriter);
    RU_RAMBLER_ID_PROTOCOL_TOOLBOX_BOOLEANTOINTCONVERTER.serialize(object.getRawPhone, "get_raw_phone", true, jsonWriter);
    RU_RAMBLER_ID_PROTOCOL_TOOLBOX_BOOLEANTOINTCONVERTER.serialize(object.phone, "get_phone", true, jsonWriter);
    // The SessionData fields follow the flags inside the same braces, because false stops the
    // parent from writing its own start and end.
    parentObjectMapper.serialize(object, jsonWriter, false);
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
