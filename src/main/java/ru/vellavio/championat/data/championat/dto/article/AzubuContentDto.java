/*
 * Article content element whose type is always AZUBU; the rest comes from BaseWithIdContent.
 */
package ru.vellavio.championat.data.championat.dto.article;

public class AzubuContentDto extends BaseWithIdContent {
    @Override
    public String getType() {
        return ArticleContentType.AZUBU;
    }
}
