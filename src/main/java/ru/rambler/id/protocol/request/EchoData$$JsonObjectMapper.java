/*
 * LoganSquare mapper for EchoData, the request body with one message. message is read and written
 * here, and every other name goes to the ApiRequestData mapper. Both mappers therefore fill one
 * instance and write into one JSON object.
 */
package ru.rambler.id.protocol.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

public final class EchoData$$JsonObjectMapper extends JsonMapper<EchoData> {
  /**
   * Base-class mapper, shared and looked up once. It owns every field that EchoData does not
   * declare.
   */
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public EchoData parse(JsonParser jsonParser) throws IOException {
    EchoData instance = new EchoData();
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
  public void parseField(EchoData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("message".equals(fieldName)) {
      // A JSON null or a nested value leaves message null, and a number becomes its text.
      instance.message = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EchoData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null message is left out, so the server sees no message key rather than a null value.
    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }
    // Called with false so the base fields join this open object. Writing braces there would nest
    // a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
