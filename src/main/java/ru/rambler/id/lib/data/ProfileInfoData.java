/*
 * Info section of a profile. Its object and list fields stay null when their key is missing, and
 * the companion mapper sets a list field to null for any value that is not a JSON array.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class ProfileInfoData {

    @JsonField(name = "championat")
    public ChampionatData championatData;

    @JsonField(name = "chain_id")
    public ChainIdData chainIdData;

    @JsonField(name = "contacts")
    public List<ContactsData> contactsList;

    /**
     * Primitive, so it defaults to 0 and cannot tell a missing ctime from a zero one.
     */
    @JsonField(name = "ctime")
    public long creationTime;

    @JsonField(name = "email")
    public String email;

    @JsonField(name = "emails")
    public EmailsData emailsList;

    @JsonField(name = "phones")
    public List<String> phonesList;

    @JsonField(name = "rambler_mail_phone")
    public String ramblerMailPhone;

    @JsonField(name = "session")
    public SessionData sessionData;

    @JsonField(name = "social_profiles")
    public List<SocialProfilesData> socialProfilesList;
}
