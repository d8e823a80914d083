/*
 * Shows a paragraph of article text sized by the user's text size level. A rebind with payloads
 * only resizes the text and leaves its content untouched.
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
import unnamed.TextActions;
import unnamed.TextItem;
import unnamed.TextSizeSettings;

public class TextViewHolder extends BaseViewHolder<TextItem> {

    @Bind(R.id.article_text)
    public TextView articleText;
    private final TextSizeSettings textSizeSettings;

    public TextViewHolder(View itemView, TextActions textActions, TextSizeSettings textSizeSettings) {
        super(itemView);
        // Actions are optional; with null, the movement method and selection menu stay as the view
        // has them.
        if (textActions != null) {
            articleText.setMovementMethod(textActions.getMovementMethod());
            articleText.setCustomSelectionActionModeCallback(textActions.getActionModeCallback());
        }
        this.textSizeSettings = textSizeSettings;
    }

    @Override
    public void bind(TextItem item) {
        articleText.setText(item.getText());
        updateTextSize();
    }

    // Base size in sp, changed by 2 sp per step of the chosen text size level away from level 2.
    private void updateTextSize() {
        // The resource value comes back in pixels and is converted first; level 3 adds 2 sp to the
        // base, and level 1 takes 2 sp away.
        float baseTextSize = getContext().getResources().getDimension(2131427433);
        articleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                FlagDrawables.pxToSp(getContext(), baseTextSize) + (textSizeSettings.getTextSizeLevel() - 2) * 2);
    }

    @Override
    public void bind(TextItem item, List<Object> payloads) {
        // Any non-empty payload list triggers only a resize; its contents are not inspected.
        if (payloads.isEmpty()) {
            bind(item);
        } else {
            updateTextSize();
        }
    }
}
