/*
 * Turns the DTO into a MediaBody from its id plus the constant code 9; only the id is taken from
 * the input.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.RutubeContentDto;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;

public class RutubeMapper implements ArticleBodyMapper<RutubeContentDto, MediaBody> {
    @Override
    public MediaBody transform(RutubeContentDto content) {
        return new MediaBody(content.getId(), 9);
    }
}
