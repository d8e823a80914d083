/*
 * Article content element whose type is always YOUTUBE; the rest comes from BaseWithIdContent.
 */
package ru.vellavio.championat.data.championat.dto.article;

public class YouTubeContentDto extends BaseWithIdContent {
    @Override
    public String getType() {
        return ArticleContentType.YOUTUBE;
    }
}
