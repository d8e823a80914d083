package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public final class AttachPhoneData$$JsonObjectMapper extends JsonMapper<AttachPhoneData> {
  // The parent mapper handles the shared rate-limit fields for both parsing and serialization.
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public AttachPhoneData parse(JsonParser jsonParser) throws IOException {
    AttachPhoneData instance = new AttachPhoneData();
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
  public void parseField(AttachPhoneData instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Fields not listed here fall through to the parent mapper, so rate-limit pass fields are
    // still read.
    if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jsonParser.getValueAsString(null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.getValueAsString(null);
    } else if ("rsid".equals(fieldName)) {
      instance.sessionId = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AttachPhoneData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false this writes only fields, which lets a converter or outer mapper
    // place them in an enclosing object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.rpcOrderId != null) {
      jsonGenerator.writeStringField("__rpcOrderId", object.rpcOrderId);
    }

    if (object.rpcOrderValue != null) {
      jsonGenerator.writeStringField("__rpcOrderValue", object.rpcOrderValue);
    }

    if (object.sessionId != null) {
      jsonGenerator.writeStringField("rsid", object.sessionId);
    }

    // The parent is called with false so its fields are appended into this same object, and it
    // must run before the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
