/*
 * Turns an article body block into an Embed for playback, choosing by the block's integer type.
 * Type 8 reuses the block's own url, thumbnail and title, while types 15 and 16 build a player url
 * from the block's ids through a format string. Any other type yields null, so callers must handle
 * a missing embed.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import android.annotation.SuppressLint;

import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.lenta.body.ArticleBody;
import ru.vellavio.championat.domain.model.lenta.body.ChampionatVideoBody;
import ru.vellavio.championat.domain.model.lenta.body.Embed;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.domain.model.lenta.body.NhlBody;

public class ArticleBodyOembedMapper implements Mapper<ArticleBody, Embed> {

    /**
     * The doubled %% keeps a literal percent sign in the output, so width and height come out as
     * 100%25; only the single %s is filled, with the block id.
     */
    private static final String KHL_URL_FORMAT = "http://video.khl.ru/iframe/feed/start/%s?width=100%%25&height=100%%25&lang=ru&autostart=true";
    private static final String NHL_URL_FORMAT = "https://www.nhl.com/ru/video/embed/%s/%s/%s?autostart=true";

    @SuppressLint("SwitchIntDef")
    @Override
    public Embed transform(ArticleBody obj) {
        // Each case casts obj to a concrete body class, so a block whose type number does not
        // match its class throws ClassCastException.
        switch (obj.getType()) {
            // видео championat
            case 8: {
                ChampionatVideoBody lentaVideoEmbed = (ChampionatVideoBody) obj;
                return new Embed(lentaVideoEmbed.getUrl(),
                        lentaVideoEmbed.getThumbnail(),
                        lentaVideoEmbed.getTitle(),
                        null,
                        null);
            }
            // видео КХЛ
            case 15: {
                MediaBody khlVideoEmbed = (MediaBody) obj;
                String url = String.format(KHL_URL_FORMAT, khlVideoEmbed.getId());
                return new Embed(url, null, null, null, null);
            }
            // видео НХЛ
            case 16: {
                NhlBody nhlVideoEmbed = (NhlBody) obj;
                // Fills id, tid and cid in that order, e.g. ids 1, 2 and 3 give a url ending in
                // /embed/1/2/3?autostart=true.
                String url = String.format(NHL_URL_FORMAT, nhlVideoEmbed.getId(), nhlVideoEmbed.getTid(), nhlVideoEmbed.getCid());
                return new Embed(url, null, null, null, null);
            }
            default: {
                return null;
            }
        }
    }
}
