/*
 * Reads and writes an ApiSchemaElement as a JSON object with the optional keys @max, @min and
 * @regexp. parse walks the object key by key and hands each value to parseField. serialize writes
 * only the non-null fields, so absent values stay absent.
 */
package ru.rambler.id.protocol.common;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ApiSchemaElement$$JsonObjectMapper extends JsonMapper<ApiSchemaElement> {
    @Override
    public ApiSchemaElement parse(JsonParser jp)
            throws IOException {
        ApiSchemaElement object = new ApiSchemaElement();
        // A fresh parser has no current token yet, so it is advanced once to reach the opening
        // brace.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // Anything other than an object, such as JSON null or an array, is skipped whole and
        // yields null rather than an empty element.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // If the value was an unknown nested object or array, this moves past its end so the
            // next nextToken lands on the following key; for scalars it does nothing.
            jp.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(ApiSchemaElement instance, String fieldName, JsonParser jp)
            throws IOException {
        if ("@max".equals(fieldName)) {
            // An explicit JSON null keeps the bound null instead of turning it into 0; {"@max": 5}
            // sets maximum to 5.
            instance.maximum = (jp.getCurrentToken() != JsonToken.VALUE_NULL) ? Integer.valueOf(jp.getValueAsInt()) : null;
        } else if ("@min".equals(fieldName)) {
            instance.minimum = (jp.getCurrentToken() != JsonToken.VALUE_NULL) ? Integer.valueOf(jp.getValueAsInt()) : null;
        } else if ("@regexp".equals(fieldName)) {
            instance.regexp = jp.getValueAsString((String)null);
        }
    }

    @Override
    public void serialize(ApiSchemaElement object, JsonGenerator jgen,
            boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }

        if (object.maximum != null) {
            jgen.writeNumberField("@max", object.maximum.intValue());
        }
        if (object.minimum != null) {
            jgen.writeNumberField("@min", object.minimum.intValue());
        }
        if (object.regexp != null) {
            jgen.writeStringField("@regexp", object.regexp);
        }
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
