/*
 * Builds the request for loading one feed item. When the reference carries a uid, only that uid is
 * sent, with a null type. Otherwise the id is paired with a type string of article, news or photo;
 * a missing id or type fails through Validate, and any other item type throws
 * IllegalArgumentException.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import com.google.common.base.Strings;

import ru.vellavio.championat.data.championat.dto.request.ArticleRequest;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.data.common.Validate;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;

public class ArticleRequestMapper implements Mapper<LentaItemRef, ArticleRequest> {

    @Override
    public ArticleRequest transform(LentaItemRef lentaItemRef) {
        // The uid takes precedence: a non-empty uid makes id and type irrelevant, so neither is
        // checked on that path.
        if (Strings.isNullOrEmpty(lentaItemRef.getUid())) {
            String lentaItemId = lentaItemRef.getId();
            Validate.notNull(lentaItemId, "Lenta item id can't be null");
            Validate.notNull(lentaItemRef.getType(), "Not correct lenta item type");
            String type;
            switch (lentaItemRef.getType()) {
                case ARTICLE:
                    type = "article";
                    return new ArticleRequest(lentaItemId, type);
                case NEWS:
                    type = "news";
                    return new ArticleRequest(lentaItemId, type);
                case PHOTO:
                    type = "photo";
                    return new ArticleRequest(lentaItemId, type);
                default:
                    throw new IllegalArgumentException("Not correct lenta item type");
            }
        } else {
            return new ArticleRequest(lentaItemRef.getUid(), null);
        }
    }
}
