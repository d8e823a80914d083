/*
 * Maps LoadProfileResult with LoganSquare, routing the "profile" key through the
 * InternalProfileData mapper and all other keys through the ApiResult mapper. parse checks the
 * entry value, then loops over the fields. serialize writes profile, when present, ahead of the
 * ApiResult fields.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;
import ru.rambler.id.lib.data.InternalProfileData;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class LoadProfileResult$$JsonObjectMapper extends JsonMapper<LoadProfileResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
  public static final JsonMapper<InternalProfileData> RU_RAMBLER_ID_LIB_DATA_INTERNALPROFILEDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(InternalProfileData.class);

  @Override
  public LoadProfileResult parse(f4 jsonParser) throws IOException {
    LoadProfileResult instance = new LoadProfileResult();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    if (jsonParser.e() != h4.START_OBJECT) {
      jsonParser.S();
      return null;
    }
    while (jsonParser.P() != h4.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.P();
      parseField(instance, fieldName, jsonParser);
      jsonParser.S();
    }
    return instance;
  }

  @Override
  public void parseField(LoadProfileResult instance, String fieldName, f4 jsonParser) throws IOException {
    if ("profile".equals(fieldName)) {
      // Whatever the nested mapper returns, null included, is stored as is and replaces any
      // earlier value.
      instance.profile = RU_RAMBLER_ID_LIB_DATA_INTERNALPROFILEDATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LoadProfileResult object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    
    if (object.profile != null) {
      // g("profile") comes before the nested serialize, which gets true so the InternalProfileData
      // mapper does its own wrapping; a null profile writes nothing.
      jsonGenerator.g("profile");
      RU_RAMBLER_ID_LIB_DATA_INTERNALPROFILEDATA__JSONOBJECTMAPPER.serialize(object.profile, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
