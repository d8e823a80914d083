/*
 * Media block of the FACEBOOK kind that adds an owner id and a tid to the base id.
 */
package ru.vellavio.championat.domain.model.lenta.body;

import android.support.annotation.NonNull;

/**
 * Inherits MediaBody equality, so ownerId and tid play no part and two bodies with the same id are
 * equal.
 */
public class FacebookBody extends MediaBody {

    private final String ownerId;
    private final String tid;

    public FacebookBody(@NonNull String id, @NonNull String ownerId, @NonNull String tid) {
        super(id, ArticleBodyType.FACEBOOK);
        this.ownerId = ownerId;
        this.tid = tid;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getTid() {
        return tid;
    }
}
