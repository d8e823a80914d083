/*
 * Immutable holder of an author's id, name and photo link.
 */
package ru.vellavio.championat.domain.model.lenta;

import java.io.Serializable;

/**
 * Author of an article or a comment.
 */
public class Author implements Serializable {

    /**
     * One shared instance with all three fields empty, for places with no author.
     */
    public static final Author EMPTY = new Author("", "", "");

    private final String id;
    private final String name;
    private final String photoLink;

    public Author(String id, String name, String photoLink) {
        this.id = id;
        this.name = name;
        this.photoLink = photoLink;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoLink() {
        return photoLink;
    }
}
