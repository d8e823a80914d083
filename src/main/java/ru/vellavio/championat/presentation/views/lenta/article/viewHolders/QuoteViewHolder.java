/*
 * Shows a quote block whose text size follows the reader's chosen size level. The constructor
 * records the layout's text size in sp once. Each bind sets the text and scales that stored base
 * through TextSizeSettings.scaled, so a changed level applies on the next bind without compounding
 * earlier scaling. When a CursorPositioningProvider is given, the text also gets its movement
 * method and selection callback.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.model.articlecontent.QuoteViewModel;
import ru.vellavio.championat.presentation.utils.TextSizeSettings;
import ru.vellavio.championat.presentation.views.lenta.article.CursorPositioningProvider;

public class QuoteViewHolder extends BaseViewHolder<QuoteViewModel> {

    @Bind(R.id.article_quote_text)
    TextView articleQuoteText;
    /**
     * Unscaled base from the inflated layout; keeping it separate stops scaling from stacking
     * across binds.
     */
    private final float baseTextSize;

    public QuoteViewHolder(View view,
                           CursorPositioningProvider cursorPositioningProvider) {
        super(view);
        // getTextSize is in pixels, and dividing by scaledDensity gives sp to match
        // COMPLEX_UNIT_SP in bind; 48 px at scaledDensity 3.0 gives 16 sp. articleQuoteText is
        // read right after super(view), so it must already be assigned by then.
        baseTextSize = articleQuoteText.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
        // A null provider leaves the TextView's default movement and selection behaviour.
        if (cursorPositioningProvider != null) {
            articleQuoteText.setMovementMethod(cursorPositioningProvider.getMovementMethod());
            articleQuoteText.setCustomSelectionActionModeCallback(cursorPositioningProvider.getSelectedCallback());
        }
    }

    @Override
    public void bind(QuoteViewModel textBody) {
        articleQuoteText.setText(textBody.getText());
        // the reader's text size level (views/profile/ChangeFontFragment)
        articleQuoteText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                TextSizeSettings.scaled(baseTextSize, new TextSizeSettings(getContext()).getTextSizeLevel()));
    }
}
