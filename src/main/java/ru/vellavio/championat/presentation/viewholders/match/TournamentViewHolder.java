package ru.vellavio.championat.presentation.viewholders.match;

import android.view.View;

import butterknife.OnClick;

import ru.vellavio.championat.R;

import unnamed.TournamentItem;
import unnamed.TourUtils;
import unnamed.BaseViewHolder;
import unnamed.OnTournamentClickListener;

/**
 * Tournament row that remembers the last bound item so a click can report its id.
 */
public class TournamentViewHolder extends BaseViewHolder<TournamentItem> {

    private final OnTournamentClickListener clickListener;
    private TournamentItem tournament;

    public TournamentViewHolder(View itemView, OnTournamentClickListener listener) {
        super(itemView);
        this.clickListener = listener;
    }

    @Override
    public void bind(TournamentItem item) {
        // The item is stored before drawing so the click handler always reports the tournament
        // currently shown in this recycled row.
        tournament = item;
        TourUtils.setTournament(itemView, item.getId(), item.isSelected());
    }

    @OnClick(R.id.container)
    void onClickTournament() {
        // A click before the first bind, or with no listener, is ignored.
        if (clickListener != null && tournament != null) {
            clickListener.onTournamentClick(tournament.getId());
        }
    }
}
