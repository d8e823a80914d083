/*
 * Converts Gender to and from its JSON string through BaseEnumConverter, writing Gender.UNKNOWN in
 * place of a null value.
 */
package ru.rambler.id.lib.protocol.converter;

import androidx.annotation.NonNull;

import ru.rambler.id.client.model.internal.request.common.Gender;

public class GenderTypeConverter extends BaseEnumConverter<Gender> {

    public GenderTypeConverter() {
        super(Gender.class);
    }

    @NonNull
    @Override
    public Gender getDefaultValueToSerialize() {
        return Gender.UNKNOWN;
    }
}
