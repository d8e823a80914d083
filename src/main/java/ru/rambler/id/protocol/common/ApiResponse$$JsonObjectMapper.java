/*
 * LoganSquare mapper for the generic ApiResponse. It reads and writes two fields: error through
 * the ErrorResult mapper, and result through a mapper looked up for the concrete type argument T.
 * Both fields are parsed independently, so an answer can carry both, either, or neither. The
 * constructor must receive the parameterized types, because T's mapper cannot be known from the
 * class alone.
 */
package ru.rambler.id.protocol.common;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.protocol.response.result.ErrorResult;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiResponse$$JsonObjectMapper<T extends ApiResult> extends JsonMapper<ApiResponse<T>> {
  private static final JsonMapper<ErrorResult> RU_RAMBLER_ID_PROTOCOL_RESPONSE_RESULT_ERRORRESULT__JSONOBJECTMAPPER = LoganSquare.mapperFor(ErrorResult.class);

  // Mapper for the result's type argument, resolved once per parameterized ApiResponse type in the
  // constructor.
  private final JsonMapper<T> m84ClassJsonMapper;

  public ApiResponse$$JsonObjectMapper(ParameterizedType type, ParameterizedType typeT, SimpleArrayMap<ParameterizedType, JsonMapper> partialMappers) {
    // The mapper registers itself before looking up T's mapper. A lookup of the same parameterized
    // type during that call then finds this mapper instead of building another.
    partialMappers.put(type, this);
    m84ClassJsonMapper = LoganSquare.mapperFor(typeT, partialMappers);
  }

  @Override
  public ApiResponse<T> parse(JsonParser jsonParser) throws IOException {
    ApiResponse<T> instance = new ApiResponse<T>();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object answer yields null, so callers must check for null before using isOk.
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
  public void parseField(ApiResponse<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("error".equals(fieldName)) {
      // An error object does not stop parsing, so a result that follows it is still read.
      instance.error = RU_RAMBLER_ID_PROTOCOL_RESPONSE_RESULT_ERRORRESULT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("result".equals(fieldName)) {
      instance.result = m84ClassJsonMapper.parse(jsonParser);
    }
  }

  @Override
  public void serialize(ApiResponse<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // error is written before result, each only when non-null. A response with neither serializes
    // to an empty object.
    if (object.error != null) {
      jsonGenerator.writeFieldName("error");
      // true, because error is its own nested object, unlike parent fields merged into one object.
      RU_RAMBLER_ID_PROTOCOL_RESPONSE_RESULT_ERRORRESULT__JSONOBJECTMAPPER.serialize(object.error, jsonGenerator, true);
    }
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      m84ClassJsonMapper.serialize(object.result, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
