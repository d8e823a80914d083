/*
 * Returns a MediaBody made from the DTO's id and the constant code 13, ignoring every other field
 * of the input.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.TwitchContentDto;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;

public class TwitchMapper implements ArticleBodyMapper<TwitchContentDto, MediaBody> {
    @Override
    public MediaBody transform(TwitchContentDto content) {
        return new MediaBody(content.getId(), 13);
    }
}
