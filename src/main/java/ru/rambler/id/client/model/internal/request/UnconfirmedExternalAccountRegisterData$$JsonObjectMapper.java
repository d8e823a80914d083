package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class UnconfirmedExternalAccountRegisterData$$JsonObjectMapper extends JsonMapper<UnconfirmedExternalAccountRegisterData> {
  /**
   * The parent here is ExternalAccountRegisterData, so its fields are parsed and written through
   * its mapper.
   */
  public static final JsonMapper<ExternalAccountRegisterData> parentObjectMapper = LoganSquare.mapperFor(ExternalAccountRegisterData.class);

  @Override
  public UnconfirmedExternalAccountRegisterData parse(JsonParser jsonParser) throws IOException {
    UnconfirmedExternalAccountRegisterData instance = new UnconfirmedExternalAccountRegisterData();
    // Advances onto the first token when none is current.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and parse returns null.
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
  public void parseField(UnconfirmedExternalAccountRegisterData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else {
      // Every key but email goes to the parent mapper, including those it may pass further up.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UnconfirmedExternalAccountRegisterData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }
    // The parent writes into this already open object, so false is passed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
