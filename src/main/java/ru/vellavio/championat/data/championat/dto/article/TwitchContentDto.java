/*
 * Article content element whose type is always TWITCH; the rest comes from BaseWithIdContent.
 */
package ru.vellavio.championat.data.championat.dto.article;

public class TwitchContentDto extends BaseWithIdContent {
    @Override
    public String getType() {
        return ArticleContentType.TWITCH;
    }
}
