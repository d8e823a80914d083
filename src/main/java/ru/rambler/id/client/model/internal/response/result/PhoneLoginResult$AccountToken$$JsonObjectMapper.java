/*
 * Reads and writes one AccountToken object. parse loops over the object's keys and lets parseField
 * fill accountName from "name" and authToken from "auth_token", and serialize writes whichever of
 * the two is not null.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class PhoneLoginResult$AccountToken$$JsonObjectMapper extends JsonMapper<PhoneLoginResult.AccountToken> {

@Override
  public PhoneLoginResult.AccountToken parse(JsonParser jsonParser) throws IOException {
    PhoneLoginResult.AccountToken instance = new PhoneLoginResult.AccountToken();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object token, such as a null inside the variants array, makes parse return null after
    // skipping it.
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
  public void parseField(PhoneLoginResult.AccountToken instance, String fieldName, JsonParser jsonParser) throws IOException {
    // There is no parent mapper here, so any other key is simply dropped, and parse's skipChildren
    // then passes over its value.
    if ("name".equals(fieldName)) {
      instance.accountName = jsonParser.getValueAsString(null);
    } else if ("auth_token".equals(fieldName)) {
      instance.authToken = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(PhoneLoginResult.AccountToken object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      // The PhoneLoginResult mapper passes true, so each token gets its own braces inside the
      // array.
      if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    if (object.accountName != null) {
      jsonGenerator.writeStringField("name", object.accountName);
    }
    if (object.authToken != null) {
      jsonGenerator.writeStringField("auth_token", object.authToken);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
