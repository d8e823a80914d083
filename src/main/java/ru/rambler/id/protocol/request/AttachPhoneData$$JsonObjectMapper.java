/*
 * Reads and writes AttachPhoneData as a flat JSON object. The keys __rpcOrderId, __rpcOrderValue
 * and rsid map to this class's fields, and every other key is passed to the ApiRequestData mapper.
 * Serializing writes the non-null own fields first, then lets the parent mapper append the
 * rate-limit pass keys into the same object.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.common.ApiRequestData;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.LoganSquare;

public final class AttachPhoneData$$JsonObjectMapper extends JsonMapper<AttachPhoneData> {
    /**
     * Looked up once when this class is initialised and shared by all calls; it handles the
     * inherited fields.
     */
    private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

    @Override
    public AttachPhoneData parse(JsonParser jp)
            throws IOException {
        AttachPhoneData object = new AttachPhoneData();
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
            // Skips a nested value that parseField left unread, so the loop stays aligned on keys.
            jp.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(AttachPhoneData instance, String fieldName, JsonParser jp)
            throws IOException {
        if ("__rpcOrderId".equals(fieldName)) {
            instance.rpcOrderId = jp.getValueAsString((String)null);
        } else if ("__rpcOrderValue".equals(fieldName)) {
            instance.rpcOrderValue = jp.getValueAsString((String)null);
        } else if ("rsid".equals(fieldName)) {
            instance.sessionId = jp.getValueAsString((String)null);
        } else {
            // Unknown keys go to the parent mapper, which ignores anything that is not a
            // rate-limit pass key.
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    @Override
    public void serialize(AttachPhoneData object, JsonGenerator jgen,
            boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }

        if (object.rpcOrderId != null) {
            jgen.writeStringField("__rpcOrderId", object.rpcOrderId);
        }
        if (object.rpcOrderValue != null) {
            jgen.writeStringField("__rpcOrderValue", object.rpcOrderValue);
        }
        if (object.sessionId != null) {
            jgen.writeStringField("rsid", object.sessionId);
        }
        // Passing false keeps the parent from opening a second object, so its keys land inside
        // this one. For example, sessionId "s1" with rateLimitPassId "p" gives
        // {"rsid":"s1","__rlPassId":"p"}.
        parentObjectMapper.serialize(object, jgen, false);
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
