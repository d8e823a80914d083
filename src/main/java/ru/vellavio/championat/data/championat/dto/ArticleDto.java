/*
 * Full article JSON: LentaDto's list fields plus author, source, body content blocks and the
 * related entries under more_links.
 */
package ru.vellavio.championat.data.championat.dto;

import com.google.gson.annotations.SerializedName;

import ru.vellavio.championat.data.championat.dto.article.Content;

public class ArticleDto extends LentaDto {
    public Author author;
    public Source source;
    public Content[] content;
    @SerializedName("more_links")
    public LentaDto[] moreLinks;

    public ArticleDto() {
        // Runs after LentaDto's constructor has set partial to true, so a full article ends up
        // marked not partial.
        super.partial = false;
    }

    public static class Author {
        public String name;
        public String photo;
    }

    public static class Source {
        public String title;
        public String url;
    }
}
