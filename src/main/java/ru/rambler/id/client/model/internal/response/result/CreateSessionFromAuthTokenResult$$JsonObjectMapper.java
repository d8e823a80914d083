package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Mapper for CreateSessionFromAuthTokenResult with ApiResult as parent mapper.
 */
public final class CreateSessionFromAuthTokenResult$$JsonObjectMapper extends JsonMapper<CreateSessionFromAuthTokenResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public CreateSessionFromAuthTokenResult parse(JsonParser jsonParser) throws IOException {
    CreateSessionFromAuthTokenResult instance = new CreateSessionFromAuthTokenResult();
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
  public void parseField(CreateSessionFromAuthTokenResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("rsid".equals(fieldName)) {
      instance.sessionId = jsonParser.getValueAsString(null);
    }
    else {
      // Every key except "rsid" is handed to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CreateSessionFromAuthTokenResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String value2 = object.sessionId;
    if (value2 != null) {
      jsonGenerator.writeStringField("rsid", value2);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
