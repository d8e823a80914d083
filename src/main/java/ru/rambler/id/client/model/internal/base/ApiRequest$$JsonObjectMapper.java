/*
 * Reads and writes ApiRequest as JSON through the LoganSquare JsonMapper contract. Parsing fills
 * only the method name. Serialize writes "method", then "params" through RequestTypeConverter,
 * then "rpc", so a request that is parsed and serialized again keeps only its method plus the
 * field defaults.
 */
package ru.rambler.id.client.model.internal.base;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import ru.rambler.id.lib.protocol.converter.RequestTypeConverter;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public final class ApiRequest$$JsonObjectMapper extends JsonMapper<ApiRequest> {
  public static final RequestTypeConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_REQUESTTYPECONVERTER = new RequestTypeConverter();

  @Override
  public ApiRequest parse(f4 jsonParser) throws IOException {
    ApiRequest instance = new ApiRequest();
    // When e() returns null, P() is called once so the START_OBJECT check below has a value to
    // compare.
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // Any value other than h4.START_OBJECT gets one S() call and a null result instead of an
    // instance.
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
  public void parseField(ApiRequest instance, String fieldName, f4 jsonParser) throws IOException {
    // Only "method" is read here; "rpc" and "params" are ignored for parsing on ApiRequest, so any
    // other name is left to the S() call in parse.
    if ("method".equals(fieldName)) {
      instance.setMethod(jsonParser.L(null));
    }
  }

  @Override
  public void serialize(ApiRequest object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }

    if (object.getMethod() != null) {
      jsonGenerator.T("method", object.getMethod());
    }

    // The converter is called even when realParams is null; what it writes then is up to
    // RequestTypeConverter.
    RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_REQUESTTYPECONVERTER.serialize(object.getRealParams(), "params", true, jsonGenerator);
    // rpcVersion defaults to "2.0" and its setter ignores its argument, so "rpc" is written unless
    // the public field is set to null directly.
    if (object.getRpcVersion() != null) {
      jsonGenerator.T("rpc", object.getRpcVersion());
    }
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
