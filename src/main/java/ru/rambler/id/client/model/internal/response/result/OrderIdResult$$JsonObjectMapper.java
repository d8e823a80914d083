/*
 * Maps OrderIdResult with LoganSquare. parseField fills code_length, orderId and type as strings
 * and validFor as a nullable Integer, and sends other keys to the ApiResult mapper. serialize
 * writes each of the four only when non-null, before the ApiResult fields.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class OrderIdResult$$JsonObjectMapper extends JsonMapper<OrderIdResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public OrderIdResult parse(f4 jsonParser) throws IOException {
    OrderIdResult instance = new OrderIdResult();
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
  public void parseField(OrderIdResult instance, String fieldName, f4 jsonParser) throws IOException {
    // code_length goes into a String field, read with L(null) like the other strings, not as a
    // number.
    if ("code_length".equals(fieldName)) {
      instance.codeLength = jsonParser.L(null);
    } else if ("orderId".equals(fieldName)) {
      instance.orderId = jsonParser.L(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.L(null);
    } else if ("validFor".equals(fieldName)) {
      // validFor uses the VALUE_NULL check, so a JSON null stays null instead of going through
      // F().
      instance.validFor = jsonParser.e() == h4.VALUE_NULL ? null : Integer.valueOf(jsonParser.F());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(OrderIdResult object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    
    // Each own field is skipped when null, so an empty instance writes only what the ApiResult
    // mapper adds.
    if (object.codeLength != null) {
      jsonGenerator.T("code_length", object.codeLength);
    }
    if (object.orderId != null) {
      jsonGenerator.T("orderId", object.orderId);
    }
    if (object.type != null) {
      jsonGenerator.T("type", object.type);
    }
    if (object.validFor != null) {
      jsonGenerator.E("validFor", object.validFor);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
