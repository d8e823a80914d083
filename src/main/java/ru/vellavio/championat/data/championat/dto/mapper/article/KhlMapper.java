/*
 * Builds a MediaBody from the DTO's id and the fixed code 15; every other field of the content DTO
 * is ignored.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.KhlContentDto;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;

public class KhlMapper implements ArticleBodyMapper<KhlContentDto, MediaBody> {
    @Override
    public MediaBody transform(KhlContentDto content) {
        return new MediaBody(content.getId(), 15);
    }
}
