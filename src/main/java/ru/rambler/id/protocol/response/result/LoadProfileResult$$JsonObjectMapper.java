/*
 * Maps a LoadProfileResult whose profile key holds an object read by the InternalProfileData
 * mapper; other keys go to the ApiResult mapper. Both delegate mappers are resolved once, when
 * this class is initialised. Writing emits profile as a nested object when it is set, then the
 * inherited fields into the same outer object.
 */
package ru.rambler.id.protocol.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiResult;
import ru.rambler.id.lib.data.InternalProfileData;

public final class LoadProfileResult$$JsonObjectMapper extends JsonMapper<LoadProfileResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
  private static final JsonMapper<InternalProfileData> RU_RAMBLER_ID_LIB_DATA_INTERNALPROFILEDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(InternalProfileData.class);

  @Override
  public LoadProfileResult parse(JsonParser jsonParser) throws IOException {
    LoadProfileResult instance = new LoadProfileResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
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
  public void parseField(LoadProfileResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("profile".equals(fieldName)) {
      // The nested mapper reads from the opening brace to the matching closing one, so the loop's
      // skipChildren afterwards has nothing to skip; a null profile value gives null.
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
    // Nothing is written for a null profile, so in the output the key is absent rather than null.
    if (object.profile != null) {
      jsonGenerator.writeFieldName("profile");
      RU_RAMBLER_ID_LIB_DATA_INTERNALPROFILEDATA__JSONOBJECTMAPPER.serialize(object.profile, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
