package ru.vellavio.championat.presentation.viewholders.lenta;

import android.view.View;

import butterknife.OnClick;

import ru.vellavio.championat.R;

import unnamed.BaseViewHolder;
import unnamed.ErrorItem;
import unnamed.NewsActionListener;

/**
 * Bottom error row of the news list; retrying passes true to onReload.
 */
public class ErrorViewHolder extends BaseViewHolder<ErrorItem> {

    private NewsActionListener listener;

    @OnClick(R.id.reload_btn)
    void onClickRepeat() {
        // Without a listener the button does nothing.
        if (listener != null)
            listener.onReload(true);
    }

    public ErrorViewHolder(View itemView, NewsActionListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bindData(ErrorItem data) {

    }
}
