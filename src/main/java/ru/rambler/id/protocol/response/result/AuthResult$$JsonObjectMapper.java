/*
 * Reads and writes an AuthResult as a JSON object: the rsid key fills sessionId, and every other
 * key is handed to the ApiResult mapper so the base fields come from the same object. On write,
 * sessionId is emitted first when set, then the ApiResult fields go into the same braces.
 */
package ru.rambler.id.protocol.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiResult;

public final class AuthResult$$JsonObjectMapper extends JsonMapper<AuthResult> {
  /**
   * Looked up once for the class; parseField and serialize delegate to it for everything
   * AuthResult does not declare itself.
   */
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public AuthResult parse(JsonParser jsonParser) throws IOException {
    AuthResult instance = new AuthResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty result.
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
  public void parseField(AuthResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("rsid".equals(fieldName)) {
      instance.sessionId = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AuthResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.sessionId != null) {
      jsonGenerator.writeStringField("rsid", object.sessionId);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
