/*
 * Maps DefaultServiceAccountResult to and from JSON. parse walks one object's keys. parseField
 * fills accountId and displayName as strings and found as a nullable Integer, and forwards other
 * keys to the ApiResult mapper. serialize writes the non-null fields and then has the ApiResult
 * mapper append inherited fields inside the same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class DefaultServiceAccountResult$$JsonObjectMapper extends JsonMapper<DefaultServiceAccountResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public DefaultServiceAccountResult parse(f4 jsonParser) throws IOException {
    DefaultServiceAccountResult instance = new DefaultServiceAccountResult();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // A non-object value returns null rather than a result with every field unset.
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
  public void parseField(DefaultServiceAccountResult instance, String fieldName, f4 jsonParser) throws IOException {
    if ("account_id".equals(fieldName)) {
      instance.accountId = jsonParser.L(null);
    }
    else if ("display_name".equals(fieldName)) {
      instance.displayName = jsonParser.L(null);
    }
    else if ("found".equals(fieldName)) {
      // An explicit JSON null is checked first, so found stays null instead of being read by F().
      // For example, {"found": null} and a missing "found" both leave it null.
      instance.found = jsonParser.e() != h4.VALUE_NULL ? jsonParser.F() : null;
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DefaultServiceAccountResult object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    String value2 = object.accountId;
    if (value2 != null) {
      jsonGenerator.T("account_id", value2);
    }
    String value3 = object.displayName;
    if (value3 != null) {
      jsonGenerator.T("display_name", value3);
    }
    // found is written with E() only when non-null, so a null found is left out of the output
    // rather than written as null.
    Integer value4 = object.found;
    if (value4 != null) {
      jsonGenerator.E("found", value4);
    }
    // Called last with false, so inherited keys follow the three own keys within the object opened
    // above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
