/*
 * Holds the row the factory inflates from the empty-matches layout for view type 8. bind changes
 * nothing, since the row takes no model data.
 */
package ru.vellavio.championat.presentation.viewholders.match;

import android.view.View;

import ru.vellavio.championat.presentation.model.match.EmptyTournamentsViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

public class EmptyTournamentsViewHolder extends BaseViewHolder<EmptyTournamentsViewModel> {

    public EmptyTournamentsViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(EmptyTournamentsViewModel model) {

    }
}
