/*
 * Builds a MediaBody from the DTO's post id, where the other MediaBody mappers read getId, paired
 * with the fixed code 3.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.TwitterContentDto;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;

public class TwitterMapper implements ArticleBodyMapper<TwitterContentDto, MediaBody> {
    @Override
    public MediaBody transform(TwitterContentDto content) {
        return new MediaBody(content.getPostId(), 3);
    }
}
