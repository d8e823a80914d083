/*
 * Reads and writes a GetEmailTypeResult whose result key holds a nested object with the email
 * type. The nested object is handed to the Result mapper, which consumes it up to its closing
 * brace, and other keys go to the ApiResult mapper. On write, result is emitted as its own object,
 * followed by the ApiResult fields.
 */
package ru.rambler.id.protocol.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiResult;

public final class GetEmailTypeResult$$JsonObjectMapper extends JsonMapper<GetEmailTypeResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
  private static final JsonMapper<GetEmailTypeResult.Result> RU_RAMBLER_ID_PROTOCOL_RESPONSE_RESULT_GETEMAILTYPERESULT_RESULT__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetEmailTypeResult.Result.class);

  @Override
  public GetEmailTypeResult parse(JsonParser jsonParser) throws IOException {
    GetEmailTypeResult instance = new GetEmailTypeResult();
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
      // After a nested parse the parser rests on the inner closing brace, so this skip does
      // nothing; it matters only for values left unread.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetEmailTypeResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // The parser stands on the value here: an object parses into a Result, while a null or any
      // other non-object value makes the nested parse return null.
      instance.result = RU_RAMBLER_ID_PROTOCOL_RESPONSE_RESULT_GETEMAILTYPERESULT_RESULT__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetEmailTypeResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      // True here, unlike the parent call below, because the nested value needs its own braces
      // after the field name just written.
      RU_RAMBLER_ID_PROTOCOL_RESPONSE_RESULT_GETEMAILTYPERESULT_RESULT__JSONOBJECTMAPPER.serialize(object.result, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
