/*
 * LoganSquare mapper for ApiRequest. It writes method and params and reads back only method. parse
 * walks the object one field at a time, passing each name to parseField and skipping whatever that
 * call leaves unread.
 */
package ru.rambler.id.protocol.common;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiRequest$$JsonObjectMapper extends JsonMapper<ApiRequest> {
  private static final RequestTypeConverter RU_RAMBLER_ID_PROTOCOL_COMMON_REQUESTTYPECONVERTER = new RequestTypeConverter();

  @Override
  public ApiRequest parse(JsonParser jsonParser) throws IOException {
    ApiRequest instance = new ApiRequest();
    // A parser that has not started has no current token, so it is moved to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null or an array, is skipped whole and gives
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested value that parseField did not consume, so the next nextToken lands on the
      // following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ApiRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("method".equals(fieldName)) {
      instance.method = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ApiRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // false is used when another mapper has already opened the enclosing object and these fields
    // go into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.method != null) {
      jsonGenerator.writeStringField("method", object.method);
    }
    if (object.params != null) {
      // params is written through RequestTypeConverter under the key "params", and only when it is
      // set.
      RU_RAMBLER_ID_PROTOCOL_COMMON_REQUESTTYPECONVERTER.serialize(object.params, "params", true, jsonGenerator);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
