/*
 * Media block of the VKONTAKTE kind adding an owner id and a hash, which, unlike the id, are not
 * marked non-null.
 */
package ru.vellavio.championat.domain.model.lenta.body;

import android.support.annotation.NonNull;

/**
 * Equality comes from MediaBody, so ownerId and hash are ignored when comparing.
 */
public class VkontakteBody extends MediaBody {

    private final String ownerId;
    private final String hash;

    public VkontakteBody(@NonNull String id, String ownerId, String hash) {
        super(id, ArticleBodyType.VKONTAKTE);
        this.ownerId = ownerId;
        this.hash = hash;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getHash() {
        return hash;
    }
}
