/*
 * Converts PasswordEncryptionTypeEnum through BaseEnumConverter; a null value is serialized as the
 * string NONE, the API value of the NONE constant.
 */
package ru.rambler.id.lib.protocol.converter;

import androidx.annotation.NonNull;

public class PasswordEncryptionTypeEnumConverter extends BaseEnumConverter<PasswordEncryptionTypeEnum> {

    public PasswordEncryptionTypeEnumConverter() {
        super(PasswordEncryptionTypeEnum.class);
    }

    @NonNull
    @Override
    public PasswordEncryptionTypeEnum getDefaultValueToSerialize() {
        return PasswordEncryptionTypeEnum.NONE;
    }
}
