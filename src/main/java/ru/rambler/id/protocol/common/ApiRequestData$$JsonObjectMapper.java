package ru.rambler.id.protocol.common;

import java.io.IOException;

import unnamed.a;
import unnamed.ac;
import unnamed.ae;

/**
 * Mapper for the abstract base: it only serializes and parses the two shared keys for subclass
 * mappers.
 */
public final class ApiRequestData$$JsonObjectMapper extends a<ApiRequestData> {
    @Override
    public ApiRequestData parse(ae jp)
            throws IOException {
        // The base type is abstract and cannot be built, so parse always returns null.
        ApiRequestData object = null;
        return object;
    }

    @Override
    public void parseField(ApiRequestData instance, String fieldName, ae jp)
            throws IOException {
        // Unknown field names are ignored here, which ends the delegation chain from subclass
        // mappers.
        if ("__rlPassId".equals(fieldName)) {
            instance.rateLimitPassId = jp.a((String)null);
        } else if ("__rlPassValue".equals(fieldName)) {
            instance.rateLimitPassValue = jp.a((String)null);
        }
    }

    @Override
    public void serialize(ApiRequestData object, ac jgen,
            boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jgen.c();
        }

        // Null fields are left out of the output rather than written as JSON null.
        if (object.rateLimitPassId != null) {
            jgen.a("__rlPassId", object.rateLimitPassId);
        }
        if (object.rateLimitPassValue != null) {
            jgen.a("__rlPassValue", object.rateLimitPassValue);
        }
        if (writeStartAndEnd) {
            jgen.d();
        }
    }
}
