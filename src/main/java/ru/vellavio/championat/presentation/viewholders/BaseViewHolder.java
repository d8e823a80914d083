package ru.vellavio.championat.presentation.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import ru.vellavio.championat.presentation.model.BaseViewModel;

/**
 * Base holder of the list rows: binds the annotated views of the item view in the constructor and
 * shows one view model.
 */
public abstract class BaseViewHolder<T extends BaseViewModel> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public abstract void bind(T item);

}
