/*
 * Base type for request payloads that holds two optional rate-limit pass strings; toJson renders
 * the object with LoganSquare, and toString returns that same JSON.
 */
package ru.rambler.id.protocol.common;

import java.io.IOException;

import com.bluelinelabs.logansquare.LoganSquare;

public abstract class ApiRequestData {

    public String rateLimitPassId;

    public String rateLimitPassValue;

    public final String toJson() {
        try {
            return LoganSquare.serialize(this);
        } catch(IOException ex) {
            throw new RuntimeException("Error while serialization", ex);
        }
    }

    @Override
    public final String toString() {
        return toJson();
    }
}
