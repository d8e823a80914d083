/*
 * Converts RateLimitPassData to and from JSON with a streaming Jackson parser and generator. parse
 * checks for a JSON object, then hands each field to parseField. parseField fills captchaConfig
 * through the nested config mapper, method as a string, and params from the JSON key "parameters";
 * any other name goes to the ApiRequestData mapper. serialize writes the same three fields,
 * leaving out any that are null, then lets the parent mapper add its fields inside the same
 * object. The three mappers in static fields are looked up once and shared by every call.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class RateLimitPassData$$JsonObjectMapper extends JsonMapper<RateLimitPassData> {
  private static final JsonMapper<RateLimitPassData.CaptchaConfig> CAPTCHACONFIG__JSONOBJECTMAPPER = LoganSquare.mapperFor(RateLimitPassData.CaptchaConfig.class);
  /**
   * This is the mapper LoganSquare gives for Object; it handles each value inside "parameters",
   * whose types are not fixed.
   */
  private static final JsonMapper<Object> SE_RAMBLER_ID_PROTOCOL_REQUEST_UNTYPEDOBJECT__JSONOBJECTMAPPER = LoganSquare.mapperFor(java.lang.Object.class);
  private static final JsonMapper<ApiRequestData> PARENTOBJECTMAPPER = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public RateLimitPassData parse(JsonParser jsonReader) throws IOException {
    // The instance is created before the token check, so for non-object input it is simply
    // dropped.
    RateLimitPassData instance = new RateLimitPassData();
    // A fresh parser has no current token, so it is advanced once. A parser already on a value, as
    // when this mapper is handed a nested object, stays where it is.
    if (jsonReader.currentToken() == null) {
      jsonReader.nextToken();
    }
    // Any non-object value, such as a JSON null or an array, is skipped whole and yields null
    // instead of an empty instance.
    if (jsonReader.currentToken() != JsonToken.START_OBJECT) {
      jsonReader.skipChildren();
      return null;
    }
    while (jsonReader.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonReader.getCurrentName();
      // Moves from the field name to its value, so parseField reads the value token.
      jsonReader.nextToken();
      parseField(instance, fieldName, jsonReader);
      // Skips the rest of any object or array value that parseField did not consume, keeping the
      // loop on field names; for scalars and fully read structures it does nothing.
      jsonReader.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RateLimitPassData instance, String fieldName, JsonParser jsonReader) throws IOException {
    if ("captchaConfig".equals(fieldName)) {
      instance.captchaConfig = CAPTCHACONFIG__JSONOBJECTMAPPER.parse(jsonReader);
    } else if ("method".equals(fieldName)) {
      // A JSON null gives null, and a number or boolean comes back as its text.
      instance.method = jsonReader.getValueAsString(null);
    } else if ("parameters".equals(fieldName)) {
      // Example: {"a": null, "b": 2} gives a map of a to null and b to whatever the Object mapper
      // returns for 2. A non-object value, JSON null included, leaves params null.
      if (jsonReader.currentToken() == JsonToken.START_OBJECT) {
        java.util.HashMap<String,Object> tempMap = new java.util.HashMap<String,Object>();
        while (jsonReader.nextToken() != JsonToken.END_OBJECT) {
          String key = jsonReader.getCurrentName();
          jsonReader.nextToken();
          // A JSON null is stored as a null entry without going through the Object mapper.
          if (jsonReader.currentToken() == JsonToken.VALUE_NULL) {
            tempMap.put(key, null);
            continue;
          }
          tempMap.put(key, SE_RAMBLER_ID_PROTOCOL_REQUEST_UNTYPEDOBJECT__JSONOBJECTMAPPER.parse(jsonReader));
        }
        instance.params = tempMap;
      } else {
        instance.params = null;
      }
    } else {
      // Names other than the three handled above go to the ApiRequestData mapper for the inherited
      // fields.
      PARENTOBJECTMAPPER.parseField(instance, fieldName, jsonReader);
    }
  }

  @Override
  public void serialize(RateLimitPassData object, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
    // The caller passes false when it has already opened the object, as this method does for its
    // parent mapper; the fields are then added without new braces.
    if (writeStartAndEnd) {
      jsonWriter.writeStartObject();
    }
    if (object.captchaConfig != null) {
      jsonWriter.writeFieldName("captchaConfig");
      // true makes the config mapper write its own braces, so the config becomes a nested object.
      CAPTCHACONFIG__JSONOBJECTMAPPER.serialize(object.captchaConfig, jsonWriter, true);
    }
    if (object.method != null) {
      jsonWriter.writeStringField("method", object.method);
    }
    // The field is named params in Java but written under the key "parameters", which is the key
    // parseField reads back.
    java.util.Map<String,Object> tempMap = object.params;
    if (tempMap != null) {
      jsonWriter.writeFieldName("parameters");
      jsonWriter.writeStartObject();
      for (java.util.Map.Entry<String, Object> entry : tempMap.entrySet()) {
        jsonWriter.writeFieldName(entry.getKey().toString());
        // A null value writes the field name followed by a JSON null.
        if (entry.getValue() != null) {
          SE_RAMBLER_ID_PROTOCOL_REQUEST_UNTYPEDOBJECT__JSONOBJECTMAPPER.serialize(entry.getValue(), jsonWriter, false);
        } else {
          jsonWriter.writeNull();
        }
      }
      jsonWriter.writeEndObject();
    }
    // Parent fields come last and share these braces, hence false.
    PARENTOBJECTMAPPER.serialize(object, jsonWriter, false);
    if (writeStartAndEnd) {
      jsonWriter.writeEndObject();
    }
  }
}
