/*
 * Identifies a comment thread by an id plus a type string, built through static factories from
 * feed items, photos and matches. Equality and hash code combine both fields, and an instance with
 * either field empty counts as empty.
 */
package ru.vellavio.championat.domain.model.comments;

import java.io.Serializable;

import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.Photo;
import ru.vellavio.championat.domain.model.match.MatchRef;

public class CommentableRef implements Serializable {

    private static final String NEWS = "news";
    private static final String ARTICLE = "article";
    private static final String PHOTO = "photo";
    private static final String MATCH = "match";
    private static final String TENNIS = "tennis";
    private static final String ASTAT = "astat";

    private final String id;
    private final String type;

    private CommentableRef(String id, String type) {
        this.id = id;
        this.type = type;
    }

    /**
     * The case labels resolve to LentaItemType constants, while the assigned values are this
     * class's strings: NEWS gives "news", ARTICLE gives "article", and any other type, PHOTO
     * included, throws IllegalArgumentException.
     */
    public static CommentableRef from(LentaItemRef lentaItemRef) {
        String type;
        switch (lentaItemRef.getType()) {
            case NEWS:
                type = NEWS;
                break;

            case ARTICLE:
                type = ARTICLE;
                break;

            default:
                throw new IllegalArgumentException();
        }

        return new CommentableRef(lentaItemRef.getId(), type);
    }

    public static CommentableRef from(Photo photo) {
        return new CommentableRef(photo.getId(), PHOTO);
    }

    public static CommentableRef from(MatchRef match) {
        CommentableRef ref;

        // TENNIS maps to the "tennis" type, AUTO and OLYMPIC both map to "astat", and every other
        // sport maps to "match"; the id is always the match id.
        switch (match.getSport()) {
            case TENNIS:
                ref = new CommentableRef(match.getId(), TENNIS);
                break;
            case AUTO:
            case OLYMPIC:
                ref = new CommentableRef(match.getId(), ASTAT);
                break;
            default:
                ref = new CommentableRef(match.getId(), MATCH);
                break;
        }

        return ref;
    }

    /**
     * Both fields are empty, so isEmpty returns true; LentaItemRef returns this for photo items
     * instead of calling from.
     */
    public static CommentableRef empty() {
        return new CommentableRef("", "");
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CommentableRef) {
            CommentableRef ref = (CommentableRef) o;
            boolean result = ref.getType().equals(getType());
            result = result && ref.getId().equals(getId());
            return result;
        } else {
            return false;
        }

    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }

    /**
     * True if either field is empty, e.g. an id "42" with type "" still counts as empty.
     */
    public boolean isEmpty() {
        return type.isEmpty() || id.isEmpty();
    }
}
