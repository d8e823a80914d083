/*
 * Holds a full profile: a profile type under "__type" plus the display, info and names sections,
 * which the companion mapper leaves null when a key is missing.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.external.ProfileType;
import ru.rambler.id.lib.protocol.converter.ProfileTypeConverter;

@JsonObject
public class FullProfileData {

    @JsonField(name = "__type", typeConverter = ProfileTypeConverter.class)
    public ProfileType type;

    @JsonField(name = "display")
    public ProfileDisplayData display;

    @JsonField(name = "info")
    public ProfileInfoData info;

    @JsonField(name = "profile")
    public ProfileNamesData profile;
}
