/*
 * Maps IsRegisteredData to a JSON object holding a login string plus the ApiRequestData fields.
 * The parent mapper reads and writes those fields inside the same object. parse returns null for
 * anything but an object and otherwise routes each key through parseField.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class IsRegisteredData$$JsonObjectMapper extends JsonMapper<IsRegisteredData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public IsRegisteredData parse(JsonParser jsonParser) throws IOException {
    IsRegisteredData instance = new IsRegisteredData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object input is skipped whole and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left unread so that the next turn reads a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(IsRegisteredData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("login".equals(fieldName)) {
      // A JSON null login parses as null; keys other than login go to the parent.
      instance.login = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IsRegisteredData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null login is omitted from the output.
    if (object.login != null) {
      jsonGenerator.writeStringField("login", object.login);
    }

    // false keeps the parent's fields inside this object instead of a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
