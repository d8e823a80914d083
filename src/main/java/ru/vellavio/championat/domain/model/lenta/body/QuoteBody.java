/*
 * TextBody that reports itself as the QUOTE kind while keeping the inherited text.
 */
package ru.vellavio.championat.domain.model.lenta.body;

public class QuoteBody extends TextBody {
    public QuoteBody(String text) {
        super(text);
    }

    @Override
    public int getType() {
        return ArticleBodyType.QUOTE;
    }
}
