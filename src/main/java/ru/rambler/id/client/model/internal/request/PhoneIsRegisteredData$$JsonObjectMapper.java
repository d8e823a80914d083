/*
 * Maps PhoneIsRegisteredData to a JSON object with a single phone string, plus the ApiRequestData
 * fields that the parent mapper reads and writes inside the same braces. parse returns null for a
 * non-object, and otherwise sends each key to parseField, which keeps phone and passes all other
 * keys on.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class PhoneIsRegisteredData$$JsonObjectMapper extends JsonMapper<PhoneIsRegisteredData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public PhoneIsRegisteredData parse(JsonParser jsonParser) throws IOException {
    PhoneIsRegisteredData instance = new PhoneIsRegisteredData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped whole and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left unread so that the next turn starts at a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PhoneIsRegisteredData instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("phone".equals(fieldName)) {
      // A JSON null, or a value with no string form, leaves phone null.
      instance.phone = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PhoneIsRegisteredData object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null phone is omitted rather than written as a JSON null.
    if (object.phone != null) {
      jsonGenerator.writeStringField("phone", object.phone);
    }
    // false keeps the parent's fields in this object instead of opening a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
