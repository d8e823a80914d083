/*
 * Maps CreateRateLimitPassTokenData, which carries another request's method and parameters.
 * Serialize writes "method", then "parameters" as a nested object through
 * CreateRateLimitPassTypeConverter, then the order keys, then the inherited rate-limit keys.
 * Parsing reads only the method and order keys. "parameters" is ignored for parsing, so it falls
 * through to the parent mapper, which drops it and leaves parameters null.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public final class CreateRateLimitPassTokenData$$JsonObjectMapper extends JsonMapper<CreateRateLimitPassTokenData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);
  // A single converter instance serves every serialize call; the converter has no fields.
  public static final CreateRateLimitPassTypeConverter RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_CREATERATELIMITPASSTYPECONVERTER = new CreateRateLimitPassTypeConverter();

  @Override
  public CreateRateLimitPassTokenData parse(f4 jsonParser) throws IOException {
    CreateRateLimitPassTokenData instance = new CreateRateLimitPassTokenData();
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
  public void parseField(CreateRateLimitPassTokenData instance, String fieldName, f4 jsonParser) throws IOException {
    // This "method" is a field of the payload object itself, separate from ApiRequest's "method".
    if ("method".equals(fieldName)) {
      instance.method = jsonParser.L(null);
    } else if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jsonParser.L(null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.L(null);
    } else {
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

    // The converter is always called and writes the "parameters" name itself; the inner object
    // comes from the mapper of the runtime class, e.g. an AuthSocialDataNative gives
    // "parameters":{"access_token":"t","provider":"p"}.
    RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_REQUEST_CREATERATELIMITPASSTYPECONVERTER.serialize(object.parameters, "parameters", true, jsonGenerator);
    if (object.rpcOrderId != null) {
      jsonGenerator.T("__rpcOrderId", object.rpcOrderId);
    }

    if (object.rpcOrderValue != null) {
      jsonGenerator.T("__rpcOrderValue", object.rpcOrderValue);
    }

    // Passing false puts the rate-limit keys at the outer level after the order keys, not inside
    // "parameters".
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
