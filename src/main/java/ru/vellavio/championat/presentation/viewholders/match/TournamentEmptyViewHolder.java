package ru.vellavio.championat.presentation.viewholders.match;

import android.view.View;

import ru.vellavio.championat.presentation.model.match.TournamentEmptyViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

/**
 * Holds the row the factory inflates from the no-data layout for view type 7. bind reads nothing
 * from the model and leaves the view unchanged.
 */
public class TournamentEmptyViewHolder extends BaseViewHolder<TournamentEmptyViewModel> {

    public TournamentEmptyViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(TournamentEmptyViewModel model) {

    }
}
