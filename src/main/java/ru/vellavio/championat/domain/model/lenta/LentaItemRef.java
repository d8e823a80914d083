/*
 * Identifies a feed entry by uid, id and type, and implements Commentable with a mutable comment
 * count. Identity, equality and hash code all go through toString.
 */
package ru.vellavio.championat.domain.model.lenta;

import com.google.common.base.Strings;

import java.io.Serializable;

import ru.vellavio.championat.domain.model.comments.Commentable;
import ru.vellavio.championat.domain.model.comments.CommentableRef;

public class LentaItemRef implements Serializable, Commentable {

    public static final LentaItemRef EMPTY = new LentaItemRef("", "", null);

    private final String uid;
    private final String id;

    private final LentaItemType type;
    private int commentsCount = 0;

    public LentaItemRef(String uid, String id, LentaItemType type) {
        this.uid = uid;
        this.id = id;
        this.type = type;
    }

    public LentaItemType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof LentaItemRef))
            return false;

        LentaItemRef lentaItemRef = (LentaItemRef) o;
        return this.toString().equals(lentaItemRef.toString());
    }

    /**
     * Uses the uid when it is non-empty, otherwise the id joined with the type name; e.g. uid ""
     * with id "42" and type NEWS gives "42NEWS". equals and hashCode compare this string, so
     * subclass instances with the same key are equal.
     */
    @Override
    public String toString() {
        return Strings.isNullOrEmpty(getUid()) ? getId() + getType() : getUid();
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Photo items get an empty ref because CommentableRef.from rejects every type except NEWS and
     * ARTICLE.
     */
    @Override
    public CommentableRef getCommentableRef() {
        return type.equals(LentaItemType.PHOTO) ?
                CommentableRef.empty() :
                CommentableRef.from(this);
    }

    @Override
    public int getCommentsCount() {
        return commentsCount;
    }

    @Override
    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }
}
