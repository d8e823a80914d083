/*
 * Article content element whose type is always RUTUBE; the rest comes from BaseWithIdContent.
 */
package ru.vellavio.championat.data.championat.dto.article;

public class RutubeContentDto extends BaseWithIdContent {
    @Override
    public String getType() {
        return ArticleContentType.RUTUBE;
    }
}
