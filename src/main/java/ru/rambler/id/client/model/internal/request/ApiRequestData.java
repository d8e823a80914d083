package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.IOException;

/**
 * Abstract class for query parameters.
 * Single interface describing data that can be encoded in JSON format.
 */
@JsonObject
public abstract class ApiRequestData {

    /**
     * Get data in JSON format.
     * @return String with JSON data.
     * @throws RuntimeException Error while JSON serialization.
     */
    public final String toJson() {
        try {
            return LoganSquare.serialize(this);
        } catch (IOException e) {
            throw new RuntimeException("Error while serialization", e);
        }
    }

    /**
     * These rate-limit pass fields are emitted by every subclass mapper through its parent mapper
     * call, and are omitted when null.
     */
    @JsonField(name = "__rlPassId")
    public String rateLimitPassId;

    @JsonField(name = "__rlPassValue")
    public String rateLimitPassValue;

    @Override
    public final String toString() {
        return toJson();
    }
}
