/*
 * Turns tournaments and their matches into one flat list for a RecyclerView. The list holds a
 * header row and the tournaments of the important group, then a header row and the tournaments of
 * the other group, with each expanded tournament followed by its match rows. inflate rebuilds the
 * whole list and keeps which tournaments were expanded by reading the current rows first.
 * updateExpandTournament toggles one tournament in place by inserting or removing its match rows.
 * View models and view holders come from injected factories keyed by the models' type codes.
 */
package ru.vellavio.championat.presentation.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.common.collect.ListMultimap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.model.BaseViewModel;
import ru.vellavio.championat.presentation.model.match.EmptyTournamentsViewModel;
import ru.vellavio.championat.presentation.model.match.MatchViewModelFactory;
import ru.vellavio.championat.presentation.model.match.TournamentEmptyViewModel;
import ru.vellavio.championat.presentation.model.match.TournamentPriorityViewModel;
import ru.vellavio.championat.presentation.model.match.TournamentViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;
import ru.vellavio.championat.presentation.viewholders.match.MatchViewHolderFactory;

public class MatchCenterAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Flat row list; when shown, a tournament's match rows sit directly after its tournament row.
     */
    private final ArrayList<BaseViewModel> viewModels = new ArrayList<>(0);
    private final MatchViewHolderFactory matchViewHolderFactory;
    private final MatchViewModelFactory matchViewModelFactory;
    /**
     * Tournaments with priority 100 or more go to the important group.
     */
    private static final int MAIN_PRIORITY_MIN = 100;

    public MatchCenterAdapter(MatchViewHolderFactory matchViewHolderFactory, MatchViewModelFactory matchViewModelFactory) {
        this.matchViewHolderFactory = matchViewHolderFactory;
        this.matchViewModelFactory = matchViewModelFactory;
    }

    /**
     * Marks the final match as last; an empty match list gives a single TournamentEmptyViewModel,
     * so an expanded tournament still shows one row.
     */
    private List<BaseViewModel> createMatchViewModels(List<Match> matches) {
        List<BaseViewModel> matchViewModels = new ArrayList<>(matches.size());
        for (int i = 0; i < matches.size(); i++) {
            boolean last = (i == matches.size() - 1);
            matchViewModels.add(matchViewModelFactory.createViewModel(matches.get(i), last, true));
        }
        return matchViewModels.size() == 0 ? Collections.singletonList((BaseViewModel) new TournamentEmptyViewModel()) : matchViewModels;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return matchViewHolderFactory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(viewModels.get(position));
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }

    public int getItemViewType(int position) {
        return viewModels.get(position).getType();
    }

    public void inflate(ListMultimap<Tournament, Match> matchListMultimap, boolean update) {
        Set<Tournament> tournaments = matchListMultimap.keySet();
        // Read before viewModels is cleared below, so expansion survives a rebuild; tournaments
        // are matched with equals and hashCode.
        Set<Tournament> expandTournaments = getExpandTournaments(viewModels);
        ArrayList<BaseViewModel> importants = new ArrayList<>();
        ArrayList<BaseViewModel> others = new ArrayList<>();
        for (Tournament tournament : tournaments) {
            boolean important = tournament.getPriority() >= MAIN_PRIORITY_MIN;
            boolean expanded = expandTournaments.contains(tournament);
            // Reduces to expanded or (important and not update). An important tournament the user
            // collapsed stays collapsed on an update, but opens again when update is false.
            boolean isExpand = (important && expanded) || (important && !update) || expanded;
            List<BaseViewModel> matchViewModels = createMatchViewModels(matchListMultimap.get(tournament));
            TournamentViewModel viewModel = new TournamentViewModel(tournament, matchViewModels, isExpand);
            if (important) {
                importants.add(viewModel);
                if (viewModel.isExpanded()) {
                    importants.addAll(matchViewModels);
                }
            } else {
                others.add(viewModel);
                if (viewModel.isExpanded()) {
                    others.addAll(matchViewModels);
                }
            }
        }
        boolean hasImportants = importants.size() != 0;
        boolean hasOthers = others.size() != 0;
        viewModels.clear();
        // Both headers are added whenever either group has rows; each header's flag tells whether
        // its group has content.
        if (hasImportants || hasOthers) {
            viewModels.add(new TournamentPriorityViewModel(true, hasImportants));
            viewModels.addAll(importants);
            viewModels.add(new TournamentPriorityViewModel(false, hasOthers));
            viewModels.addAll(others);
        }
        // Reached only when both groups are empty, as with an empty multimap.
        if (viewModels.isEmpty()) {
            viewModels.add(new EmptyTournamentsViewModel());
        }
        notifyDataSetChanged();
    }

    /**
     * True for no rows at all or for an empty-state first row.
     */
    public boolean isEmptyViewState() {
        // 8 - empty tournaments
        return viewModels.isEmpty() || viewModels.get(0).getType() == 8;
    }

    /**
     * Toggles the first tournament row equal to the argument and inserts or removes its matches
     * right after it; nothing happens if no row matches.
     */
    public void updateExpandTournament(Tournament tournament) {
        for (int i = 0; i < viewModels.size(); i++) {
            // 5 - tournament
            if (viewModels.get(i).getType() == 5) {
                TournamentViewModel viewModel = (TournamentViewModel) viewModels.get(i);
                if (viewModel.getTournament().equals(tournament)) {
                    viewModel.setExpanded(!viewModel.isExpanded());
                    int matchPositionBegin = i + 1;
                    // The header is redrawn so it reflects the new expanded flag.
                    notifyItemChanged(i);
                    if (viewModel.isExpanded()) {
                        viewModels.addAll(matchPositionBegin, viewModel.getMatchViewModels());
                        notifyItemRangeInserted(matchPositionBegin, viewModel.getMatchViewModels().size());
                    } else {
                        // removeAll drops every row equal to one of the tournament's match models,
                        // while the notification reports a contiguous range right after the
                        // header, as laid out by inflate and by the insert branch.
                        viewModels.removeAll(viewModel.getMatchViewModels());
                        notifyItemRangeRemoved(matchPositionBegin, viewModel.getMatchViewModels().size());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Leaves no rows, so isEmptyViewState is true until the next inflate.
     */
    public void clear() {
        viewModels.clear();
        notifyDataSetChanged();
    }

    /**
     * Collects the tournaments whose rows are currently expanded; type 5 marks tournament rows.
     */
    private static Set<Tournament> getExpandTournaments(List<BaseViewModel> viewModels) {
        Set<Tournament> expandTournaments = new HashSet<>();
        for (BaseViewModel baseViewModel : viewModels) {
            if (baseViewModel.getType() == 5) {
                TournamentViewModel viewModel = (TournamentViewModel) baseViewModel;
                if (viewModel.isExpanded()) {
                    expandTournaments.add(viewModel.getTournament());
                }
            }
        }
        return expandTournaments;
    }
}
