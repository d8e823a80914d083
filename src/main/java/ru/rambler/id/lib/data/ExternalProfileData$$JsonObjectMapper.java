/*
 * Maps ExternalProfileData to and from JSON for LoganSquare. The provider string is handled
 * directly, and the nested properties object is delegated to the Property mapper in both
 * directions. parse walks the fields of one object, skips unknown keys and gives null when the
 * value is not an object.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ExternalProfileData$$JsonObjectMapper extends JsonMapper<ru.rambler.id.lib.data.ExternalProfileData> {
  /**
   * Looked up once when this class loads, then reused for every nested properties object.
   */
  public static final JsonMapper<ru.rambler.id.lib.data.ExternalProfileData.Property> RU_RAMBLER_ID_LIB_DATA_EXTERNALPROFILEDATA_PROPERTY__JSONOBJECTMAPPER = LoganSquare.mapperFor(ru.rambler.id.lib.data.ExternalProfileData.Property.class);

  @Override
  public ru.rambler.id.lib.data.ExternalProfileData parse(JsonParser jsonParser) throws java.io.IOException {
    ru.rambler.id.lib.data.ExternalProfileData instance = new ru.rambler.id.lib.data.ExternalProfileData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each field's value is parsed and then any unread children are skipped, which keeps the loop
    // on field-name tokens.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ru.rambler.id.lib.data.ExternalProfileData instance, String fieldName, JsonParser jsonParser) throws java.io.IOException {
    if ("properties".equals(fieldName)) {
      // The Property mapper reads the whole nested object. It returns null after skipping the
      // value if properties is not an object.
      instance.properties = RU_RAMBLER_ID_LIB_DATA_EXTERNALPROFILEDATA_PROPERTY__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ru.rambler.id.lib.data.ExternalProfileData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.properties != null) {
      jsonGenerator.writeFieldName("properties");
      // true makes the nested mapper write its own braces, because only the field name is written
      // here.
      RU_RAMBLER_ID_LIB_DATA_EXTERNALPROFILEDATA_PROPERTY__JSONOBJECTMAPPER.serialize(object.properties, jsonGenerator, true);
    }
    String temp;
    temp = object.provider;
    if (temp != null) {
      jsonGenerator.writeStringField("provider", temp);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
