package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Avatar info; found is an int flag, 0 when the field is absent.
 */
@JsonObject
public class AvatarData {

    @JsonField(name = "found")
    public int found;

    @JsonField(name = "provider")
    public String provider;

    @JsonField(name = "provider_icon")
    public String providerIcon;

    @JsonField(name = "url")
    public String url;

}
