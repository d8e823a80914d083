/*
 * Maps AttachPhoneData to JSON, with sessionId under "rsid" and the order fields under their
 * prefixed names. Anything else goes to the shared ApiRequestData mapper, which also adds the
 * rate-limit pass keys. Null fields are left out rather than written as JSON null.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public final class AttachPhoneData$$JsonObjectMapper extends JsonMapper<AttachPhoneData> {
  // Looked up once when the class loads, and used for the inherited fields on both parse and
  // serialize.
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public AttachPhoneData parse(f4 jsonParser) throws IOException {
    AttachPhoneData instance = new AttachPhoneData();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    // Input that is not an object yields null rather than an empty instance.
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
  public void parseField(AttachPhoneData instance, String fieldName, f4 jsonParser) throws IOException {
    if ("__rpcOrderId".equals(fieldName)) {
      instance.rpcOrderId = jsonParser.L(null);
    } else if ("__rpcOrderValue".equals(fieldName)) {
      instance.rpcOrderValue = jsonParser.L(null);
    } else if ("rsid".equals(fieldName)) {
      instance.sessionId = jsonParser.L(null);
    } else {
      // Only names not matched above reach the parent, so "__rlPassId" and "__rlPassValue" are set
      // there and any other name is ignored.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AttachPhoneData object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }

    if (object.rpcOrderId != null) {
      jsonGenerator.T("__rpcOrderId", object.rpcOrderId);
    }

    if (object.rpcOrderValue != null) {
      jsonGenerator.T("__rpcOrderValue", object.rpcOrderValue);
    }

    if (object.sessionId != null) {
      jsonGenerator.T("rsid", object.sessionId);
    }

    // Passing false stops the parent from opening its own object, so its keys follow "rsid" in the
    // same object, e.g. {"__rpcOrderId":"a","rsid":"s","__rlPassId":"p"} when rpcOrderValue is
    // null.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
