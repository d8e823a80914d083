package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import unnamed.a;
import unnamed.ac;
import unnamed.ae;
import unnamed.ag;
import unnamed.b;

public final class AuthExternalPasswordData$$JsonObjectMapper extends a<AuthExternalPasswordData> {
    /**
     * Only the rate-limit pass keys are handled by the parent mapper.
     */
    private static final a<ApiRequestData> parentObjectMapper = b.b(ApiRequestData.class);

    @Override
    public AuthExternalPasswordData parse(ae jp)
            throws IOException {
        AuthExternalPasswordData object = new AuthExternalPasswordData();
        if (jp.c() == null) {
            jp.a();
        }
        // Non-object input is skipped and returns null.
        if (jp.c() != ag.START_OBJECT) {
            jp.b();
            return null;
        }
        // Loop ends at the closing brace of this object; each value is skipped after it is read.
        while (jp.a() != ag.END_OBJECT) {
            String fieldName = jp.d();
            jp.a();
            parseField(object, fieldName, jp);
            jp.b();
        }
        return object;
    }

    @Override
    public void parseField(AuthExternalPasswordData instance, String fieldName, ae jp)
            throws IOException {
        if ("account_id".equals(fieldName)) {
            instance.accountId = jp.a((String)null);
        } else if ("expire".equals(fieldName)) {
            // JSON null gives a null expire; any other value is read as a long.
            instance.expire = (jp.c() != ag.VALUE_NULL) ? Long.valueOf(jp.n()) : null;
        } else if ("password".equals(fieldName)) {
            instance.password = jp.a((String)null);
        } else if ("provider".equals(fieldName)) {
            instance.provider = jp.a((String)null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    @Override
    public void serialize(AuthExternalPasswordData object, ac jgen,
            boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jgen.c();
        }

        if (object.accountId != null) {
            jgen.a("account_id", object.accountId);
        }
        if (object.expire != null) {
            jgen.a("expire", object.expire.longValue());
        }
        if (object.password != null) {
            jgen.a("password", object.password);
        }
        if (object.provider != null) {
            jgen.a("provider", object.provider);
        }
        // The parent writes into the same object, so it must not open or close one.
        parentObjectMapper.serialize(object, jgen, false);
        if (writeStartAndEnd) {
            jgen.d();
        }
    }
}
