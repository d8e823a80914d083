package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;
import ru.rambler.id.lib.data.InternalProfileData;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class LoadProfileResult$$JsonObjectMapper extends JsonMapper<LoadProfileResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
  public static final JsonMapper<InternalProfileData> RU_RAMBLER_ID_LIB_DATA_INTERNALPROFILEDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(InternalProfileData.class);

  @Override
  public LoadProfileResult parse(JsonParser jsonParser) throws IOException {
    LoadProfileResult instance = new LoadProfileResult();
    // A parser with no current token is moved to its first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped and reported as null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Realigns on the next field name after each value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LoadProfileResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("profile".equals(fieldName)) {
      // The profile mapper reads the whole nested object; a non-object value gives null.
      instance.profile = RU_RAMBLER_ID_LIB_DATA_INTERNALPROFILEDATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LoadProfileResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    if (object.profile != null) {
      jsonGenerator.writeFieldName("profile");
      // true makes the profile mapper write its own braces after the key written above.
      RU_RAMBLER_ID_LIB_DATA_INTERNALPROFILEDATA__JSONOBJECTMAPPER.serialize(object.profile, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
