package ru.vellavio.championat.domain.model.tags;

/**
 * A subscription that the content API knows by its tag id (the stream's tag_id filter).
 */
public abstract class TagRef {

    /**
     * Kept exactly as given; it cannot change after construction.
     */
    private final String tagId;

    public TagRef(String tagId) {
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }
}
