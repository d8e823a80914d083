package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.response.result.GetAvailableDomainsResult;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Handles GetAvailableDomainsResponse only through the mapper for ApiResponse of
 * GetAvailableDomainsResult.
 */
public final class GetAvailableDomainsResponse$$JsonObjectMapper extends JsonMapper<GetAvailableDomainsResponse> {
  public JsonMapper<ApiResponse<GetAvailableDomainsResult>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<ApiResponse<GetAvailableDomainsResult>>(){});

  @Override
  public GetAvailableDomainsResponse parse(JsonParser jsonParser) throws IOException {
    GetAvailableDomainsResponse instance = new GetAvailableDomainsResponse();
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
  public void parseField(GetAvailableDomainsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every key goes to the parent mapper, which reads the result as a GetAvailableDomainsResult.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(GetAvailableDomainsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The parent writes only its fields. The enclosing braces come from this method when
    // writeStartAndEnd is set.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
