/*
 * Article content item for a text paragraph, converted from HTML to styled text once in the
 * constructor. It follows the same path as QuoteViewModel but reports TEXT.
 */
package ru.vellavio.championat.presentation.model.articlecontent;

import android.text.SpannableStringBuilder;

import ru.vellavio.championat.domain.model.lenta.body.TextBody;
import ru.vellavio.championat.presentation.model.BaseViewModel;
import ru.vellavio.championat.presentation.utils.ArticleUtils;

public class TextViewModel implements BaseViewModel {

    private SpannableStringBuilder spannableText;

    public TextViewModel(TextBody textBody, boolean isVisibleLinks) {
        if (textBody == null) {
            throw new IllegalArgumentException("TextBody must not be null");
        }
        spannableText = ArticleUtils.fromHtml(textBody.getText());
        // Passes !isVisibleLinks, so hiding links sends true as normalizeText's second argument.
        ArticleUtils.normalizeText(spannableText, !isVisibleLinks, true, true);
    }

    public CharSequence getText() {
        return spannableText;
    }

    @Override
    public int getType() {
        return ArticleContentViewType.TEXT;
    }
}
