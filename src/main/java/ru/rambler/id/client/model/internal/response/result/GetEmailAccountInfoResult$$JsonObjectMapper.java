package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class GetEmailAccountInfoResult$$JsonObjectMapper extends JsonMapper<GetEmailAccountInfoResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public GetEmailAccountInfoResult parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, but it is dropped when the input is not an
    // object.
    GetEmailAccountInfoResult instance = new GetEmailAccountInfoResult();
    // A fresh parser has no current token yet, so it is advanced once to reach the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any non-object value, including JSON null, is skipped whole and yields null rather than an
      // empty result.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value so that parseField reads the value, not the name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested structure the field handler left unread, so the loop resumes at the next
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetEmailAccountInfoResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("domainIsTrusted".equals(fieldName)) {
      instance.domainIsTrusted = jsonParser.getValueAsInt();
    } else if ("error".equals(fieldName)) {
      instance.error = jsonParser.getValueAsString(null);
    } else if ("exists".equals(fieldName)) {
      instance.exists = jsonParser.getValueAsBoolean();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else {
      // Unknown names fall through to the ApiResult mapper, which handles the shared fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetEmailAccountInfoResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, so an unset exists appears as false and domainIsTrusted
    // as 0.
    jsonGenerator.writeNumberField("domainIsTrusted", object.domainIsTrusted);
    if (object.error != null) {
      jsonGenerator.writeStringField("error", object.error);
    }
    jsonGenerator.writeBooleanField("exists", object.exists);
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    // Passes false so the parent's fields go into this same object without another pair of braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
