package ru.rambler.id.protocol.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.ApiRequestData;
import ru.rambler.id.client.model.internal.request.CreateRateLimitPassTypeConverter;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class CreateRateLimitPassTokenData$$JsonObjectMapper extends JsonMapper<CreateRateLimitPassTokenData> {
  /**
   * Fields not matched in this class go to the ApiRequestData mapper, so base-class fields are
   * handled as well.
   */
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);
  public static final CreateRateLimitPassTypeConverter RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_CREATERATELIMITPASSTYPECONVERTER = new CreateRateLimitPassTypeConverter();

  @Override
  public CreateRateLimitPassTokenData parse(f4 jsonParser) throws IOException {
    CreateRateLimitPassTokenData instance = new CreateRateLimitPassTokenData();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // Input that does not start an object yields null after the current value is skipped.
    if (jsonParser.e() != h4.START_OBJECT) {
      jsonParser.S();
      return null;
    }
    // Each key is read, the parser is moved to its value, and the value is handed to parseField
    // before the loop continues.
    while (jsonParser.P() != h4.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.P();
      parseField(instance, fieldName, jsonParser);
      jsonParser.S();
    }
    return instance;
  }

  @Override
  public void parseField(CreateRateLimitPassTokenData instance, String fieldName, f4 jsonParser) throws IOException {
    if ("method".equals(fieldName)) {
      instance.method = jsonParser.L(null);
    } else if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jsonParser.L(null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.L(null);
    } else {
      // parameters has no branch here because it is ignored on parse. Its key falls through to the
      // parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CreateRateLimitPassTokenData object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    if (object.method != null) {
      jsonGenerator.T("method", object.method);
    }
    // Unlike the other fields, parameters is passed on even when null. Null handling is left to
    // the converter.
    RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_CREATERATELIMITPASSTYPECONVERTER.serialize(object.parameters, "parameters", true, jsonGenerator);
    if (object.rpcOrderId != null) {
      jsonGenerator.T("__rpcOrderId", object.rpcOrderId);
    }
    if (object.rpcOrderValue != null) {
      jsonGenerator.T("__rpcOrderValue", object.rpcOrderValue);
    }
    // Parent fields are written after this class's own. False keeps the parent from opening or
    // closing another object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
