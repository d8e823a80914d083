/*
 * Reads and writes PhoneValidationData as JSON. parse requires the current or first token to be an
 * object, returns null otherwise, and feeds each key and value to parseField. There, method, phone
 * and template are read as strings and every other key goes to the ApiRequestData mapper.
 * serialize writes only the non-null strings and then the parent's fields, inside one optional
 * pair of braces.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class PhoneValidationData$$JsonObjectMapper extends JsonMapper<PhoneValidationData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public PhoneValidationData parse(JsonParser jsonParser) throws IOException {
    PhoneValidationData instance = new PhoneValidationData();
    // Steps onto the first token only when the parser has not been advanced yet.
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
      // Skips any nested object or array left unread, which keeps the loop aligned on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PhoneValidationData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("method".equals(fieldName)) {
      // A JSON null comes back as the null default given here, so the field is cleared. An absent
      // key leaves the field untouched.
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
  public void serialize(PhoneValidationData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out entirely rather than written as JSON null, so an empty instance
    // produces only the parent's fields.
    if (object.method != null) {
      jsonGenerator.writeStringField("method", object.method);
    }
    if (object.phone != null) {
      jsonGenerator.writeStringField("phone", object.phone);
    }
    if (object.template != null) {
      jsonGenerator.writeStringField("template", object.template);
    }

    // The parent writes into the object that is already open, which is why it gets false.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
