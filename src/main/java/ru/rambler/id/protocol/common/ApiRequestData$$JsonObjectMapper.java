/*
 * Maps the two rate-limit pass fields of ApiRequestData to and from the JSON keys __rlPassId and
 * __rlPassValue. Subclass mappers call parseField for keys they do not recognise. They also call
 * serialize with writeStartAndEnd false, which appends these keys inside an object the subclass
 * mapper has already opened.
 */
package ru.rambler.id.protocol.common;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

public final class ApiRequestData$$JsonObjectMapper extends JsonMapper<ApiRequestData> {
    @Override
    public ApiRequestData parse(JsonParser jp)
            throws IOException {
        // The class is abstract, so no instance can be built here; parse always returns null, and
        // only parseField and serialize do real work.
        ApiRequestData object = null;
        return object;
    }

    @Override
    public void parseField(ApiRequestData instance, String fieldName, JsonParser jp)
            throws IOException {
        if ("__rlPassId".equals(fieldName)) {
            instance.rateLimitPassId = jp.getValueAsString((String)null);
        } else if ("__rlPassValue".equals(fieldName)) {
            instance.rateLimitPassValue = jp.getValueAsString((String)null);
        }
    }

    @Override
    public void serialize(ApiRequestData object, JsonGenerator jgen,
            boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }

        if (object.rateLimitPassId != null) {
            jgen.writeStringField("__rlPassId", object.rateLimitPassId);
        }
        if (object.rateLimitPassValue != null) {
            jgen.writeStringField("__rlPassValue", object.rateLimitPassValue);
        }
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
