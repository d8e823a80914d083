/*
 * Converts FullProfileData to and from JSON through LoganSquare's mapper API. parse walks one JSON
 * object key by key and hands each value to parseField. parseField passes the three nested
 * sections to the mappers LoganSquare holds for their classes, and the "__type" value to a
 * ProfileTypeConverter. serialize writes the non-null sections and then the type. The four static
 * helpers are created once when the class loads and are shared by every call.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.lib.protocol.converter.ProfileTypeConverter;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class FullProfileData$$JsonObjectMapper extends JsonMapper<FullProfileData> {
  /**
   * One converter instance serves the "__type" key on both the read path and the write path.
   */
  public static final ProfileTypeConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_PROFILETYPECONVERTER = new ProfileTypeConverter();
  public static final JsonMapper<ProfileInfoData> RU_RAMBLER_ID_LIB_DATA_PROFILEINFODATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProfileInfoData.class);
  public static final JsonMapper<ProfileNamesData> RU_RAMBLER_ID_LIB_DATA_PROFILENAMESDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProfileNamesData.class);
  public static final JsonMapper<ProfileDisplayData> RU_RAMBLER_ID_LIB_DATA_PROFILEDISPLAYDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProfileDisplayData.class);

  @Override
  public FullProfileData parse(JsonParser parser) throws IOException {
    FullProfileData instance = new FullProfileData();
    // A parser that has not been advanced yet has no current token, so one nextToken moves it onto
    // the opening brace.
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // Anything other than an object, such as a JSON null or a scalar, is skipped and yields null
    // instead of the partly built instance.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      // Moves from the key to its value, so parseField always starts on the value's first token.
      parser.nextToken();

      parseField(instance, fieldName, parser);
      // After parseField the parser sits at the end of the value. skipChildren passes over the
      // object or array of a key that parseField ignored, so the next nextToken lands on the next
      // key.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FullProfileData instance, String fieldName, JsonParser parser)
    throws IOException {
    if ("display".equals(fieldName)) {
      instance.display = RU_RAMBLER_ID_LIB_DATA_PROFILEDISPLAYDATA__JSONOBJECTMAPPER.parse(parser);
    } else if ("info".equals(fieldName)) {
      instance.info = RU_RAMBLER_ID_LIB_DATA_PROFILEINFODATA__JSONOBJECTMAPPER.parse(parser);
    } else if ("profile".equals(fieldName)) {
      instance.profile = RU_RAMBLER_ID_LIB_DATA_PROFILENAMESDATA__JSONOBJECTMAPPER.parse(parser);
    } else if ("__type".equals(fieldName)) {
      instance.type = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_PROFILETYPECONVERTER.parse(parser);
    }
  }

  @Override
  public void serialize(FullProfileData object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    if (object.display != null) {
      generator.writeFieldName("display");
      RU_RAMBLER_ID_LIB_DATA_PROFILEDISPLAYDATA__JSONOBJECTMAPPER.serialize(object.display, generator, true);
    }

    if (object.info != null) {
      generator.writeFieldName("info");
      RU_RAMBLER_ID_LIB_DATA_PROFILEINFODATA__JSONOBJECTMAPPER.serialize(object.info, generator, true);
    }

    if (object.profile != null) {
      generator.writeFieldName("profile");
      RU_RAMBLER_ID_LIB_DATA_PROFILENAMESDATA__JSONOBJECTMAPPER.serialize(object.profile, generator, true);
    }

    // The type is written last and without a null check; the converter gets the key name and
    // writes the field itself.
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_PROFILETYPECONVERTER.serialize(object.type, "__type", true, generator);
    if (writeStartAndEnd) {
      // The closing brace is written only if this call also wrote the opening one.
      generator.writeEndObject();
    }
  }
}
