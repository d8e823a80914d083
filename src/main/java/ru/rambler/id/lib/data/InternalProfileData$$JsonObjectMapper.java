/*
 * Reads and writes InternalProfileData as a flat JSON object with the Jackson streaming parser and
 * generator, following LoganSquare's JsonMapper contract. parse loops over the object's keys and
 * sends each value to parseField. parseField matches the key and stores a string, a converted
 * gender or profile type, or a list of ExternalProfileData built by that class's registered
 * mapper. serialize writes the fields back under the same keys, and the two converters write their
 * own fields. Keys that parseField does not know are ignored on read.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.rambler.id.lib.protocol.converter.GenderTypeConverter;
import ru.rambler.id.lib.protocol.converter.ProfileTypeConverter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class InternalProfileData$$JsonObjectMapper extends JsonMapper<InternalProfileData> {
  /**
   * The converters and the nested mapper are static, so every parse and serialize call reuses one
   * instance of each.
   */
  public static final ProfileTypeConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_PROFILETYPECONVERTER = new ProfileTypeConverter();
  public static final GenderTypeConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER = new GenderTypeConverter();
  public static final JsonMapper<ExternalProfileData> RU_RAMBLER_ID_LIB_DATA_EXTERNALPROFILEDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ExternalProfileData.class);

  @Override
  public InternalProfileData parse(JsonParser parser) throws IOException {
    InternalProfileData instance = new InternalProfileData();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // A non-object value, including JSON null, is skipped and returns null rather than an empty
    // instance.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      // Moves from the key to its value, so parseField starts on the value's first token.
      parser.nextToken();

      parseField(instance, fieldName, parser);
      // Jackson's skipChildren jumps to the matching end token only when the parser is on
      // START_OBJECT or START_ARRAY. It therefore passes over the nested value of a key that
      // parseField ignored. After a scalar or a value that was fully consumed, it does nothing.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(InternalProfileData instance, String fieldName, JsonParser parser) throws IOException {
    // The single oauth_avatar value is stored in both avatar and oauthAvatar, so after a parse the
    // two fields hold the same value or are both null.
    if ("oauth_avatar".equals(fieldName)) {
      // getValueAsString(null) gives the text of a string, number or boolean, and null for JSON
      // null or for an object or array.
      instance.avatar = parser.getValueAsString(null);
      instance.oauthAvatar = instance.avatar;
    } else if ("birthday".equals(fieldName)) {
      instance.birthday = parser.getValueAsString(null);
    } else if ("ctime".equals(fieldName)) {
      instance.creationTime = parser.getValueAsString(null);
    } else if ("display_name".equals(fieldName)) {
      instance.displayName = parser.getValueAsString(null);
    } else if ("domain".equals(fieldName)) {
      instance.domain = parser.getValueAsString(null);
    } else if ("external_profiles".equals(fieldName)) {
      // Only a JSON array produces a list; null or any other value sets the field to null. Each
      // pass of the loop's nextToken puts the parser on an element's first token. So for
      // [{...},{...}], two items are added and the loop stops at the closing bracket.
      if(parser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ExternalProfileData> collection = new ArrayList<ExternalProfileData>();
        while (parser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(RU_RAMBLER_ID_LIB_DATA_EXTERNALPROFILEDATA__JSONOBJECTMAPPER.parse(parser));
        }
        instance.externalProfiles = collection;
      } else {
        instance.externalProfiles = null;
      }
    } else if ("firstname".equals(fieldName)) {
      instance.firstName = parser.getValueAsString(null);
    } else if ("gender".equals(fieldName)) {
      // How a gender value is decoded, including any unrecognised one, is decided by
      // GenderTypeConverter.
      instance.gender = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER.parse(parser);
    } else if ("lastname".equals(fieldName)) {
      instance.lastName = parser.getValueAsString(null);
    } else if ("login".equals(fieldName)) {
      instance.login = parser.getValueAsString(null);
    } else if ("oauth_avatar".equals(fieldName)) {
      instance.oauthAvatar = parser.getValueAsString(null);
    } else if ("oauth_email".equals(fieldName)) {
      instance.oauthEmail = parser.getValueAsString(null);
    } else if ("oauth_phone".equals(fieldName)) {
      instance.oauthPhone = parser.getValueAsString(null);
    } else if ("phone".equals(fieldName)) {
      instance.phone = parser.getValueAsString(null);
    } else if ("profile_type".equals(fieldName)) {
      instance.profileType = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_PROFILETYPECONVERTER.parse(parser);
    } else if ("rsid".equals(fieldName)) {
      instance.sessionId = parser.getValueAsString(null);
    } else if ("username".equals(fieldName)) {
      instance.userName = parser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(InternalProfileData object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when the caller has already opened the object and wants these
    // fields written into it. Nested items are always written with their own braces.
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    if (object.avatar != null) {
      generator.writeStringField("oauth_avatar", object.avatar);
    }

    if (object.birthday != null) {
      generator.writeStringField("birthday", object.birthday);
    }

    if (object.creationTime != null) {
      generator.writeStringField("ctime", object.creationTime);
    }

    if (object.displayName != null) {
      generator.writeStringField("display_name", object.displayName);
    }

    if (object.domain != null) {
      generator.writeStringField("domain", object.domain);
    }

    // A null list leaves out the external_profiles key entirely, while an empty list writes an
    // empty array.
    List<ExternalProfileData> list___externalProfiles = object.externalProfiles;
    if (list___externalProfiles != null) {

      generator.writeFieldName("external_profiles");
      generator.writeStartArray();

      for (ExternalProfileData item___externalProfiles : list___externalProfiles) {
        // Null elements are dropped, so a list that holds a null is written back shorter than it
        // is.
        if(item___externalProfiles != null) {
          RU_RAMBLER_ID_LIB_DATA_EXTERNALPROFILEDATA__JSONOBJECTMAPPER.serialize(item___externalProfiles, generator, true);
        }
      }

      generator.writeEndArray();
    }

    if (object.firstName != null) {
      generator.writeStringField("firstname", object.firstName);
    }

    // The gender field is written without a null check; what a null gender produces is up to
    // GenderTypeConverter.
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER.serialize(object.gender, "gender", true, generator);
    if (object.lastName != null) {
      generator.writeStringField("lastname", object.lastName);
    }

    if (object.login != null) {
      generator.writeStringField("login", object.login);
    }

    if (object.oauthAvatar != null) {
      generator.writeStringField("oauth_avatar", object.oauthAvatar);
    }

    if (object.oauthEmail != null) {
      generator.writeStringField("oauth_email", object.oauthEmail);
    }

    if (object.oauthPhone != null) {
      generator.writeStringField("oauth_phone", object.oauthPhone);
    }

    if (object.phone != null) {
      generator.writeStringField("phone", object.phone);
    }

    // The profile type is likewise handed to its converter unconditionally, under the profile_type
    // key.
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_PROFILETYPECONVERTER.serialize(object.profileType, "profile_type", true, generator);
    if (object.sessionId != null) {
      generator.writeStringField("rsid", object.sessionId);
    }

    if (object.userName != null) {
      generator.writeStringField("username", object.userName);
    }

    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
