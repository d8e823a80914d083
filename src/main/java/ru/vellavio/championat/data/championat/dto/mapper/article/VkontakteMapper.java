/*
 * Copies post id, owner id and hash from the content DTO into a VkontakteBody in that order; the
 * mapper adds no defaults or checks of its own.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.VkontakteContentDto;
import ru.vellavio.championat.domain.model.lenta.body.VkontakteBody;

public class VkontakteMapper implements ArticleBodyMapper<VkontakteContentDto, VkontakteBody> {
    @Override
    public VkontakteBody transform(VkontakteContentDto content) {
        return new VkontakteBody(content.getPostId(),
                content.getOwnerId(), content.getHash());
    }
}
