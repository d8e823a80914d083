/*
 * Article content element whose type is always TV1; the rest comes from BaseWithIdContent.
 */
package ru.vellavio.championat.data.championat.dto.article;

public class Tv1ContentDto extends BaseWithIdContent {
    @Override
    public String getType() {
        return ArticleContentType.TV1;
    }
}
