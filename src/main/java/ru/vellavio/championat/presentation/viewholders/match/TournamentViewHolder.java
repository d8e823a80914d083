/*
 * Shows one tournament row and reports taps on it. bind stores the view model and has MatchHelper
 * fill the row from the tournament and its expanded flag. A tap on the container then hands that
 * stored tournament to the listener, and nothing is reported before the first bind.
 */
package ru.vellavio.championat.presentation.viewholders.match;

import android.view.View;

import butterknife.OnClick;

import ru.vellavio.championat.R;

import ru.vellavio.championat.presentation.model.match.TournamentViewModel;
import ru.vellavio.championat.presentation.utils.MatchHelper;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;
import ru.vellavio.championat.presentation.views.interfaces.TournamentListener;

public class TournamentViewHolder extends BaseViewHolder<TournamentViewModel> {

    private final TournamentListener clickListener;
    /**
     * Set on each bind and read on click, so a click always reports the item that was bound last.
     */
    private TournamentViewModel tournament;

    public TournamentViewHolder(View itemView, TournamentListener listener) {
        super(itemView);
        this.clickListener = listener;
    }

    @Override
    public void bind(TournamentViewModel item) {
        tournament = item;
        MatchHelper.resolveTournamentView(itemView, item.getTournament(), item.isExpanded());
    }

    @OnClick(R.id.container)
    void onClickTournament() {
        if (clickListener != null && tournament != null) {
            clickListener.onTournamentClick(tournament.getTournament());
        }
    }
}
