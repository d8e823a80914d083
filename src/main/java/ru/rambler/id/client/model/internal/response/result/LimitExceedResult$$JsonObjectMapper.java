package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class LimitExceedResult$$JsonObjectMapper extends JsonMapper<LimitExceedResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public LimitExceedResult parse(JsonParser jsonParser) throws IOException {
    LimitExceedResult instance = new LimitExceedResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input yields null instead of a result with zero limits.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of the current value before the next field name is read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LimitExceedResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("passable_by_captcha".equals(fieldName)) {
      instance.passableByCaptcha = jsonParser.getValueAsLong();
    } else if ("wait_at_least".equals(fieldName)) {
      instance.waitAtLeast = jsonParser.getValueAsDouble();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LimitExceedResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitives are always written, so an absent field comes back as 0 after a round trip.
    jsonGenerator.writeNumberField("passable_by_captcha", object.passableByCaptcha);
    jsonGenerator.writeNumberField("wait_at_least", object.waitAtLeast);
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
