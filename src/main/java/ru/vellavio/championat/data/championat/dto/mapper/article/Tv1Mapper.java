/*
 * Maps the DTO to a MediaBody built from its id and the fixed code 14; other DTO fields are not
 * read.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.Tv1ContentDto;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;

public class Tv1Mapper implements ArticleBodyMapper<Tv1ContentDto, MediaBody> {
    @Override
    public MediaBody transform(Tv1ContentDto content) {
        return new MediaBody(content.getId(), 14);
    }
}
