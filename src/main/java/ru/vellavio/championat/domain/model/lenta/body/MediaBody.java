/*
 * Base for embeddable media blocks: an id and a type fixed at construction, plus an Embed that may
 * be attached later through setEmbed.
 */
package ru.vellavio.championat.domain.model.lenta.body;

import android.support.annotation.NonNull;

public class MediaBody implements ArticleBody {
    private final String id;
    private final int type;
    /**
     * Null until setEmbed is called, and not part of equality or hashing.
     */
    private Embed embed;

    public MediaBody(@NonNull String id, @ArticleBodyType int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setEmbed(Embed embed) {
        this.embed = embed;
    }

    public Embed getEmbed() {
        return embed;
    }

    @Override
    @ArticleBodyType
    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so a subclass instance never equals a plain MediaBody or another
        // subclass, even with the same id and type.
        if (o == null || getClass() != o.getClass()) return false;

        MediaBody mediaBody = (MediaBody) o;

        if (type != mediaBody.type) return false;
        return id != null ? id.equals(mediaBody.id) : mediaBody.id == null;

    }

    @Override
    public int hashCode() {
        // Combines type and id as 31 * type + id hash, over the same fields equals compares; a
        // null id adds 0.
        int result = type;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }
}
