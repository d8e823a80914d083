/*
 * Article content element whose type is always KHL; the rest comes from BaseWithIdContent.
 */
package ru.vellavio.championat.data.championat.dto.article;

public class KhlContentDto extends BaseWithIdContent {
    @Override
    public String getType() {
        return ArticleContentType.KHL;
    }
}
