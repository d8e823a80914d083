/*
 * Converts EmailValidationData to and from a JSON object with the keys email, method and template.
 * Any other key, and the fields inherited from ApiRequestData, go to the ApiRequestData mapper.
 * parse walks the object one key at a time and calls parseField for each, and serialize writes the
 * three strings before the parent mapper appends its own fields to the same object.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

public final class EmailValidationData$$JsonObjectMapper extends JsonMapper<EmailValidationData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public EmailValidationData parse(JsonParser jsonParser) throws IOException {
    EmailValidationData instance = new EmailValidationData();
    // A fresh parser has no current token yet, so it is advanced once. A parser that an enclosing
    // mapper has already placed on a value is left where it is.
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    // Any input other than an object, such as a JSON null or an array, yields null rather than an
    // empty instance. skipChildren moves past an array so that the caller's parser stays aligned.
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array that the field handler did not consume, so that the next
      // nextToken lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EmailValidationData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else if ("method".equals(fieldName)) {
      instance.method = jsonParser.getValueAsString(null);
    } else if ("template".equals(fieldName)) {
      instance.template = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EmailValidationData object, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    if (object.email != null) {
      jsonWriter.writeStringField("email", object.email);
    }
    if (object.method != null) {
      jsonWriter.writeStringField("method", object.method);
    }
    if (object.template != null) {
      jsonWriter.writeStringField("template", object.template);
    }
    // Passing false makes the parent write its fields inside this object instead of opening a new
    // one. An instance with only email set writes {"email":...} followed by the parent's fields.
    parentObjectMapper.serialize(object, jsonWriter, false);
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
