/*
 * Request body carrying a session through SessionData plus three flags that are sent through
 * BooleanToIntConverter.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.lib.protocol.converter.BooleanToIntConverter;

@JsonObject
public class LoadProfileData extends SessionData {
    public LoadProfileData() {
        super();
    }

    public LoadProfileData(String sessionId) {
        super(sessionId);
    }

    /**
     * Each flag starts true, so a new instance asks for everything. A flag absent from parsed JSON
     * keeps its true default.
     */
    @JsonField(name = "get_external_profiles", typeConverter = BooleanToIntConverter.class)
    public boolean externalProfiles = true;

    @JsonField(name = "get_phone", typeConverter = BooleanToIntConverter.class)
    public boolean phone = true;

    @JsonField(name = "get_raw_phone", typeConverter = BooleanToIntConverter.class)
    public boolean getRawPhone = true;
}
