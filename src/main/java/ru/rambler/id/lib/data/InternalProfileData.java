/*
 * Plain public-field holder for an internal profile. Each field's JSON key is set by its
 * @JsonField annotation, and the companion mapper reads and writes the fields directly, so a
 * change to a key must be matched in both places.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import ru.rambler.id.client.model.external.ProfileType;
import ru.rambler.id.client.model.internal.request.common.Gender;
import ru.rambler.id.lib.protocol.converter.GenderTypeConverter;
import ru.rambler.id.lib.protocol.converter.ProfileTypeConverter;

@JsonObject
public class InternalProfileData {

    @JsonField(name = "birthday")
    public String birthday;

    @JsonField(name = "ctime")
    public String creationTime;

    @JsonField(name = "display_name")
    public String displayName;

    @JsonField(name = "firstname")
    public String firstName;

    /**
     * Gender and profileType go through type converters rather than plain strings, so their JSON
     * form is set by those converters.
     */
    @JsonField(name = "gender", typeConverter = GenderTypeConverter.class)
    public Gender gender;

    @JsonField(name = "lastname")
    public String lastName;

    @JsonField(name = "login")
    public String login;

    @JsonField(name = "oauth_avatar")
    public String oauthAvatar;

    @JsonField(name = "oauth_email")
    public String oauthEmail;

    @JsonField(name = "oauth_phone")
    public String oauthPhone;

    @JsonField(name = "phone")
    public String phone;

    @JsonField(name = "rsid")
    public String sessionId;

    @JsonField(name = "domain")
    public String domain;

    /**
     * avatar and oauthAvatar are both bound to oauth_avatar; the mapper copies that one value into
     * both fields on read.
     */
    @JsonField(name = "oauth_avatar")
    public String avatar;
    
    @JsonField(name = "profile_type", typeConverter = ProfileTypeConverter.class)
    public ProfileType profileType;
    
    @JsonField(name = "username")
    public String userName;

    /**
     * Null when the key is missing or its value is not a JSON array.
     */
    @JsonField(name = "external_profiles")
    public List<ExternalProfileData> externalProfiles;
    
}
