/*
 * Generic RecyclerView holder that binds annotated view fields in its constructor and makes each
 * subclass fill its views from one model type T.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ru.vellavio.championat.presentation.model.BaseViewModel;

public abstract class BaseViewHolder<T extends BaseViewModel> extends RecyclerView.ViewHolder{

    public BaseViewHolder(View view) {
        super(view);
        // Runs during super(view) in a subclass, so its @Bind fields are already set when the
        // subclass constructor body starts.
        ButterKnife.bind(this, view);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public abstract void bind(T item);

}
