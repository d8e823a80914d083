/*
 * Display section of a profile: an avatar object plus display and short names, each null when
 * missing from the JSON.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProfileDisplayData {

    @JsonField(name = "avatar")
    public AvatarData avatar;

    @JsonField(name = "display_name")
    public String displayName;

    @JsonField(name = "short_name")
    public String shortName;
}
