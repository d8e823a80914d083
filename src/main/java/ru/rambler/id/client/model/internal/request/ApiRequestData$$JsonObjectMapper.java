package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public final class ApiRequestData$$JsonObjectMapper extends JsonMapper<ApiRequestData> {

  @Override
  public ApiRequestData parse(JsonParser jsonParser) throws IOException {
    // Parsing the abstract type always yields null because it cannot be instantiated; subclass
    // mappers call parseField instead.
    return null;
  }

  @Override
  public void parseField(ApiRequestData instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names not matched here are ignored, which ends the delegation chain from subclass mappers.
    if ("__rlPassId".equals(fieldName)) {
      instance.rateLimitPassId = jsonParser.getValueAsString(null);
    } else if ("__rlPassValue".equals(fieldName)) {
      instance.rateLimitPassValue = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ApiRequestData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Subclasses call this with writeStartAndEnd false so these fields land inside the subclass's
    // own object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.rateLimitPassId != null) {
      jsonGenerator.writeStringField("__rlPassId", object.rateLimitPassId);
    }

    if (object.rateLimitPassValue != null) {
      jsonGenerator.writeStringField("__rlPassValue", object.rateLimitPassValue);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
