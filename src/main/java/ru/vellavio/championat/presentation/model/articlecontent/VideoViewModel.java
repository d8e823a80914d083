/*
 * Article content item for an embedded video, exposing the embed's URL, thumbnail URL and title,
 * and always reporting VIDEO.
 */
package ru.vellavio.championat.presentation.model.articlecontent;

import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.presentation.model.BaseViewModel;

public class VideoViewModel implements BaseViewModel {

    private final MediaBody mediaBody;

    public VideoViewModel(MediaBody mediaBody) {
        if (mediaBody == null) {
            throw new IllegalArgumentException("MediaBody must not be null");
        }
        // With both body and embed required, getUrl, getThumbnailUrl and getTitle can read
        // mediaBody.getEmbed() without null checks. The embed is looked up again on each call
        // rather than cached.
        if (mediaBody.getEmbed() == null) {
            throw new IllegalArgumentException("BaseEmbed must not be null");
        }
        this.mediaBody = mediaBody;
    }

    @Override
    public int getType() {
        return ArticleContentViewType.VIDEO;
    }

    public String getUrl() {
        return mediaBody.getEmbed().getUrl();
    }

    public String getThumbnailUrl() {
        return mediaBody.getEmbed().getImageUrl();
    }

    public String getTitle() {
        return mediaBody.getEmbed().getTitle();
    }

    public MediaBody getMediaBody() {
        return mediaBody;
    }
}
