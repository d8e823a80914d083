package ru.rambler.id.protocol.common;

import java.io.IOException;

import unnamed.a;
import unnamed.ac;
import unnamed.ae;
import unnamed.ag;

public final class ApiSchemaElement$$JsonObjectMapper extends a<ApiSchemaElement> {
    @Override
    public ApiSchemaElement parse(ae jp)
            throws IOException {
        ApiSchemaElement object = new ApiSchemaElement();
        // With no current token the parser is first advanced, so parsing works both at the stream
        // start and mid-stream.
        if (jp.c() == null) {
            jp.a();
        }
        // Anything but an object is skipped and yields null instead of an empty element.
        if (jp.c() != ag.START_OBJECT) {
            jp.b();
            return null;
        }
        // Each pass reads a field name, steps onto its value, fills the field, then skips any
        // remaining nested content.
        while (jp.a() != ag.END_OBJECT) {
            String fieldName = jp.d();
            jp.a();
            parseField(object, fieldName, jp);
            jp.b();
        }
        return object;
    }

    @Override
    public void parseField(ApiSchemaElement instance, String fieldName, ae jp)
            throws IOException {
        // An explicit JSON null clears the bound; otherwise the value is read as an int.
        if ("@max".equals(fieldName)) {
            instance.maximum = (jp.c() != ag.VALUE_NULL) ? Integer.valueOf(jp.m()) : null;
        } else if ("@min".equals(fieldName)) {
            instance.minimum = (jp.c() != ag.VALUE_NULL) ? Integer.valueOf(jp.m()) : null;
        } else if ("@regexp".equals(fieldName)) {
            instance.regexp = jp.a((String)null);
        }
    }

    @Override
    public void serialize(ApiSchemaElement object, ac jgen,
            boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jgen.c();
        }

        // description is never written or read by this mapper.
        if (object.maximum != null) {
            jgen.a("@max", object.maximum.intValue());
        }
        if (object.minimum != null) {
            jgen.a("@min", object.minimum.intValue());
        }
        if (object.regexp != null) {
            jgen.a("@regexp", object.regexp);
        }
        if (writeStartAndEnd) {
            jgen.d();
        }
    }
}
