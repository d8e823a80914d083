/*
 * Password encryption types sent to the API, each carrying its wire string through ApiValue; every
 * wire string equals its constant's name, and BaseEnumConverter matches on that string when
 * reading.
 */
package ru.rambler.id.lib.protocol.converter;

import androidx.annotation.NonNull;

import ru.rambler.id.client.model.internal.base.ApiValue;

public enum PasswordEncryptionTypeEnum implements ApiValue {
    NONE("NONE"),
    PLAIN("PLAIN"),
    MD5("MD5"),
    MD5SALTED("MD5SALTED"),
    KANOBU_SHA1("KANOBU_SHA1"),
    KANOBU_MD5("KANOBU_MD5");

    public final String apiValue;

    PasswordEncryptionTypeEnum(String apiValue) {
        this.apiValue = apiValue;
    }

    @NonNull
    @Override
    public String getApiValue() {
        return apiValue;
    }
}
