/*
 * LoganSquare mapper for IsRegisteredData. It reads and writes login itself and leaves every other
 * field to the ApiRequestData mapper. Parsing runs field by field over one JSON object, and
 * serializing puts login first, then the base fields, into the same object.
 */
package ru.rambler.id.protocol.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

public final class IsRegisteredData$$JsonObjectMapper extends JsonMapper<IsRegisteredData> {
  /**
   * Base-class mapper, fetched once and used for inherited fields in both directions.
   */
  private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public IsRegisteredData parse(JsonParser jsonParser) throws IOException {
    IsRegisteredData instance = new IsRegisteredData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Input that is not an object, such as JSON null, gives null.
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
  public void parseField(IsRegisteredData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("login".equals(fieldName)) {
      // getValueAsString(null) turns a number into its text and a JSON null or nested value into
      // null.
      instance.login = jsonParser.getValueAsString(null);
    } else {
      // Unknown names are offered to the base mapper; if it ignores them, the loop skips their
      // values.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IsRegisteredData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // login is written only when set, so a null login leaves the key out entirely.
    if (object.login != null) {
      jsonGenerator.writeStringField("login", object.login);
    }
    // false writes the base fields into this object without braces of their own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
