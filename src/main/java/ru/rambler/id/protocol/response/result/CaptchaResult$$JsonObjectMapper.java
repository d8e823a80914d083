/*
 * Maps a CaptchaResult to and from a JSON object: three string keys fill b64, captchaAlphabet and
 * orderId, and any other key goes to the ApiResult mapper. Writing puts the set fields first, then
 * lets the ApiResult mapper add its fields inside the same object, because it is called with
 * writeStartAndEnd false.
 */
package ru.rambler.id.protocol.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiResult;

public final class CaptchaResult$$JsonObjectMapper extends JsonMapper<CaptchaResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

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
      // If a value was an object or array that parseField left unread, this jumps past its end so
      // the next nextToken lands on the following key; after a scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CaptchaResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The key is matched whole, dot included; it is not read as a path into a nested object.
    if ("orderValue.b64".equals(fieldName)) {
      // Numbers and booleans arrive as their text; a JSON null leaves the field null.
      instance.b64 = jsonParser.getValueAsString(null);
    } else if ("captcha_alphabet".equals(fieldName)) {
      instance.captchaAlphabet = jsonParser.getValueAsString(null);
    } else if ("orderId".equals(fieldName)) {
      instance.orderId = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CaptchaResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.b64 != null) {
      jsonGenerator.writeStringField("orderValue.b64", object.b64);
    }
    if (object.captchaAlphabet != null) {
      jsonGenerator.writeStringField("captcha_alphabet", object.captchaAlphabet);
    }
    if (object.orderId != null) {
      jsonGenerator.writeStringField("orderId", object.orderId);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
