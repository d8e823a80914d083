/*
 * Maps the display section of a profile (avatar, display name, short name) between JSON and
 * ProfileDisplayData. parse checks that the value is an object and then feeds each key to
 * parseField. The avatar object goes to the registered AvatarData mapper, and both names are read
 * as strings. serialize writes only the non-null fields, in a fixed order.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ProfileDisplayData$$JsonObjectMapper extends JsonMapper<ProfileDisplayData> {
  public static final JsonMapper<AvatarData> RU_RAMBLER_ID_LIB_DATA_AVATARDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(AvatarData.class);

  @Override
  public ProfileDisplayData parse(JsonParser parser) throws IOException {
    ProfileDisplayData instance = new ProfileDisplayData();
    // An unstarted parser is advanced once so that the shape check sees the first token.
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // A non-object value such as JSON null yields null, which FullProfileData's mapper stores as a
    // null display field.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();

      parseField(instance, fieldName, parser);
      // Passes over the nested value of any key that parseField ignored, so the next step of the
      // loop sees a key.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileDisplayData instance, String fieldName, JsonParser parser)
    throws IOException {
    if ("avatar".equals(fieldName)) {
      instance.avatar = RU_RAMBLER_ID_LIB_DATA_AVATARDATA__JSONOBJECTMAPPER.parse(parser);
    } else if ("display_name".equals(fieldName)) {
      // Text of a string, number or boolean value; null for JSON null or a structured value.
      instance.displayName = parser.getValueAsString(null);
    } else if ("short_name".equals(fieldName)) {
      instance.shortName = parser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ProfileDisplayData object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    // The avatar is written as a complete nested object, because the AvatarData mapper is asked to
    // add its own braces.
    if (object.avatar != null) {
      generator.writeFieldName("avatar");
      RU_RAMBLER_ID_LIB_DATA_AVATARDATA__JSONOBJECTMAPPER.serialize(object.avatar, generator, true);
    }

    if (object.displayName != null) {
      generator.writeStringField("display_name", object.displayName);
    }

    if (object.shortName != null) {
      generator.writeStringField("short_name", object.shortName);
    }

    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
