/*
 * Enum of profile kinds whose string API value is exposed through the ApiValue interface; UNKNOWN
 * is an ordinary constant with its own "unknown" value.
 */
package ru.rambler.id.client.model.external;

import androidx.annotation.NonNull;

import ru.rambler.id.client.model.internal.base.ApiValue;

public enum ProfileType implements ApiValue {

    GENERAL("general"),
    EXTERNAL("external"),
    SERVICE("service"),
    UNKNOWN("unknown");

    public final String apiValue;

    ProfileType(String apiValue) {
        this.apiValue = apiValue;
    }

    @NonNull
    @Override
    public String getApiValue() {
        return apiValue;
    }
}
