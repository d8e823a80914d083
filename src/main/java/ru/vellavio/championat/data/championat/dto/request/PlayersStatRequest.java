/*
 * Adds a type string to the id and sport of StatHeaderRequest, giving an immutable parameter set
 * for a players statistics query.
 */
package ru.vellavio.championat.data.championat.dto.request;

import android.support.annotation.NonNull;

public class PlayersStatRequest extends StatHeaderRequest {

    private final String type;

    public PlayersStatRequest(@NonNull String id, @NonNull String sport, @NonNull String type) {
        super(id, sport);
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
