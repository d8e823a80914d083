/*
 * Maps AuthResult.Session to and from JSON. parse loops over the keys of one object, and
 * parseField assigns the matching field. A key with no matching branch leaves the instance
 * untouched, because Session declares no superclass and there is no parent mapper to forward to.
 * String fields are read with L(null); the Integer and Long fields are set to null on
 * h4.VALUE_NULL and are otherwise read with F() or I(). serialize writes each non-null field under
 * the same key parseField reads it from.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class AuthResult$Session$$JsonObjectMapper extends JsonMapper<AuthResult.Session> {
  @Override
  public AuthResult.Session parse(f4 jsonParser) throws IOException {
    AuthResult.Session instance = new AuthResult.Session();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // A non-object value, JSON null included, gives a null Session, which AuthResult then stores
    // as it is.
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
  public void parseField(AuthResult.Session instance, String fieldName, f4 jsonParser) throws IOException {
    // Keys are matched exactly and case-sensitively with String.equals, so a key spelt any other
    // way is not stored.
    if ("creds_type".equals(fieldName)) {
      instance.credsType = jsonParser.L(null);
    }
    else if ("creds_uid".equals(fieldName)) {
      instance.credsUid = jsonParser.L(null);
    }
    else if ("firstname".equals(fieldName)) {
      instance.firstName = jsonParser.L(null);
    }
    else if ("foreign_user".equals(fieldName)) {
      // The VALUE_NULL check keeps an explicit null from being read by F(); foreignUser stays null
      // instead, the same as when the key is missing from a fresh instance.
      instance.foreignUser = jsonParser.e() != h4.VALUE_NULL ? jsonParser.F() : null;
    }
    else if ("lastname".equals(fieldName)) {
      instance.lastName = jsonParser.L(null);
    }
    else if ("login".equals(fieldName)) {
      instance.login = jsonParser.L(null);
    }
    else if ("login_ip".equals(fieldName)) {
      instance.loginIp = jsonParser.L(null);
    }
    else if ("login_time".equals(fieldName)) {
      // login_time, time, ttd and ttl are Long fields and go through I() behind the same null
      // guard.
      instance.loginTime = jsonParser.e() != h4.VALUE_NULL ? jsonParser.I() : null;
    }
    else if ("name".equals(fieldName)) {
      instance.name = jsonParser.L(null);
    }
    else if ("provider".equals(fieldName)) {
      instance.provider = jsonParser.L(null);
    }
    else if ("rkey".equals(fieldName)) {
      instance.rkey = jsonParser.L(null);
    }
    else if ("_session_id".equals(fieldName)) {
      // Read from "_session_id", a different key from the "rsid" that fills AuthResult.sessionId.
      instance.sessionId = jsonParser.L(null);
    }
    else if ("time".equals(fieldName)) {
      instance.time = jsonParser.e() != h4.VALUE_NULL ? jsonParser.I() : null;
    }
    else if ("ttd".equals(fieldName)) {
      instance.ttd = jsonParser.e() != h4.VALUE_NULL ? jsonParser.I() : null;
    }
    else if ("ttl".equals(fieldName)) {
      instance.ttl = jsonParser.e() != h4.VALUE_NULL ? jsonParser.I() : null;
    }
  }

  @Override
  public void serialize(AuthResult.Session object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller must have opened the enclosing object and must
    // close it; AuthResult passes true, so a session is written as its own nested object.
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    // Each field is written only when non-null, so an unset field produces no key. For example, a
    // Session with only login set writes just the login key between P() and f().
    String value2 = object.credsType;
    if (value2 != null) {
      jsonGenerator.T("creds_type", value2);
    }
    String value3 = object.credsUid;
    if (value3 != null) {
      jsonGenerator.T("creds_uid", value3);
    }
    String value4 = object.firstName;
    if (value4 != null) {
      jsonGenerator.T("firstname", value4);
    }
    Integer value5 = object.foreignUser;
    if (value5 != null) {
      jsonGenerator.E("foreign_user", value5);
    }
    String value6 = object.lastName;
    if (value6 != null) {
      jsonGenerator.T("lastname", value6);
    }
    String value7 = object.login;
    if (value7 != null) {
      jsonGenerator.T("login", value7);
    }
    String value8 = object.loginIp;
    if (value8 != null) {
      jsonGenerator.T("login_ip", value8);
    }
    Long value9 = object.loginTime;
    if (value9 != null) {
      // Long fields are written with F() and the Integer field with E(), matching the I() and F()
      // reads in parseField.
      jsonGenerator.F("login_time", value9);
    }
    String value10 = object.name;
    if (value10 != null) {
      jsonGenerator.T("name", value10);
    }
    String value11 = object.provider;
    if (value11 != null) {
      jsonGenerator.T("provider", value11);
    }
    String value12 = object.rkey;
    if (value12 != null) {
      jsonGenerator.T("rkey", value12);
    }
    String value13 = object.sessionId;
    if (value13 != null) {
      jsonGenerator.T("_session_id", value13);
    }
    Long value14 = object.time;
    if (value14 != null) {
      jsonGenerator.F("time", value14);
    }
    Long value15 = object.ttd;
    if (value15 != null) {
      jsonGenerator.F("ttd", value15);
    }
    Long value16 = object.ttl;
    if (value16 != null) {
      jsonGenerator.F("ttl", value16);
    }
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
