/*
 * A LoganSquare data holder for a profile from an external provider: the provider name and a
 * nested Property object. The Property object holds the avatar, email and phone, whose JSON keys
 * start with oauth_, plus the first and last name.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ExternalProfileData {

    /**
     * Bound as its own JSON object so it can be nested under the properties key.
     */
    @JsonObject
    public static class Property {

        @JsonField(name = "oauth_avatar")
        public String avatar;

        @JsonField(name = "oauth_email")
        public String email;

        @JsonField(name = "firstname")
        public String firstName;

        @JsonField(name = "lastname")
        public String lastName;

        @JsonField(name = "oauth_phone")
        public String phone;

    }

    @JsonField(name = "properties")
    public Property properties;

    @JsonField(name = "provider")
    public String provider;

}
