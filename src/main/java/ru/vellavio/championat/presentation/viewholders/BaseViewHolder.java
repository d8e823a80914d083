package ru.vellavio.championat.presentation.viewholders;

import android.view.View;

import ru.vellavio.championat.presentation.model.BaseViewModel;

/**
 * Base holder of the list rows: the article rows' base holder, which binds the annotated views of
 * the item view in the constructor and shows one view model.
 */
public abstract class BaseViewHolder<T extends BaseViewModel> extends ru.vellavio.championat.presentation.views.lenta.article.viewHolders.BaseViewHolder<T> {

    /**
     * Bound views are usable only after this call, since binding happens in the parent
     * constructor.
     */
    public BaseViewHolder(View view) {
        super(view);
    }

}
