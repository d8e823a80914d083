/*
 * Copies id, tid and cid from the content DTO into an NhlBody in that order, without validation or
 * default values.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.NhlContentDto;
import ru.vellavio.championat.domain.model.lenta.body.NhlBody;

public class NhlMapper implements ArticleBodyMapper<NhlContentDto, NhlBody> {
    @Override
    public NhlBody transform(NhlContentDto content) {
        return new NhlBody(content.getId(), content.getTid(), content.getCid());
    }
}
