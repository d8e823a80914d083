/*
 * Shows bookmarked matches in a RecyclerView and hands both view-model creation and view-holder
 * creation to injected factories. inflateData turns each Match into a view model and refreshes the
 * whole list. Each view model's type then tells the holder factory which holder to build.
 * deleteMatch removes the first row whose match equals the given reference.
 */
package ru.vellavio.championat.presentation.adapters.bookmarks;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.presentation.model.match.BaseMatchViewModel;
import ru.vellavio.championat.presentation.model.match.MatchViewModelFactory;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;
import ru.vellavio.championat.presentation.viewholders.match.MatchViewHolderFactory;

public class MatchBookmarksAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Backs the positions, with one view model per bookmarked match in input order.
     */
    private final ArrayList<BaseMatchViewModel> viewModels;
    private final MatchViewHolderFactory viewHolderFactory;
    private final MatchViewModelFactory viewModelFactory;

    public MatchBookmarksAdapter(MatchViewHolderFactory matchViewHolderFactory, MatchViewModelFactory matchViewModelFactory) {
        this.viewHolderFactory = matchViewHolderFactory;
        this.viewModelFactory = matchViewModelFactory;
        viewModels = new ArrayList<>();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the type the view model reports through getItemViewType.
        return viewHolderFactory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        BaseMatchViewModel viewModel = viewModels.get(position);
        holder.bind(viewModel);
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewModels.get(position).getType();
    }

    public void inflateData(List<Match> bookmarks) {
        viewModels.clear();
        // Grows storage once for the incoming count instead of on each add.
        viewModels.ensureCapacity(bookmarks.size());
        for (Match match : bookmarks) {
            // Every bookmarked match gets the same two flags, false then true; what they mean is
            // up to the view-model factory.
            BaseMatchViewModel viewModel = viewModelFactory.createViewModel(match, false, true);
            viewModels.add(viewModel);
        }
        notifyDataSetChanged();
    }

    public void deleteMatch(MatchRef matchRef) {
        // Stops at the first equal match; a reference that matches nothing changes nothing and
        // sends no notification.
        for (int index = 0; index < viewModels.size(); index++) {
            BaseMatchViewModel matchViewModel =  viewModels.get(index);
            if(matchViewModel.getMatch().equals(matchRef)) {
                viewModels.remove(index);
                notifyItemRemoved(index);
                break;
            }
        }
    }
}
