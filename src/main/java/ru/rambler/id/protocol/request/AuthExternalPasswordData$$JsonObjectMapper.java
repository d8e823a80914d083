/*
 * Maps AuthExternalPasswordData to a flat JSON object with the keys account_id, expire, password
 * and provider. On read, any other key is delegated to the ApiRequestData mapper. parse loops over
 * the keys and dispatches each to parseField. serialize writes the non-null own fields, then has
 * the parent mapper append the rate-limit pass keys without opening a new object.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.LoganSquare;

public final class AuthExternalPasswordData$$JsonObjectMapper extends JsonMapper<AuthExternalPasswordData> {
    private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

    @Override
    public AuthExternalPasswordData parse(JsonParser jp)
            throws IOException {
        AuthExternalPasswordData object = new AuthExternalPasswordData();
        // Advances a fresh parser onto its first token before the object check.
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
            // Moves past any nested value that parseField left unread, so the next token is a key
            // or the closing brace.
            jp.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(AuthExternalPasswordData instance, String fieldName, JsonParser jp)
            throws IOException {
        if ("account_id".equals(fieldName)) {
            instance.accountId = jp.getValueAsString((String)null);
        } else if ("expire".equals(fieldName)) {
            // A JSON null leaves expire null rather than 0; other values go through
            // getValueAsLong, so {"expire": 3600} gives 3600.
            instance.expire = (jp.getCurrentToken() != JsonToken.VALUE_NULL) ? Long.valueOf(jp.getValueAsLong()) : null;
        } else if ("password".equals(fieldName)) {
            // getValueAsString returns null for a JSON null or for a nested object or array.
            instance.password = jp.getValueAsString((String)null);
        } else if ("provider".equals(fieldName)) {
            instance.provider = jp.getValueAsString((String)null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    @Override
    public void serialize(AuthExternalPasswordData object, JsonGenerator jgen,
            boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }

        if (object.accountId != null) {
            jgen.writeStringField("account_id", object.accountId);
        }
        // expire is written only when set, so a payload built without it carries no expire key.
        if (object.expire != null) {
            jgen.writeNumberField("expire", object.expire.longValue());
        }
        if (object.password != null) {
            jgen.writeStringField("password", object.password);
        }
        if (object.provider != null) {
            jgen.writeStringField("provider", object.provider);
        }
        parentObjectMapper.serialize(object, jgen, false);
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
