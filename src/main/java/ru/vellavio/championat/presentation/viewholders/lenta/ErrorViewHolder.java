/*
 * Keeps the LentaAdapterClickListener given at construction and forwards reload-button clicks to
 * its reload method; bind ignores the ErrorViewModel.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import android.view.View;

import butterknife.OnClick;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.model.lenta.ErrorViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;
import ru.vellavio.championat.presentation.views.interfaces.LentaAdapterClickListener;

/**
 * Error row of the news list; retrying reloads it.
 */
public class ErrorViewHolder extends BaseViewHolder<ErrorViewModel> {

    private LentaAdapterClickListener listener;

    @OnClick(R.id.reload_btn)
    void onClickRepeat() {
        // With a null listener the button does nothing.
        if (listener != null)
            listener.reload();
    }

    public ErrorViewHolder(View itemView, LentaAdapterClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * The layout is fixed, so binding changes nothing.
     */
    @Override
    public void bind(ErrorViewModel data) {

    }
}
