/*
 * Request body that carries a session through SessionData plus six flags choosing which profile
 * sections to ask for. Each flag is sent under a get_ key through BooleanToIntConverter.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.lib.protocol.converter.BooleanToIntConverter;

@JsonObject
public class GetProfileInfoData extends SessionData {

    /**
     * Leaves the session unset; this is the constructor the mapper calls when parsing.
     */
    public GetProfileInfoData() {
        super();
    }

    public GetProfileInfoData(String sessionId) {
        super(sessionId);
    }

    /**
     * Every flag defaults to true, so a new instance requests all sections until a caller turns
     * some off.
     */
    @JsonField(name = "get_contacts", typeConverter = BooleanToIntConverter.class)
    public boolean contacts = true;

    @JsonField(name = "get_session_info", typeConverter = BooleanToIntConverter.class)
    public boolean sessionInfo = true;

    @JsonField(name = "get_championat", typeConverter = BooleanToIntConverter.class)
    public boolean championat = true;

    @JsonField(name = "get_accounts", typeConverter = BooleanToIntConverter.class)
    public boolean accounts = true;

    @JsonField(name = "get_chain_id", typeConverter = BooleanToIntConverter.class)
    public boolean chainId = true;

    @JsonField(name = "get_social_profiles", typeConverter = BooleanToIntConverter.class)
    public boolean socialProfiles = true;
}
