/*
 * Maps SessionData to and from JSON, using the key rsid for sessionId and passing every other
 * field to the ApiRequestData mapper. parse fills a fresh instance from a JSON object without
 * checking the id, so a missing or empty rsid is accepted on input. serialize first runs the
 * instance's onPreSerialize check, so a null or empty id fails before any token is written. It
 * then writes rsid and the parent's fields inside one object.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class SessionData$$JsonObjectMapper extends JsonMapper<SessionData> {
  private static final JsonMapper<ApiRequestData> PARENTOBJECTMAPPER = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public SessionData parse(JsonParser jsonReader) throws IOException {
    SessionData instance = new SessionData();
    if (jsonReader.currentToken() == null) {
      jsonReader.nextToken();
    }
    // A non-object value is skipped and null is returned.
    if (jsonReader.currentToken() != JsonToken.START_OBJECT) {
      jsonReader.skipChildren();
      return null;
    }
    while (jsonReader.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonReader.getCurrentName();
      jsonReader.nextToken();
      parseField(instance, fieldName, jsonReader);
      // Skips any nested value that parseField left unread.
      jsonReader.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SessionData instance, String fieldName, JsonParser jsonReader) throws IOException {
    if ("rsid".equals(fieldName)) {
      instance.sessionId = jsonReader.getValueAsString(null);
    } else {
      PARENTOBJECTMAPPER.parseField(instance, fieldName, jsonReader);
    }
  }

  @Override
  public void serialize(SessionData object, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
    object.onPreSerialize();
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    if (object.sessionId != null) {
      jsonWriter.writeStringField("rsid", object.sessionId);
    }
    PARENTOBJECTMAPPER.serialize(object, jsonWriter, false);
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
