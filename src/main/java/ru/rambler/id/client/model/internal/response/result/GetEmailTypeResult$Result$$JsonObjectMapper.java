package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Maps only the type key; this class has no parent mapper to delegate to.
 */
public final class GetEmailTypeResult$Result$$JsonObjectMapper extends JsonMapper<GetEmailTypeResult.Result> {
  @Override
  public GetEmailTypeResult.Result parse(JsonParser jsonParser) throws IOException {
    GetEmailTypeResult.Result instance = new GetEmailTypeResult.Result();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Returns null for a non-object value, so the outer result field stays null.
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
  public void parseField(GetEmailTypeResult.Result instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys other than type are ignored, and the caller's skip step moves past their values.
    if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetEmailTypeResult.Result object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    // A null type is omitted, so a round trip yields an empty object.
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
