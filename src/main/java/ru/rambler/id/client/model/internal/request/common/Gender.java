/*
 * Three gender values, each tied to the one-letter string m, f or u that getApiValue returns
 * through the ApiValue interface.
 */
package ru.rambler.id.client.model.internal.request.common;

import androidx.annotation.NonNull;

import ru.rambler.id.client.model.internal.base.ApiValue;

public enum  Gender implements ApiValue {
    MALE("m"),
    FEMALE("f"),
    UNKNOWN("u");

    public final String apiValue;

    Gender(String apiValue) {
        this.apiValue = apiValue;
    }

    @NonNull
    @Override
    public String getApiValue() {
        return apiValue;
    }
}
