/*
 * Maps ExternalRegisteredResult to and from a JSON object: the found key is read as a nullable
 * integer, and every other key is handed to the ApiResult mapper, which handles the inherited
 * fields. Writing emits found only when it is set and then the ApiResult fields inside the same
 * object.
 */
package ru.rambler.id.protocol.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiResult;

public final class ExternalRegisteredResult$$JsonObjectMapper extends JsonMapper<ExternalRegisteredResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public ExternalRegisteredResult parse(JsonParser jsonParser) throws IOException {
    ExternalRegisteredResult instance = new ExternalRegisteredResult();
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
  public void parseField(ExternalRegisteredResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("found".equals(fieldName)) {
      // A JSON null stays null, which is kept apart from 0; other values are coerced, so 0 and the
      // text "0" both give 0, and true gives 1.
      instance.found = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExternalRegisteredResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.found != null) {
      jsonGenerator.writeNumberField("found", object.found);
    }
    // Passing false makes the ApiResult mapper add its fields without opening or closing an object
    // of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
