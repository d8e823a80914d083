/*
 * Article content element whose type is always SOUNDCLOUD; the rest comes from BaseWithIdContent.
 */
package ru.vellavio.championat.data.championat.dto.article;

public class SoundCloudContentDto extends BaseWithIdContent {
    @Override
    public String getType() {
        return ArticleContentType.SOUNDCLOUD;
    }
}
