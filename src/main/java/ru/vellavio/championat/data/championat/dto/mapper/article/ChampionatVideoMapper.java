/*
 * Converts a video content DTO into a ChampionatVideoBody, passing preview and title through and
 * picking the URL from embed or the site path.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import android.text.TextUtils;

import ru.vellavio.championat.data.championat.dto.article.ChampionatVideoContentDto;
import ru.vellavio.championat.domain.model.lenta.body.ChampionatVideoBody;

public class ChampionatVideoMapper implements ArticleBodyMapper<ChampionatVideoContentDto, ChampionatVideoBody> {
    @Override
    public ChampionatVideoBody transform(ChampionatVideoContentDto content) {
        // Если embed пуст, берётся относительный URL видео на сайте
        String url = content.getEmbed();
        // If both embed and url are empty, the empty or null embed is passed on as is.
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(content.getUrl())) {
            url = "http://www.sports-site.example" + content.getUrl();
        }
        return new ChampionatVideoBody(url, content.getPreview(),
                content.getTitle());
    }
}
