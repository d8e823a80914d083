package ru.rambler.id.client.model.internal.base;

import androidx.annotation.NonNull;

/**
 * Interface represent any string-like object in Rambler:ID access API
 */
public interface ApiValue {

    /**
     * Get string-like value for request/response API
     * @return string value
     */
    @NonNull
    String getApiValue();
}
