/*
 * Converts SessionData to and from JSON, with the session id carried under the key rsid. parse
 * requires an object and returns null for anything else. parseField fills sessionId from rsid and
 * forwards other keys to the ApiRequestData mapper. serialize writes rsid when it is set, then
 * lets the parent add its fields to the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class SessionData$$JsonObjectMapper extends JsonMapper<SessionData> {
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public SessionData parse(JsonParser jsonParser) throws IOException {
    SessionData instance = new SessionData();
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
  public void parseField(SessionData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("rsid".equals(fieldName)) {
      // The key is rsid while the field is sessionId, so this mapper and the field's annotation
      // must use the same key.
      instance.sessionId = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SessionData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.sessionId != null) {
      jsonGenerator.writeStringField("rsid", object.sessionId);
    }

    // Inherited fields are written inside the object this method may have opened.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
