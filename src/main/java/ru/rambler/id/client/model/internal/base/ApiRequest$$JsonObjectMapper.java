package ru.rambler.id.client.model.internal.base;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import ru.rambler.id.lib.protocol.converter.RequestTypeConverter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public final class ApiRequest$$JsonObjectMapper extends JsonMapper<ApiRequest> {
  public static final RequestTypeConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_REQUESTTYPECONVERTER = new RequestTypeConverter();

  @Override
  public ApiRequest parse(JsonParser jsonParser) throws IOException {
    // Only "method" is read back; "rpc" and "params" are ignored by parseField, so a parsed
    // instance keeps the default version and null params.
    ApiRequest instance = new ApiRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not a JSON object is skipped and yields null instead of an exception.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each value is skipped after parseField, so unknown fields, including nested objects, are
    // passed over without error.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ApiRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("method".equals(fieldName)) {
      instance.setMethod(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ApiRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getMethod() != null) {
      jsonGenerator.writeStringField("method", object.getMethod());
    }

    // params goes through the converter even when null, so the converter decides what a missing
    // params object produces.
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_REQUESTTYPECONVERTER.serialize(object.getRealParams(), "params", true, jsonGenerator);
    if (object.getRpcVersion() != null) {
      jsonGenerator.writeStringField("rpc", object.getRpcVersion());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
