/*
 * Shows a quote's text at a size that follows the user's text size level. A rebind that carries
 * payloads only recomputes the size and leaves the text as it is.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import java.util.List;

import ru.vellavio.championat.R;

import unnamed.BaseViewHolder;
import unnamed.FlagDrawables;
import unnamed.QuoteItem;
import unnamed.TextActions;
import unnamed.TextSizeSettings;

public class QuoteViewHolder extends BaseViewHolder<QuoteItem> {

    @Bind(R.id.article_quote_text)
    TextView articleQuoteText;

    private final TextSizeSettings textSizeSettings;

    public QuoteViewHolder(View itemView, TextActions textActions, TextSizeSettings textSizeSettings) {
        super(itemView);
        // Text actions are optional; with null, the view keeps its own movement method and
        // selection menu.
        if (textActions != null) {
            articleQuoteText.setMovementMethod(textActions.getMovementMethod());
            articleQuoteText.setCustomSelectionActionModeCallback(textActions.getActionModeCallback());
        }
        this.textSizeSettings = textSizeSettings;
    }

    @Override
    public void bind(QuoteItem item) {
        articleQuoteText.setText(item.getText());
        updateTextSize();
    }

    @Override
    public void bind(QuoteItem item, List<Object> payloads) {
        // Empty payloads mean a full rebind; any non-empty payload, whatever it holds, only
        // reapplies the size.
        if (payloads.isEmpty()) {
            bind(item);
        } else {
            updateTextSize();
        }
    }

    // Base size in sp, changed by 2 sp per step of the chosen text size level away from level 2.
    private void updateTextSize() {
        // getDimension returns pixels, so the value is converted before the offset is added; level
        // 4 adds 4 sp and level 0 takes away 4 sp.
        float baseTextSize = getContext().getResources().getDimension(2131427432);
        articleQuoteText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                FlagDrawables.pxToSp(getContext(), baseTextSize) + (textSizeSettings.getTextSizeLevel() - 2) * 2);
    }
}
