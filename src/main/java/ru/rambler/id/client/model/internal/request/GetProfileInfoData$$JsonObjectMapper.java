/*
 * Converts GetProfileInfoData to and from JSON for LoganSquare, sending its six boolean flags
 * under get_ keys through one shared BooleanToIntConverter. parse walks one JSON object key by key
 * and hands each value to parseField. parseField fills the matching flag, and any other key goes
 * on to the SessionData mapper. serialize writes the six flags first, then lets the SessionData
 * mapper add its own fields inside the same object, so one flat object carries both the session
 * and the flags.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.lib.protocol.converter.BooleanToIntConverter;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class GetProfileInfoData$$JsonObjectMapper extends JsonMapper<GetProfileInfoData> {
  /**
   * Mapper for the superclass. Both parseField and serialize delegate to it, so inherited
   * SessionData fields share one JSON object with the flags.
   */
  public static final JsonMapper<SessionData> parentObjectMapper = LoganSquare.mapperFor(SessionData.class);
  /**
   * A single converter instance is reused for every flag, on both parse and serialize.
   */
  public static final BooleanToIntConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER = new BooleanToIntConverter();

  @Override
  public GetProfileInfoData parse(JsonParser jsonParser) throws IOException {
    GetProfileInfoData instance = new GetProfileInfoData();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Anything other than an object, such as a JSON null or an array, is skipped whole and
      // yields null rather than a half-filled instance.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value so that parseField reads the value, not the name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, this skips past it so the next loop
      // turn starts at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProfileInfoData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("get_accounts".equals(fieldName)) {
      // Keys missing from the JSON leave their flag at the class default of true.
      instance.accounts = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jsonParser).booleanValue();
    } else if ("get_chain_id".equals(fieldName)) {
      instance.chainId = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jsonParser).booleanValue();
    } else if ("get_championat".equals(fieldName)) {
      instance.championat = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jsonParser).booleanValue();
    } else if ("get_contacts".equals(fieldName)) {
      instance.contacts = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jsonParser).booleanValue();
    } else if ("get_session_info".equals(fieldName)) {
      instance.sessionInfo = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jsonParser).booleanValue();
    } else if ("get_social_profiles".equals(fieldName)) {
      instance.socialProfiles = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.parse(jsonParser).booleanValue();
    } else {
      // Every key not matched above, including unknown ones, is handed to the SessionData mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetProfileInfoData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The flags are primitive booleans, so all six keys are always written; there is no null case
    // to skip.
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.accounts, "get_accounts", true, jsonGenerator);
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.chainId, "get_chain_id", true, jsonGenerator);
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.championat, "get_championat", true, jsonGenerator);
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.contacts, "get_contacts", true, jsonGenerator);
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.sessionInfo, "get_session_info", true, jsonGenerator);
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_BOOLEANTOINTCONVERTER.serialize(object.socialProfiles, "get_social_profiles", true, jsonGenerator);

    // false keeps the parent from opening or closing its own object, so its fields land inside
    // this one, after the flags.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
