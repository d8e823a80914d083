/*
 * Profile-update request whose fields carry JSON names that differ from the Java names in places,
 * such as "rsid" and "firstname".
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class UpdateProfileData extends ApiRequestData {
    /**
     * Serialized under "rsid", and left out when null.
     */
    @JsonField(name = "rsid")
    public String sessionId;

    @JsonField(name = "firstname")
    public String firstName;

    @JsonField(name = "lastname")
    public String lastName;

    /**
     * A primitive, so it defaults to 0 and is always written, even when the caller never sets it.
     */
    @JsonField(name = "birthday")
    public long birthday;

    @JsonField(name = "gender")
    public String gender;

    @JsonField(name = "password")
    public String password;
}
