/*
 * Converts a server embed dto into the domain embed, picking the target by the dto's runtime
 * class. oEmbed data keeps its url, thumbnail, title, author name and html, while a tweet becomes
 * a TweetEmbed holding only the tweet. Any other subclass, and null too because instanceof is
 * false for it, throws IllegalArgumentException.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import ru.vellavio.championat.data.championat.dto.article.BaseEmbed;
import ru.vellavio.championat.data.championat.dto.article.OembedDto;
import ru.vellavio.championat.data.championat.dto.article.TweetEmbedDto;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.lenta.body.Embed;
import ru.vellavio.championat.domain.model.lenta.body.TweetEmbed;

public class EmbedMapper implements Mapper<BaseEmbed, Embed> {

    @Override
    public Embed transform(BaseEmbed baseEmbed) {
        if (baseEmbed instanceof OembedDto) {
            OembedDto oembedDto = (OembedDto) baseEmbed;
            return new Embed(oembedDto.getUrl(),
                    oembedDto.getThumbnailUrl(),
                    oembedDto.getTitle(),
                    oembedDto.getAuthorName(),
                    oembedDto.getHtml());
        } else if (baseEmbed instanceof TweetEmbedDto) {
            TweetEmbedDto tweetEmbedDto = (TweetEmbedDto) baseEmbed;
            return new TweetEmbed(tweetEmbedDto.getTweet());
        } else {
            throw new IllegalArgumentException("BaseEmbed is not supported");
        }
    }
}
