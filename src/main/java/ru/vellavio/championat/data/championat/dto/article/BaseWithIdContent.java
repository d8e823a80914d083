package ru.vellavio.championat.data.championat.dto.article;

/**
 * Content block that refers to an item of an outside service by its id.
 */
public abstract class BaseWithIdContent implements Content {

    /**
     * Nothing here sets it; subclasses expose it only through getId.
     */
    private String id;

    public String getId() {
        return id;
    }
}
