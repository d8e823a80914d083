/*
 * Reads and writes PhoneValidationData as a JSON object with the string keys method, phone and
 * template. Any other key is passed to the ApiRequestData mapper, so the inherited fields are
 * filled as well. parse places the parser on the opening brace and then loops key by key into
 * parseField until the closing brace. serialize mirrors this, with the parent mapper writing last.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

public final class PhoneValidationData$$JsonObjectMapper extends JsonMapper<PhoneValidationData> {
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public PhoneValidationData parse(JsonParser jsonParser) throws IOException {
    PhoneValidationData instance = new PhoneValidationData();
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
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
  public void parseField(PhoneValidationData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("method".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null and for an object or array value, so
      // such a value clears the field instead of failing.
      instance.method = jsonParser.getValueAsString(null);
    } else if ("phone".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString(null);
    } else if ("template".equals(fieldName)) {
      instance.template = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PhoneValidationData object, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    // Null strings are left out of the output, so an instance with only phone set writes just
    // {"phone":...} plus the parent's fields.
    if (object.method != null) {
      jsonWriter.writeStringField("method", object.method);
    }
    if (object.phone != null) {
      jsonWriter.writeStringField("phone", object.phone);
    }
    if (object.template != null) {
      jsonWriter.writeStringField("template", object.template);
    }
    parentObjectMapper.serialize(object, jsonWriter, false);
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
