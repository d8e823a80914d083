/*
 * Shows one paragraph of article text, sized by the reader's chosen text size level. The unscaled
 * size is captured in sp at construction. Each bind sets the text and recomputes the size from
 * that stored base, so repeated binds never compound. An optional CursorPositioningProvider
 * supplies the movement method and selection callback.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.model.articlecontent.TextViewModel;
import ru.vellavio.championat.presentation.utils.TextSizeSettings;
import ru.vellavio.championat.presentation.views.lenta.article.CursorPositioningProvider;

public class TextViewHolder extends BaseViewHolder<TextViewModel> {

    @Bind(R.id.article_text)
    public TextView articleText;
    /**
     * Layout size in sp before any scaling, kept final so every bind scales from the same starting
     * point.
     */
    private final float baseTextSize;

    public TextViewHolder(View view,
                          CursorPositioningProvider cursorPositioningProvider) {
        super(view);
        // Pixels divided by scaledDensity give sp; 42 px at scaledDensity 2.0 gives 21 sp, which
        // bind then scales. This requires articleText to be assigned by the time super(view)
        // returns.
        baseTextSize = articleText.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
        // A null provider leaves default behaviour; otherwise both movement and selection handling
        // come from the same provider.
        if (cursorPositioningProvider != null) {
            articleText.setMovementMethod(cursorPositioningProvider.getMovementMethod());
            articleText.setCustomSelectionActionModeCallback(cursorPositioningProvider.getSelectedCallback());
        }
    }

    @Override
    public void bind(TextViewModel textBody) {
        articleText.setText(textBody.getText());
        // the reader's text size level (views/profile/ChangeFontFragment)
        articleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                TextSizeSettings.scaled(baseTextSize, new TextSizeSettings(getContext()).getTextSizeLevel()));
    }
}
