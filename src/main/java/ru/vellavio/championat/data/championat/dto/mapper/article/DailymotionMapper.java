/*
 * Produces a MediaBody from the DTO's id paired with the constant code 12; no other field of the
 * content DTO is read.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.DailymotionContentDto;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;

public class DailymotionMapper implements ArticleBodyMapper<DailymotionContentDto, MediaBody> {
    @Override
    public MediaBody transform(DailymotionContentDto content) {
        return new MediaBody(content.getId(), 12);
    }
}
