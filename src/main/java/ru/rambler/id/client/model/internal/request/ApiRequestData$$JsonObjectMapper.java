/*
 * Handles the two rate-limit pass keys shared by ApiRequestData subclasses. The subclass mappers
 * shown delegate unknown field names to parseField and call serialize to add these keys inside
 * their own object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public final class ApiRequestData$$JsonObjectMapper extends JsonMapper<ApiRequestData> {

  @Override
  public ApiRequestData parse(f4 jsonParser) throws IOException {
    // Always returns null because the class is abstract; the subclass mappers shown use only
    // parseField and serialize.
    return null;
  }

  @Override
  public void parseField(ApiRequestData instance, String fieldName, f4 jsonParser) throws IOException {
    // Names other than these two are ignored, with no error.
    if ("__rlPassId".equals(fieldName)) {
      instance.rateLimitPassId = jsonParser.L(null);
    } else if ("__rlPassValue".equals(fieldName)) {
      instance.rateLimitPassValue = jsonParser.L(null);
    }
  }

  @Override
  public void serialize(ApiRequestData object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }

    if (object.rateLimitPassId != null) {
      jsonGenerator.T("__rlPassId", object.rateLimitPassId);
    }

    if (object.rateLimitPassValue != null) {
      jsonGenerator.T("__rlPassValue", object.rateLimitPassValue);
    }
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
