/*
 * Reads and writes ProlongateResult as JSON, where the only own key is "ttl". parse walks the
 * object, and parseField sends every other key to the shared ApiResult mapper. serialize writes
 * ttl when set and then has the ApiResult mapper add its fields to the same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class ProlongateResult$$JsonObjectMapper extends JsonMapper<ProlongateResult> {

    public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

@Override
  public ProlongateResult parse(JsonParser jsonParser) throws IOException {
    ProlongateResult instance = new ProlongateResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object yields null instead of an empty instance.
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
  public void parseField(ProlongateResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ttl".equals(fieldName)) {
      // A JSON null keeps ttl null, and any other token is read as a long and boxed, so "ttl":
      // 3600 gives ttl = 3600L.
      instance.ttl = (Long) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ProlongateResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    if (object.ttl != null) {
      jsonGenerator.writeNumberField("ttl", object.ttl);
    }

    // false keeps the parent's fields inside the object opened above, after ttl.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
