/*
 * Wraps the DTO's id in a MediaBody with the constant code 5, the same MediaBody type several
 * other article mappers produce.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.InstagramContentDto;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;

public class InstagramMapper implements ArticleBodyMapper<InstagramContentDto, MediaBody> {
    @Override
    public MediaBody transform(InstagramContentDto content) {
        return new MediaBody(content.getId(), 5);
    }
}
