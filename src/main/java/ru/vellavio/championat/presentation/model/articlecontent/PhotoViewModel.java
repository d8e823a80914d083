/*
 * Article content item for a photo block: it passes the PhotoBody's title and image through, and
 * getType always returns PHOTO.
 */
package ru.vellavio.championat.presentation.model.articlecontent;

import ru.vellavio.championat.domain.model.lenta.ExternalImage;
import ru.vellavio.championat.domain.model.lenta.body.PhotoBody;
import ru.vellavio.championat.presentation.model.BaseViewModel;

public class PhotoViewModel implements BaseViewModel {

    private final PhotoBody photoBody;

    public PhotoViewModel(PhotoBody photoBody) {
        this.photoBody = photoBody;
        // Rejecting null here lets getTitle and getImage delegate without checks.
        if (photoBody == null) {
            throw new IllegalArgumentException("PhotoBody must not be null");
        }
    }

    @Override
    public int getType() {
        return ArticleContentViewType.PHOTO;
    }

    public String getTitle() {
        return photoBody.getTitle();
    }

    public ExternalImage getImage() {
        return photoBody.getImage();
    }
}
