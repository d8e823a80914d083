package ru.rambler.id.client.model.internal.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Location data from a response. Each key matches its field name exactly.
 */
@JsonObject
public class CurrentLocationData {
    /**
     * A primitive, so an absent id reads as 0.
     */
    @JsonField
    public long id;

    @JsonField
    public String name;

    @JsonField
    public String type;

    @JsonField
    public String timezone;
}
