/*
 * Maps AuthPasswordData to the JSON keys expire, login, password, __rlPassId and __rlPassValue.
 * The rate-limit keys are read and written through this class's own fields, which hide the
 * inherited ones. As a result, the parent mapper's parseField is reached only for other keys.
 * serialize first runs the payload's onPreSerialize checks, then writes the non-null fields, then
 * appends whatever the parent mapper writes from the inherited fields.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.LoganSquare;

public final class AuthPasswordData$$JsonObjectMapper extends JsonMapper<AuthPasswordData> {
    private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

    @Override
    public AuthPasswordData parse(JsonParser jp)
            throws IOException {
        AuthPasswordData object = new AuthPasswordData();
        // A fresh parser is advanced once to reach the opening brace.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // Steps over any nested value left unread so the loop stays on key boundaries.
            jp.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(AuthPasswordData instance, String fieldName, JsonParser jp)
            throws IOException {
        if ("expire".equals(fieldName)) {
            instance.expire = (jp.getCurrentToken() != JsonToken.VALUE_NULL) ? Long.valueOf(jp.getValueAsLong()) : null;
        } else if ("login".equals(fieldName)) {
            instance.login = jp.getValueAsString((String)null);
        } else if ("password".equals(fieldName)) {
            instance.password = jp.getValueAsString((String)null);
        } else if ("__rlPassId".equals(fieldName)) {
            // Matched here so the value goes to the hiding field declared in AuthPasswordData, not
            // to the inherited one that the parent mapper would fill.
            instance.rateLimitPassId = jp.getValueAsString((String)null);
        } else if ("__rlPassValue".equals(fieldName)) {
            instance.rateLimitPassValue = jp.getValueAsString((String)null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    @Override
    public void serialize(AuthPasswordData object, JsonGenerator jgen,
            boolean writeStartAndEnd) throws IOException {
        // The login and password checks run before any output, ahead of the opening brace.
        object.onPreSerialize();
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }

        if (object.expire != null) {
            jgen.writeNumberField("expire", object.expire.longValue());
        }
        if (object.login != null) {
            jgen.writeStringField("login", object.login);
        }
        if (object.password != null) {
            jgen.writeStringField("password", object.password);
        }
        if (object.rateLimitPassId != null) {
            jgen.writeStringField("__rlPassId", object.rateLimitPassId);
        }
        if (object.rateLimitPassValue != null) {
            jgen.writeStringField("__rlPassValue", object.rateLimitPassValue);
        }
        // Writes the inherited fields through the parent mapper; the AuthPasswordData constructors
        // never set these.
        parentObjectMapper.serialize(object, jgen, false);
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
