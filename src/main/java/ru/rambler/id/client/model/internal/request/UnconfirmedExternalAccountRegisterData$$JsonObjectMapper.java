/*
 * Reads and writes UnconfirmedExternalAccountRegisterData, which adds only an "email" key. Every
 * other key goes to the ExternalAccountRegisterData mapper, and through it to whatever that class
 * inherits. parse fills a fresh instance key by key through parseField. serialize writes email if
 * it is set and then lets the parent add its fields inside the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class UnconfirmedExternalAccountRegisterData$$JsonObjectMapper extends JsonMapper<UnconfirmedExternalAccountRegisterData> {
  /**
   * The parent here is ExternalAccountRegisterData, not ApiRequestData. That matches the model's
   * superclass, so the registration fields are handled one level up.
   */
  public static final JsonMapper<ExternalAccountRegisterData> parentObjectMapper = LoganSquare.mapperFor(ExternalAccountRegisterData.class);

  @Override
  public UnconfirmedExternalAccountRegisterData parse(f4 jsonParser) throws IOException {
    UnconfirmedExternalAccountRegisterData instance = new UnconfirmedExternalAccountRegisterData();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    if (jsonParser.e() != h4.START_OBJECT) {
      jsonParser.S();
      return null;
    }
    while (jsonParser.P() != h4.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.P();
      parseField(instance, fieldName, jsonParser);
      jsonParser.S();
    }
    return instance;
  }

  @Override
  public void parseField(UnconfirmedExternalAccountRegisterData instance, String fieldName, f4 jsonParser) throws IOException {
    if ("email".equals(fieldName)) {
      instance.email = jsonParser.L(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UnconfirmedExternalAccountRegisterData object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    // A missing email produces an object containing only the parent's fields.
    if (object.email != null) {
      jsonGenerator.T("email", object.email);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
