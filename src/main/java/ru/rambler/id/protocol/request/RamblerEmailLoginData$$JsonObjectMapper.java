package ru.rambler.id.protocol.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.ApiRequestData;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class RamblerEmailLoginData$$JsonObjectMapper extends JsonMapper<RamblerEmailLoginData> {
  /**
   * Keys unknown to this class are passed on to the ApiRequestData mapper.
   */
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public RamblerEmailLoginData parse(f4 jsonParser) throws IOException {
    RamblerEmailLoginData instance = new RamblerEmailLoginData();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // Non-object input yields null after the current value is skipped.
    if (jsonParser.e() != h4.START_OBJECT) {
      jsonParser.S();
      return null;
    }
    // Each key is read, then the parser is advanced to its value before dispatch.
    while (jsonParser.P() != h4.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.P();
      parseField(instance, fieldName, jsonParser);
      jsonParser.S();
    }
    return instance;
  }

  @Override
  public void parseField(RamblerEmailLoginData instance, String fieldName, f4 jsonParser) throws IOException {
    if ("create_web_token".equals(fieldName)) {
      // An explicit JSON null replaces the constructor default with null. That field is then left
      // out when serializing.
      instance.createWebToken = (jsonParser.e() != h4.VALUE_NULL) ? Integer.valueOf(jsonParser.F()) : null;
    } else if ("expire".equals(fieldName)) {
      instance.expire = (jsonParser.e() != h4.VALUE_NULL) ? Long.valueOf(jsonParser.I()) : null;
    } else if ("link_external_profile".equals(fieldName)) {
      instance.linkExternalAccount = (jsonParser.e() != h4.VALUE_NULL) ? Integer.valueOf(jsonParser.F()) : null;
    } else if ("login".equals(fieldName)) {
      instance.login = jsonParser.L(null);
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.L(null);
    } else {
      // Any other key, including base-class fields, is parsed by the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RamblerEmailLoginData object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    // Null fields are omitted rather than written as JSON null.
    if (object.createWebToken != null) {
      jsonGenerator.E("create_web_token", object.createWebToken);
    }
    if (object.expire != null) {
      jsonGenerator.F("expire", object.expire);
    }
    if (object.linkExternalAccount != null) {
      jsonGenerator.E("link_external_profile", object.linkExternalAccount);
    }
    if (object.login != null) {
      jsonGenerator.T("login", object.login);
    }
    if (object.password != null) {
      jsonGenerator.T("password", object.password);
    }
    // Base-class fields follow this class's own. False keeps the parent from writing extra object
    // braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
