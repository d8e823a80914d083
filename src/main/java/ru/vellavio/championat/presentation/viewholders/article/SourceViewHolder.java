/*
 * Shows an article's source line, built from a string resource, a space and the item's source
 * text.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import ru.vellavio.championat.R;

import unnamed.BaseViewHolder;
import unnamed.SourceItem;
import unnamed.TextActions;

public class SourceViewHolder extends BaseViewHolder<SourceItem> {

    @Bind(R.id.source_text_view)
    TextView sourceTextView;

    public SourceViewHolder(View itemView, TextActions textActions) {
        super(itemView);
        // With null textActions, the view keeps its own movement method.
        if (textActions != null) {
            sourceTextView.setMovementMethod(textActions.getMovementMethod());
        }
    }

    @Override
    public void bind(final SourceItem item) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(getContext().getString(2131296724)).append(" ").append(item.getSource());
        sourceTextView.setText(sb);
    }
}
