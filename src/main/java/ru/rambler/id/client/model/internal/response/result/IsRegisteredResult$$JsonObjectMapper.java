/*
 * Maps IsRegisteredResult with LoganSquare. parse walks the object's fields, and parseField reads
 * "found" into a nullable Integer and leaves other keys to the ApiResult mapper. serialize writes
 * found only when it is set, before the ApiResult fields.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class IsRegisteredResult$$JsonObjectMapper extends JsonMapper<IsRegisteredResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public IsRegisteredResult parse(f4 jsonParser) throws IOException {
    IsRegisteredResult instance = new IsRegisteredResult();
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
  public void parseField(IsRegisteredResult instance, String fieldName, f4 jsonParser) throws IOException {
    if ("found".equals(fieldName)) {
      // A value equal to h4.VALUE_NULL gives null; otherwise F() is boxed. A missing key and an
      // explicit null therefore both leave found null.
      instance.found = jsonParser.e() == h4.VALUE_NULL ? null : Integer.valueOf(jsonParser.F());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IsRegisteredResult object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    
    // found is skipped when null, so a parsed JSON null is omitted on output rather than written
    // back.
    if (object.found != null) {
      jsonGenerator.E("found", object.found);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
