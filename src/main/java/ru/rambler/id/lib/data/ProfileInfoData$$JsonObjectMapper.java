/*
 * Reads and writes the info section of a profile, which mixes nested objects, arrays and one
 * numeric timestamp. parse iterates over the object's keys, and parseField sends each one to a
 * registered LoganSquare mapper (chain id, championat, emails, session), to an element loop for
 * the contacts, phones and social_profiles arrays, or to a direct string or long read. serialize
 * mirrors this. It writes object and list fields only when they are non-null, and it always writes
 * ctime. The six nested mappers are static and shared by every call.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class ProfileInfoData$$JsonObjectMapper extends JsonMapper<ProfileInfoData> {
  /**
   * Each nested mapper is fetched from LoganSquare once, when this class loads.
   */
  public static final JsonMapper<ChainIdData> RU_RAMBLER_ID_LIB_DATA_CHAINIDDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ChainIdData.class);
  public static final JsonMapper<EmailsData> RU_RAMBLER_ID_LIB_DATA_EMAILSDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(EmailsData.class);
  public static final JsonMapper<ContactsData> RU_RAMBLER_ID_LIB_DATA_CONTACTSDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ContactsData.class);
  public static final JsonMapper<ChampionatData> RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ChampionatData.class);
  public static final JsonMapper<SessionData> RU_RAMBLER_ID_LIB_DATA_SESSIONDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(SessionData.class);
  public static final JsonMapper<SocialProfilesData> RU_RAMBLER_ID_LIB_DATA_SOCIALPROFILESDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(SocialProfilesData.class);

  @Override
  public ProfileInfoData parse(JsonParser parser) throws IOException {
    ProfileInfoData instance = new ProfileInfoData();
    // An unstarted parser has no current token, so it is advanced to the first token before the
    // shape check.
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // If the value is not an object, it is skipped and null is returned, so FullProfileData's info
    // field stays null.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      // Steps from the key onto its value before dispatching.
      parser.nextToken();

      parseField(instance, fieldName, parser);
      // Passes over the nested value of any key that parseField ignored, keeping the loop aligned
      // on keys.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileInfoData instance, String fieldName, JsonParser parser)
    throws IOException {
    if ("chain_id".equals(fieldName)) {
      instance.chainIdData = RU_RAMBLER_ID_LIB_DATA_CHAINIDDATA__JSONOBJECTMAPPER.parse(parser);
    } else if ("championat".equals(fieldName)) {
      instance.championatData = RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDATA__JSONOBJECTMAPPER.parse(parser);
    } else if ("contacts".equals(fieldName)) {
      // contacts, phones and social_profiles share one pattern. An array builds a new ArrayList
      // element by element until END_ARRAY, and any other value, including JSON null, sets the
      // field to null. Each contacts element goes through the ContactsData mapper's parse. So an
      // element that is not an object is added as null: [{...}, 7] gives two entries, the second
      // null.
      if(parser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ContactsData> collection = new ArrayList<ContactsData>();
        while (parser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(RU_RAMBLER_ID_LIB_DATA_CONTACTSDATA__JSONOBJECTMAPPER.parse(parser));
        }
        instance.contactsList = collection;
      } else {
        instance.contactsList = null;
      }
    } else if ("ctime".equals(fieldName)) {
      // creationTime is a primitive long. The value is read as a number, not as text, and a
      // missing ctime key leaves the field at 0.
      instance.creationTime = parser.getValueAsLong();
    } else if ("email".equals(fieldName)) {
      instance.email = parser.getValueAsString(null);
    } else if ("emails".equals(fieldName)) {
      // The emails value is parsed as one object by the EmailsData mapper, not element by element.
      instance.emailsList = RU_RAMBLER_ID_LIB_DATA_EMAILSDATA__JSONOBJECTMAPPER.parse(parser);
    } else if ("phones".equals(fieldName)) {
      if(parser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (parser.nextToken() != JsonToken.END_ARRAY) {
          // Each phone element is read as a string, and the list keeps whatever getValueAsString
          // returns for it, including null.
          collection.add(parser.getValueAsString(null));
        }
        instance.phonesList = collection;
      } else {
        instance.phonesList = null;
      }
    } else if ("rambler_mail_phone".equals(fieldName)) {
      instance.ramblerMailPhone = parser.getValueAsString(null);
    } else if ("session".equals(fieldName)) {
      instance.sessionData = RU_RAMBLER_ID_LIB_DATA_SESSIONDATA__JSONOBJECTMAPPER.parse(parser);
    } else if ("social_profiles".equals(fieldName)) {
      if(parser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SocialProfilesData> collection = new ArrayList<SocialProfilesData>();
        while (parser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(RU_RAMBLER_ID_LIB_DATA_SOCIALPROFILESDATA__JSONOBJECTMAPPER.parse(parser));
        }
        instance.socialProfilesList = collection;
      } else {
        instance.socialProfilesList = null;
      }
    }
  }

  @Override
  public void serialize(ProfileInfoData object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller owns the enclosing braces and these fields go
    // into its open object.
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    if (object.chainIdData != null) {
      generator.writeFieldName("chain_id");
      RU_RAMBLER_ID_LIB_DATA_CHAINIDDATA__JSONOBJECTMAPPER.serialize(object.chainIdData, generator, true);
    }

    if (object.championatData != null) {
      generator.writeFieldName("championat");
      RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDATA__JSONOBJECTMAPPER.serialize(object.championatData, generator, true);
    }

    List<ContactsData> list___contactsList = object.contactsList;
    if (list___contactsList != null) {

      generator.writeFieldName("contacts");
      generator.writeStartArray();

      // Null entries are skipped on write, so a contacts list parsed as [obj, null] is written
      // back with one element. An empty list still writes an empty array.
      for (ContactsData item___contactsList : list___contactsList) {
        if(item___contactsList != null) {
          RU_RAMBLER_ID_LIB_DATA_CONTACTSDATA__JSONOBJECTMAPPER.serialize(item___contactsList, generator, true);
        }
      }

      generator.writeEndArray();
    }

    // ctime has no null check and is always written, so a profile parsed without ctime is written
    // back with ctime 0.
    generator.writeNumberField("ctime", object.creationTime);
    if (object.email != null) {
      generator.writeStringField("email", object.email);
    }

    if (object.emailsList != null) {
      generator.writeFieldName("emails");
      RU_RAMBLER_ID_LIB_DATA_EMAILSDATA__JSONOBJECTMAPPER.serialize(object.emailsList, generator, true);
    }

    List<String> list___phonesList = object.phonesList;
    if (list___phonesList != null) {

      // A null phones list leaves out the key, and null strings inside the list are dropped.
      generator.writeFieldName("phones");
      generator.writeStartArray();

      for (String item___phonesList : list___phonesList) {
        if(item___phonesList != null) {
          generator.writeString(item___phonesList);
        }
      }

      generator.writeEndArray();
    }

    if (object.ramblerMailPhone != null) {
      generator.writeStringField("rambler_mail_phone", object.ramblerMailPhone);
    }

    if (object.sessionData != null) {
      generator.writeFieldName("session");
      RU_RAMBLER_ID_LIB_DATA_SESSIONDATA__JSONOBJECTMAPPER.serialize(object.sessionData, generator, true);
    }

    List<SocialProfilesData> list___socialProfilesList = object.socialProfilesList;
    if (list___socialProfilesList != null) {

      // Social profiles follow the same rule: a null list is omitted, and null items are left out
      // of the array.
      generator.writeFieldName("social_profiles");
      generator.writeStartArray();

      for (SocialProfilesData item___socialProfilesList : list___socialProfilesList) {
        if(item___socialProfilesList != null) {
          RU_RAMBLER_ID_LIB_DATA_SOCIALPROFILESDATA__JSONOBJECTMAPPER.serialize(item___socialProfilesList, generator, true);
        }
      }

      generator.writeEndArray();
    }

    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
