/*
 * Shows an article's source line as the localized source label, a space and the model's text. A
 * given CursorPositioningProvider sets only the movement method; unlike the text and quote rows,
 * no selection callback is installed.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.model.articlecontent.SourceViewModel;
import ru.vellavio.championat.presentation.views.lenta.article.CursorPositioningProvider;

public class SourceViewHolder extends BaseViewHolder<SourceViewModel> {

    @Bind(R.id.article_source_text)
    TextView sourceTextView;

    public SourceViewHolder(View view,
                            CursorPositioningProvider cursorPositioningProvider) {
        super(view);
        // Without a provider the TextView keeps its default movement method.
        if (cursorPositioningProvider != null) {
            sourceTextView.setMovementMethod(cursorPositioningProvider.getMovementMethod());
        }
    }

    @Override
    public void bind(SourceViewModel model) {
        // The text is rebuilt from scratch on each bind, so label L and model text T always give
        // exactly "L T" with nothing left from a previous bind.
        SpannableStringBuilder sourceTextBuilder = new SpannableStringBuilder();
        sourceTextBuilder.append(getContext().getString(R.string.source));
        sourceTextBuilder.append(" ");
        sourceTextBuilder.append(model.getText());
        sourceTextView.setText(sourceTextBuilder);
    }
}
