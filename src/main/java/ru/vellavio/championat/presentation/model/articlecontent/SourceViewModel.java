/*
 * Article content item that shows an article's source, either as an HTML link or as plain title
 * text depending on isVisibleLinks.
 */
package ru.vellavio.championat.presentation.model.articlecontent;

import android.text.SpannableStringBuilder;

import ru.vellavio.championat.domain.model.lenta.Source;
import ru.vellavio.championat.presentation.model.BaseViewModel;
import ru.vellavio.championat.presentation.utils.ArticleUtils;

public class SourceViewModel implements BaseViewModel {

    /**
     * Has two %s slots, URL then title: url "u" and title "t" produce <a href="u">t</a>.
     */
    public static final String LINK_FORMAT = "<a href=\"%s\">%s</a>";

    private final SpannableStringBuilder sourceText;

    public SourceViewModel(Source source, boolean isVisibleLinks) {
        if (source == null) {
            throw new IllegalArgumentException("Source must not be null");
        }
        if (isVisibleLinks) {
            String text = String.format(LINK_FORMAT, source.getUrl(), source.getTitle());
            sourceText = ArticleUtils.fromHtml(text);
            // Here normalizeText receives false as its second argument, fixed rather than derived
            // from the flag as in the text and quote models.
            ArticleUtils.normalizeText(sourceText, false, true, true);
        } else {
            // Without visible links no HTML is parsed: the title is used verbatim and
            // normalizeText is skipped.
            sourceText = new SpannableStringBuilder(source.getTitle());
        }
    }

    public CharSequence getText() {
        return sourceText;
    }

    @Override
    public int getType() {
        return ArticleContentViewType.SOURCE;
    }
}
