/*
 * Wraps the DTO's id in a MediaBody together with the constant code 10; nothing else from the
 * input is used.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.YouTubeContentDto;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;

public class YouTubeMapper implements ArticleBodyMapper<YouTubeContentDto, MediaBody> {
    @Override
    public MediaBody transform(YouTubeContentDto content) {
        return new MediaBody(content.getId(), 10);
    }
}
