/*
 * Builds bookmark keys by adding "lenta" or "match" after an item id, so a feed item and a match
 * with the same id get distinct keys.
 */
package ru.vellavio.championat.data.championat.cache;

import android.text.TextUtils;

import ru.vellavio.championat.data.championat.dto.request.ArticleRequest;
import ru.vellavio.championat.data.championat.dto.request.MatchProtocolRequest;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.match.MatchRef;

public class BookmarkIdsFactory {

    /**
     * A non-empty uid wins over id, so uid "" and id "42" give the key "42lenta".
     */
    public static String getId(LentaItemRef request) {
        return (!TextUtils.isEmpty(request.getUid()) ? request.getUid() : request.getId()) + "lenta";
    }

    public static String getId(MatchRef request) {
        return (!TextUtils.isEmpty(request.getUid()) ? request.getUid() : request.getId()) + "match";
    }

    public static String getId(ArticleRequest request) {
        return request.getId() + "lenta";
    }

    public static String getId(MatchProtocolRequest request) {
        return request.getId() + "match";
    }

}
