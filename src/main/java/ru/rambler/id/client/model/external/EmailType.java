/*
 * Enum tying each email kind to the string the API uses for it, with a reverse lookup from that
 * string.
 */
package ru.rambler.id.client.model.external;

import androidx.annotation.Nullable;

public enum EmailType {

    OTHER("other"),
    RAMBLER("rambler"),
    NON_EMAIL("non-email");

    public final String apiEmailType;

    EmailType(String apiEmailType) {
        this.apiEmailType = apiEmailType;
    }

    /**
     * Linear scan over values(): "rambler" gives RAMBLER, but "Rambler" gives null because equals
     * is case-sensitive; null input also yields null.
     */
    @Nullable
    public static EmailType getByApiEmailType(String apiType) {
        if (apiType == null) {
            return null;
        }

        for (EmailType type : values()) {
            if (type.apiEmailType.equals(apiType)) {
                return type;
            }
        }

        return null;
    }
}
