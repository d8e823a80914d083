/*
 * Article content element whose type is always INSTAGRAM; the rest comes from BaseWithIdContent.
 */
package ru.vellavio.championat.data.championat.dto.article;

public class InstagramContentDto extends BaseWithIdContent {
    @Override
    public String getType() {
        return ArticleContentType.INSTAGRAM;
    }
}
