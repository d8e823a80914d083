/*
 * Copies the post id, owner id and tid from the content DTO into a FacebookBody in that order,
 * with no checks or defaults for missing values.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.FacebookContentDto;
import ru.vellavio.championat.domain.model.lenta.body.FacebookBody;

public class FacebookMapper implements ArticleBodyMapper<FacebookContentDto, FacebookBody>{
    @Override
    public FacebookBody transform(FacebookContentDto content) {
        return new FacebookBody(content.getPostId(), content.getOwnerId(), content.getTid());
    }
}
