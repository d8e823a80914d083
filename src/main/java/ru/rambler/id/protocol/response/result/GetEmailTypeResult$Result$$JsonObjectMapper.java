/*
 * Maps the nested Result object of GetEmailTypeResult to and from JSON, with type as its only key.
 * It has no parent mapper, so any other key is ignored and its value skipped by the parse loop.
 */
package ru.rambler.id.protocol.response.result;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetEmailTypeResult$Result$$JsonObjectMapper extends JsonMapper<GetEmailTypeResult.Result> {
  @Override
  public GetEmailTypeResult.Result parse(JsonParser jsonParser) throws IOException {
    GetEmailTypeResult.Result instance = new GetEmailTypeResult.Result();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, for example a null under result in the outer JSON, is skipped and gives
    // null.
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
  public void parseField(GetEmailTypeResult.Result instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("type".equals(fieldName)) {
      // A string is kept as is; a JSON null, object or array leaves type null.
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetEmailTypeResult.Result object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
