/*
 * Creates a MediaBody out of the DTO's id and the fixed code 11, reading nothing else from the
 * content DTO.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.SoundCloudContentDto;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;

public class SoundCloudMapper implements ArticleBodyMapper<SoundCloudContentDto, MediaBody> {
    @Override
    public MediaBody transform(SoundCloudContentDto content) {
        return new MediaBody(content.getId(), 11);
    }
}
