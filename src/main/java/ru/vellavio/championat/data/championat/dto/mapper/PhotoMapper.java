/*
 * Builds a PhotoArticle from the first PhotoDto of a list, reusing LentaMapper.getLentaItem for
 * the shared item fields and adding the gallery photos, author and description.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.data.championat.dto.PhotoDto;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.lenta.ExternalImage;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.domain.model.lenta.Photo;
import ru.vellavio.championat.domain.model.lenta.PhotoArticle;

public class PhotoMapper implements Mapper<List<PhotoDto>, PhotoArticle> {

    /**
     * Null or empty input gives null, as does a first DTO whose lenta item is null or not of type
     * PHOTO; any later DTOs are ignored.
     */
    @Override
    public PhotoArticle transform(List<PhotoDto> source) {
        if (source == null || source.size() == 0) {
            return null;
        }

        PhotoArticle result = null;
        LentaItem lentaItem;
        PhotoDto photoDto = source.get(0);
        lentaItem = LentaMapper.getLentaItem(photoDto);
        if (lentaItem != null && lentaItem.getType().equals(LentaItemType.PHOTO)) {
            List<Photo> photos = new ArrayList<>();
            PhotoDto.Photo[] photosDto = photoDto.photos;
            if (photosDto != null) {
                for (PhotoDto.Photo photoItem : photosDto) {
                    // Photos without urls, or with an empty full url, are skipped, so the list can
                    // be empty but is never null.
                    if (photoItem.urls != null && !Strings.isNullOrEmpty(photoItem.urls.full)) {
                        Photo photo = new Photo(photoItem.id, photoItem.title,
                                new ExternalImage(photoItem.urls.full));
                        photos.add(photo);
                    }
                }
            }
            // A missing author or description becomes an empty string.
            result = new PhotoArticle(lentaItem, photos,
                    Strings.nullToEmpty(photoDto.author),
                    Strings.nullToEmpty(photoDto.description));
        }

        return result;
    }

}
