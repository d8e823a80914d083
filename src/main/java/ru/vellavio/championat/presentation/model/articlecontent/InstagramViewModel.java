/*
 * Article content item for an embedded Instagram post, holding the MediaBody as given and always
 * reporting INSTAGRAM.
 */
package ru.vellavio.championat.presentation.model.articlecontent;

import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.presentation.model.BaseViewModel;

public class InstagramViewModel implements BaseViewModel {

    private final MediaBody mediaBody;

    public InstagramViewModel(MediaBody mediaBody) {
        this.mediaBody = mediaBody;
        if (mediaBody == null) {
            throw new IllegalArgumentException("MediaBody must not be null");
        }
        // Both the body and its embed are required, so getMediaBody().getEmbed() is non-null for
        // readers. Unlike TwitterViewModel, the embed's concrete type is not checked.
        if (mediaBody.getEmbed() == null) {
            throw new IllegalArgumentException("BaseEmbed must not be null");
        }
    }

    public MediaBody getMediaBody() {
        return mediaBody;
    }

    @Override
    public int getType() {
        return ArticleContentViewType.INSTAGRAM;
    }
}
