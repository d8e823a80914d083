/*
 * Shows a font change prompt with two buttons whose clicks go straight to the adapter listener:
 * close reports onCloseFontChange(false) and setup reports onSetupFont. bind is empty since the
 * prompt shows nothing from its item.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;

import butterknife.OnClick;

import ru.vellavio.championat.R;

import unnamed.ArticleAdapter;
import unnamed.FontChangeItem;
import unnamed.BaseViewHolder;

public class FontChangeHolder extends BaseViewHolder<FontChangeItem> {

    private final ArticleAdapter.Listener listener;

    public FontChangeHolder(View itemView, ArticleAdapter.Listener listener) {
        super(itemView);
        this.listener = listener;
    }

    @OnClick(R.id.close_btn)
    void close() {
        listener.onCloseFontChange(false);
    }

    @OnClick(R.id.font_setup_btn)
    void setupFont() {
        listener.onSetupFont();
    }

    @Override
    public void bind(FontChangeItem item) {

    }

}
