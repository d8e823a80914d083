/*
 * Fallback content element reporting UNKNOWN; it implements Content directly, without
 * BaseWithIdContent.
 */
package ru.vellavio.championat.data.championat.dto.article;

public class UnknownContentDto implements Content{
    @Override
    public String getType() {
        return ArticleContentType.UNKNOWN;
    }
}
