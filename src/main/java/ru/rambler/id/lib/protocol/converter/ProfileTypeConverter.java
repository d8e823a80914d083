/*
 * Converts ProfileType to and from its JSON string through BaseEnumConverter, writing
 * ProfileType.UNKNOWN in place of a null value.
 */
package ru.rambler.id.lib.protocol.converter;

import androidx.annotation.NonNull;

import ru.rambler.id.client.model.external.ProfileType;

public class ProfileTypeConverter extends BaseEnumConverter<ProfileType> {

    public ProfileTypeConverter() {
        super(ProfileType.class);
    }

    @NonNull
    @Override
    public ProfileType getDefaultValueToSerialize() {
        return ProfileType.UNKNOWN;
    }
}
