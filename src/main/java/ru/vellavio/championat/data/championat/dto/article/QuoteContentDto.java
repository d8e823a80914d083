/*
 * Holds a quote block's HTML as Gson reads it and reports the block as ArticleContentType.QUOTE.
 */
package ru.vellavio.championat.data.championat.dto.article;

/**
 * Quote block; the quote is HTML.
 */
public class QuoteContentDto implements Content {

    private String quote;

    public String getQuote() {
        return quote;
    }

    @Override
    public String getType() {
        return ArticleContentType.QUOTE;
    }
}
