package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import unnamed.a;
import unnamed.ac;
import unnamed.ae;
import unnamed.ag;
import unnamed.b;

public final class AttachPhoneData$$JsonObjectMapper extends a<AttachPhoneData> {
    /**
     * Keys not handled here go to the base mapper, which handles the rate-limit pass pair.
     */
    private static final a<ApiRequestData> parentObjectMapper = b.b(ApiRequestData.class);

    @Override
    public AttachPhoneData parse(ae jp)
            throws IOException {
        AttachPhoneData object = new AttachPhoneData();
        if (jp.c() == null) {
            jp.a();
        }
        // A non-object value is skipped and gives null, not an empty request.
        if (jp.c() != ag.START_OBJECT) {
            jp.b();
            return null;
        }
        // Each field is read, filled, then any nested remainder is skipped before the next name.
        while (jp.a() != ag.END_OBJECT) {
            String fieldName = jp.d();
            jp.a();
            parseField(object, fieldName, jp);
            jp.b();
        }
        return object;
    }

    @Override
    public void parseField(AttachPhoneData instance, String fieldName, ae jp)
            throws IOException {
        if ("__rpcOrderId".equals(fieldName)) {
            instance.rpcOrderId = jp.a((String)null);
        } else if ("__rpcOrderValue".equals(fieldName)) {
            instance.rpcOrderValue = jp.a((String)null);
        } else if ("rsid".equals(fieldName)) {
            // The JSON key for sessionId is "rsid".
            instance.sessionId = jp.a((String)null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    @Override
    public void serialize(AttachPhoneData object, ac jgen,
            boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jgen.c();
        }

        if (object.rpcOrderId != null) {
            jgen.a("__rpcOrderId", object.rpcOrderId);
        }
        if (object.rpcOrderValue != null) {
            jgen.a("__rpcOrderValue", object.rpcOrderValue);
        }
        if (object.sessionId != null) {
            jgen.a("rsid", object.sessionId);
        }
        // Base fields are appended inside the same object, so writeStartAndEnd is false.
        parentObjectMapper.serialize(object, jgen, false);
        if (writeStartAndEnd) {
            jgen.d();
        }
    }
}
