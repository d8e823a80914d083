/*
 * Wraps the DTO's quote in a QuoteBody; the body receives only that single value, and the mapper
 * does no checks of its own.
 */
package ru.vellavio.championat.data.championat.dto.mapper.article;

import ru.vellavio.championat.data.championat.dto.article.QuoteContentDto;
import ru.vellavio.championat.domain.model.lenta.body.QuoteBody;

public class QuoteMapper implements ArticleBodyMapper<QuoteContentDto, QuoteBody> {
    @Override
    public QuoteBody transform(QuoteContentDto content) {
        return new QuoteBody(content.getQuote());
    }
}
