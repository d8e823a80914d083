/*
 * Builds a MediaBody from the content DTO's id and the constant code 17; only the id comes from
 * the input.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.AzubuContentDto;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;

public class AzubuMapper implements ArticleBodyMapper<AzubuContentDto, MediaBody> {
    @Override
    public MediaBody transform(AzubuContentDto content) {
        return new MediaBody(content.getId(), 17);
    }
}
