/*
 * Moves url, title and author from the photo content DTO into a PhotoBody in that order; the
 * mapper itself does no null checks.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.PhotoContentDto;
import ru.vellavio.championat.domain.model.lenta.body.PhotoBody;

public class PhotoMapper implements ArticleBodyMapper<PhotoContentDto, PhotoBody> {
    @Override
    public PhotoBody transform(PhotoContentDto content) {
        return new PhotoBody(content.getUrl(), content.getTitle(), content.getAuthor());
    }
}
