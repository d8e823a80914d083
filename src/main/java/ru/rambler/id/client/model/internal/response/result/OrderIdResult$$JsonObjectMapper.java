package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class OrderIdResult$$JsonObjectMapper extends JsonMapper<OrderIdResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public OrderIdResult parse(JsonParser jsonParser) throws IOException {
    OrderIdResult instance = new OrderIdResult();
    // Move to the first token when the parser has not started.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object produces null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skip any value left partly read so the next field name is reached.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderIdResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code_length".equals(fieldName)) {
      instance.codeLength = jsonParser.getValueAsString(null);
    } else if ("orderId".equals(fieldName)) {
      instance.orderId = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("validFor".equals(fieldName)) {
      // JSON null leaves validFor null instead of 0.
      instance.validFor = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(OrderIdResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    // Every field is nullable, so a null one is left out of the output rather than written as JSON
    // null.
    if (object.codeLength != null) {
      jsonGenerator.writeStringField("code_length", object.codeLength);
    }
    if (object.orderId != null) {
      jsonGenerator.writeStringField("orderId", object.orderId);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.validFor != null) {
      jsonGenerator.writeNumberField("validFor", object.validFor);
    }
    // Parent fields go into the same object, so no extra braces are written.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
