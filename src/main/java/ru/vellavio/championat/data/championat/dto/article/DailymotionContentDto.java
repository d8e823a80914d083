/*
 * Article content element whose type is always DAILYMOTION; the rest comes from BaseWithIdContent.
 */
package ru.vellavio.championat.data.championat.dto.article;

public class DailymotionContentDto extends BaseWithIdContent {
    @Override
    public String getType() {
        return ArticleContentType.DAILYMOTION;
    }
}
