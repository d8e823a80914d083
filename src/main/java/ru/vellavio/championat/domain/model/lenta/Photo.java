/*
 * Holds one photo with an id, a title and an image, commentable on its own through a ref of type
 * "photo" carrying its id. EMPTY uses empty strings and ExternalImage.EMPTY.
 */
package ru.vellavio.championat.domain.model.lenta;

import java.io.Serializable;

import ru.vellavio.championat.domain.model.comments.Commentable;
import ru.vellavio.championat.domain.model.comments.CommentableRef;

public class Photo implements Serializable, Commentable {

    public static final Photo EMPTY = new Photo("", "", ExternalImage.EMPTY);

    private final String id;
    private final String title;
    private final ExternalImage image;

    /**
     * Starts at 0 and is written only by setCommentsCount; it takes no part in equality, since
     * Photo keeps Object's equals.
     */
    private int commentsCount = 0;

    public Photo(String id, String title, ExternalImage image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public ExternalImage getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    @Override
    public CommentableRef getCommentableRef() {
        return CommentableRef.from(this);
    }

    @Override
    public int getCommentsCount() {
        return commentsCount;
    }

    @Override
    public void setCommentsCount(int count) {
        this.commentsCount = count;
    }
}
