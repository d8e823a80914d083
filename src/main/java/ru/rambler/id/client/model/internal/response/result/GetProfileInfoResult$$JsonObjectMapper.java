/*
 * Maps GetProfileInfoResult with LoganSquare. It reads and writes the JSON key "profile" as
 * fullProfileData through the FullProfileData mapper and leaves every other key to the ApiResult
 * mapper. parse loops over the object's fields and calls parseField for each; serialize writes the
 * profile first, then the ApiResult fields into the same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;
import ru.rambler.id.lib.data.FullProfileData;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class GetProfileInfoResult$$JsonObjectMapper extends JsonMapper<GetProfileInfoResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
  public static final JsonMapper<FullProfileData> RU_RAMBLER_ID_LIB_DATA_FULLPROFILEDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(FullProfileData.class);

  @Override
  public GetProfileInfoResult parse(f4 jsonParser) throws IOException {
    GetProfileInfoResult instance = new GetProfileInfoResult();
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
  public void parseField(GetProfileInfoResult instance, String fieldName, f4 jsonParser) throws IOException {
    // The JSON key "profile" differs from the field name fullProfileData, matching the
    // annotation's name attribute.
    if ("profile".equals(fieldName)) {
      instance.fullProfileData = RU_RAMBLER_ID_LIB_DATA_FULLPROFILEDATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetProfileInfoResult object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    
    // A null profile writes no key; otherwise g gets the key and the FullProfileData mapper writes
    // the nested value with its own wrapping, via true.
    if (object.fullProfileData != null) {
      jsonGenerator.g("profile");
      RU_RAMBLER_ID_LIB_DATA_FULLPROFILEDATA__JSONOBJECTMAPPER.serialize(object.fullProfileData, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
