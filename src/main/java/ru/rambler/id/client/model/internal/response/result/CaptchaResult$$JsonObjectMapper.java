package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Mapper for CaptchaResult, delegating unknown keys and base fields to the ApiResult mapper.
 */
public final class CaptchaResult$$JsonObjectMapper extends JsonMapper<CaptchaResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public CaptchaResult parse(JsonParser jsonParser) throws IOException {
    CaptchaResult instance = new CaptchaResult();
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
  public void parseField(CaptchaResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Matches the whole dotted key "orderValue.b64" as a single field name.
    if ("orderValue.b64".equals(fieldName)) {
      instance.b64 = jsonParser.getValueAsString(null);
    }
    else if ("captcha_alphabet".equals(fieldName)) {
      instance.captchaAlphabet = jsonParser.getValueAsString(null);
    }
    else if ("orderId".equals(fieldName)) {
      instance.orderId = jsonParser.getValueAsString(null);
    }
    else {
      // Keys not listed above are handled by the parent mapper, which may fill ApiResult fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CaptchaResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String value2 = object.b64;
    if (value2 != null) {
      jsonGenerator.writeStringField("orderValue.b64", value2);
    }
    String value3 = object.captchaAlphabet;
    if (value3 != null) {
      jsonGenerator.writeStringField("captcha_alphabet", value3);
    }
    String value4 = object.orderId;
    if (value4 != null) {
      jsonGenerator.writeStringField("orderId", value4);
    }
    // False keeps the parent from writing its own braces inside this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
