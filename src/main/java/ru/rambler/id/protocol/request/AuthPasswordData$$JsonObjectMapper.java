package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import unnamed.a;
import unnamed.ac;
import unnamed.ae;
import unnamed.ag;
import unnamed.b;

public final class AuthPasswordData$$JsonObjectMapper extends a<AuthPasswordData> {
    /**
     * Reached only for keys this mapper does not match, so the rate-limit keys always go to the
     * shadowing fields.
     */
    private static final a<ApiRequestData> parentObjectMapper = b.b(ApiRequestData.class);

    @Override
    public AuthPasswordData parse(ae jp)
            throws IOException {
        AuthPasswordData object = new AuthPasswordData();
        if (jp.c() == null) {
            jp.a();
        }
        // Non-object input gives null.
        if (jp.c() != ag.START_OBJECT) {
            jp.b();
            return null;
        }
        while (jp.a() != ag.END_OBJECT) {
            String fieldName = jp.d();
            jp.a();
            parseField(object, fieldName, jp);
            jp.b();
        }
        return object;
    }

    @Override
    public void parseField(AuthPasswordData instance, String fieldName, ae jp)
            throws IOException {
        if ("expire".equals(fieldName)) {
            instance.expire = (jp.c() != ag.VALUE_NULL) ? Long.valueOf(jp.n()) : null;
        } else if ("login".equals(fieldName)) {
            instance.login = jp.a((String)null);
        } else if ("password".equals(fieldName)) {
            instance.password = jp.a((String)null);
        } else if ("__rlPassId".equals(fieldName)) {
            instance.rateLimitPassId = jp.a((String)null);
        } else if ("__rlPassValue".equals(fieldName)) {
            instance.rateLimitPassValue = jp.a((String)null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    @Override
    public void serialize(AuthPasswordData object, ac jgen,
            boolean writeStartAndEnd) throws IOException {
        // Validation runs first, so an invalid object throws before anything is written.
        object.onPreSerialize();
        if (writeStartAndEnd) {
            jgen.c();
        }

        if (object.expire != null) {
            jgen.a("expire", object.expire.longValue());
        }
        if (object.login != null) {
            jgen.a("login", object.login);
        }
        if (object.password != null) {
            jgen.a("password", object.password);
        }
        // The subclass fields are written here; the parent then writes the base copies, which are
        // normally null and left out.
        if (object.rateLimitPassId != null) {
            jgen.a("__rlPassId", object.rateLimitPassId);
        }
        if (object.rateLimitPassValue != null) {
            jgen.a("__rlPassValue", object.rateLimitPassValue);
        }
        parentObjectMapper.serialize(object, jgen, false);
        if (writeStartAndEnd) {
            jgen.d();
        }
    }
}
