/*
 * Article content item for a quote. The constructor turns the quote's HTML text into styled text
 * once, and getText returns that same builder on every call.
 */
package ru.vellavio.championat.presentation.model.articlecontent;

import android.text.SpannableStringBuilder;

import ru.vellavio.championat.domain.model.lenta.body.QuoteBody;
import ru.vellavio.championat.presentation.model.BaseViewModel;
import ru.vellavio.championat.presentation.utils.ArticleUtils;

public class QuoteViewModel implements BaseViewModel {

    private SpannableStringBuilder spannableText;

    public QuoteViewModel(QuoteBody quoteBody, boolean isVisibleLinks) {
        if (quoteBody == null) {
            throw new IllegalArgumentException("QuoteBody must not be null");
        }
        spannableText = ArticleUtils.fromHtml(quoteBody.getText());
        // The link flag is inverted on the way in: isVisibleLinks true passes false as
        // normalizeText's second argument. The last two arguments are fixed at true.
        ArticleUtils.normalizeText(spannableText, !isVisibleLinks, true, true);
    }

    public CharSequence getText() {
        return spannableText;
    }

    @Override
    public int getType() {
        return ArticleContentViewType.QUOTE;
    }
}
