/*
 * Builds an Article from an ArticleDto, taking the base feed item from LentaMapper.getLentaItem
 * and then mapping the author, source, read-more list and content blocks separately. Content
 * blocks are routed through the injected map to a per-type mapper, keyed by each block's type
 * string, and blocks with no registered mapper are dropped. If the base item fails LentaMapper's
 * checks, the whole article is null. Relative read-more links are made absolute with the site
 * host.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.vellavio.championat.data.championat.dto.ArticleDto;
import ru.vellavio.championat.data.championat.dto.LentaDto;
import ru.vellavio.championat.data.championat.dto.article.Content;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.lenta.Article;
import ru.vellavio.championat.domain.model.lenta.Author;
import ru.vellavio.championat.domain.model.lenta.ExternalImage;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.domain.model.lenta.Source;
import ru.vellavio.championat.domain.model.lenta.body.ArticleBody;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportModel;

public class ArticleMapper implements Mapper<ArticleDto, Article> {

    /**
     * Keys are content type strings as returned by Content.getType(). Each value must accept the
     * content found under its key, because getContent casts it unchecked.
     */
    private final Map<String, Mapper<? extends Content, ? extends ArticleBody>> articleContentMapper;

    public ArticleMapper(Map<String, Mapper<? extends Content, ? extends ArticleBody>> articleContentMapper) {
        this.articleContentMapper = articleContentMapper;
    }

    @Override
    public Article transform(ArticleDto articleDto) {
        // A null here means the dto failed LentaMapper's validation (missing title, _id, id or
        // pubDate, or an unknown type), and no article is built at all.
        LentaItem lentaItem = LentaMapper.getLentaItem(articleDto);
        if (lentaItem == null) {
            return null;
        }
        // Without an author block the article gets Author.EMPTY, not null. The name is passed
        // twice to the Author constructor, and the photo url stays empty unless a photo file name
        // is given, e.g. "a.jpg" becomes the journalist image url ending in a.jpg.
        Author author = Author.EMPTY;
        if (articleDto.author != null) {
            String photoUrl = "";
            if (!Strings.isNullOrEmpty(articleDto.author.photo)) {
                photoUrl = "http://img.championat.com/journalist/" + articleDto.author.photo;
            }
            author = new Author(articleDto.author.name, articleDto.author.name, photoUrl);
        }
        // Source, unlike author, stays null when absent; when it is present, a missing title or
        // url becomes an empty string.
        Source source = null;
        if (articleDto.source != null) {
            source = new Source(Strings.nullToEmpty(articleDto.source.title), Strings.nullToEmpty(articleDto.source.url));
        }
        return new Article(lentaItem,
                author,
                source,
                getReadMore(articleDto.moreLinks),
                getContent(articleDto.content));
    }

    /**
     * Returns an empty list, never null, when there are no links; items failing validReadMoreItem
     * are skipped without notice.
     */
    private List<LentaItem> getReadMore(LentaDto[] moreLinks) {
        List<LentaItem> result = new ArrayList<>();
        if (moreLinks != null) {
            for (LentaDto item : moreLinks) {
                if (validReadMoreItem(item)) {
                    String link = Strings.nullToEmpty(item.link);
                    if (!link.contains("http://") && link.startsWith("/")) {
                        link = "http://www.championat.com" + item.link;
                    }
                    // Read-more items carry no lead text, cover, publish time, flags or mark;
                    // those fields are filled with empty, zero, false or null values.
                    LentaItem vo = new LentaItem(item._id,
                            Long.toString(item.id),
                            item.title,
                            "",
                            LentaMapper.getLentaItemType(item.type),
                            ExternalImage.EMPTY,
                            link,
                            0L,
                            false,
                            false,
                            new SportModel(Sport.getByName(item.sport)),
                            null);
                    result.add(vo);
                }
            }
        }
        return result;
    }

    private boolean validReadMoreItem(LentaDto item) {
        LentaItemType type = LentaMapper.getLentaItemType(item.type);
        // Same rules as LentaMapper's item check, except that pubDate is not required here.
        return type != null && !Strings.isNullOrEmpty(item.title) && !Strings.isNullOrEmpty(item._id) && item.id != 0L;
    }

    private List<ArticleBody> getContent(Content[] articleContent) {
        List<ArticleBody> result = new ArrayList<>();
        if (articleContent != null) {
            for (Content content : articleContent) {
                // The unchecked cast relies on the map holding, under each key, a mapper built for
                // that content's class; a mismatch surfaces as ClassCastException inside
                // transform.
                Mapper<Content, ArticleBody> articleBodyMapper = (Mapper<Content, ArticleBody>) articleContentMapper.get(content.getType());
                if (articleBodyMapper != null) {
                    result.add(articleBodyMapper.transform(content));
                }
            }
        }
        return result;
    }

    private String resolveLinks(String html) {
        html = html.replace("<a href=\"/", "<a href=\"http://www.championat.com/");
        return html;
    }

    private String removeSpace(String s) {
        // <br/> заменяется на пробел
        return s.replace("<br/>", " ");
    }

    private String removeSandbox(String html) {
        while (html.contains("<sandbox")) {
            int start = html.indexOf("<sandbox");
            String sandboxTag = html.substring(start);
            sandboxTag = sandboxTag.substring(0, sandboxTag.indexOf("/>") + 2);
            html = html.replace(sandboxTag, "");
        }
        return html;
    }
}
