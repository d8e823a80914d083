/*
 * Shows a paged, checkable list of players for choosing which players a filter follows, plus a
 * search result list that uses the same adapter type. Pages arrive through inflateData and search
 * hits through inflateSearchData. When scrolling nears the end, the fragment asks the presenter
 * for the next page, and isLoadingNow holds further requests off until stopProgress. Tapping a row
 * asks the presenter to add or remove that player. onPlayerAddedToFilter and
 * onPlayerRemovedFromFilter then flip the check mark in whichever adapter is on screen. The list,
 * search and done widgets are inherited from SearchToolbarFragment.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.domain.model.tags.PlayerFilter;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.presenters.myfeed.PlayersBasePresenter;
import ru.vellavio.championat.presentation.utils.CircleTransform;
import ru.vellavio.championat.presentation.views.SearchToolbarFragment;
import ru.vellavio.championat.presentation.views.interfaces.PlayersView;

public abstract class PlayersListBaseFragment<T extends PlayersBasePresenter<Router>, Router> extends SearchToolbarFragment<T, Router> implements PlayersView {
    /**
     * Main list adapter. It lives as long as the fragment, so pages accumulate in it, while each
     * search result gets a fresh adapter.
     */
    private final PlayersAdapter adapter = new PlayersAdapter();

    /**
     * Set by the scroll listener when it requests a page, and cleared only in stopProgress, so at
     * most one page request is outstanding.
     */
    private boolean isLoadingNow = false;

    @Override
    public String getTitle() {
        return getResources().getString(R.string.my_feed_filter);
    }

    @Override
    public void inflateData(List<CheckedViewModel<Player>> players) {
        adapter.append(players);
    }

    @Override
    public void inflateSearchData(List<CheckedViewModel<Player>> players) {
        // Ignored when search is closed. An empty result shows the empty-search label and also
        // clears the main list. Every call then replaces the search adapter, even for an empty
        // result.
        if (isSearchOpened()) {
            if (players.isEmpty()) {
                searchEmpty.setVisibility(View.VISIBLE);
                adapter.resetValues();
            }
            searchResultList.setAdapter(new PlayersAdapter(players));
        }
    }

    @Override
    public void stopProgress() {
        super.stopProgress();
        isLoadingNow = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titile.setText(R.string.seach_sportsmen_for_filter);

        // The main adapter is attached here rather than in onCreateView, once the base fragment's
        // views exist.
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 5 rows visible, the first visible at position 14 and 20 loaded, 5
                // + 14 + 1 = 20 >= 20, so the next page is requested.
                int visibleItemCount = llm.getChildCount();
                int totalItemCount = llm.getItemCount();
                int pastVisiblesItems = llm.findFirstVisibleItemPosition();

                if (!isLoadingNow) {
                    if ((visibleItemCount + pastVisiblesItems + 1) >= totalItemCount) {
                        isLoadingNow = true;
                        // The skip offset is the number of rows already loaded, as text (20 loaded
                        // gives "20"). It is set before initialize so the request starts after
                        // them.
                        presenter.setSkip(adapter.getLastId());
                        presenter.initialize();
                    }
                }
            }
        });
    }

    @Override
    protected void prepareList() {
        // Sets a new PlayerFilter on the presenter and empties the adapter before the base class
        // prepares the list.
        presenter.setFilter(new PlayerFilter());
        adapter.resetValues();
        super.prepareList();
    }

    @Override
    protected void doSearch(String query) {
        presenter.search(query);
    }

    private PlayersAdapter getActualAdapter() {
        // While search is open, this returns the search list's adapter, which is null if no search
        // result has arrived yet. Callers check for null.
        return (PlayersAdapter) (isSearchOpened() ? searchResultList.getAdapter() : adapter);
    }

    @Override

    public void onPlayerAddedToFilter(Player player) {
        PlayersAdapter adapter = getActualAdapter();
        if (adapter != null) {
            adapter.onPlayerAddedToFilter(player);
        }
    }

    @Override
    public void onPlayerRemovedFromFilter(Player player) {
        PlayersAdapter adapter = getActualAdapter();
        if (adapter != null) {
            adapter.onPlayerRemovedFromFilter(player);
        }
    }

    public class PlayersAdapter extends RecyclerView.Adapter<PlayersAdapter.PlayerViewHolder> {

        /**
         * Unique models kept in the order given by CheckedViewModel.sort. It is replaced, never
         * cleared, by resetValues.
         */
        private List<CheckedViewModel<Player>> playersList = new ArrayList<>();

        public PlayersAdapter() {
        }

        public PlayersAdapter(List<CheckedViewModel<Player>> players) {
            appendPlayers(players);
        }

        private void resolveDoneVisibility() {
            // Only affects the done button while search is open. The button shows if at least one
            // row in this adapter is checked and hides otherwise.
            if (isSearchOpened()) {
                boolean visible = false;
                for (CheckedViewModel<Player> player : playersList) {
                    if (player.isChecked()) {
                        visible = true;
                        break;
                    }
                }
                done.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

        }

        @Override
        public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_filter_item, parent, false);
            convertView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // The model comes from the tag that bind sets. The
                                                   // tap does not change the check mark itself; only
                                                   // onPlayerAddedToFilter and
                                                   // onPlayerRemovedFromFilter do that.
                                                   CheckedViewModel<Player> player = (CheckedViewModel<Player>) v.getTag();
                                                   if (!player.isChecked()) {
                                                       presenter.addPlayerToFilter(player.getItem());
                                                   } else {
                                                       presenter.deletePlayerFromFilter(player.getItem());
                                                   }
                                               }
                                           }
            );
            return new PlayerViewHolder(convertView);
        }

        public void resetValues() {
            // Assigns a new list, so a list returned earlier by getPlayers keeps its old contents.
            playersList = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(PlayerViewHolder holder, int position) {
            holder.bind(playersList.get(position));
        }

        @Override
        public int getItemCount() {
            return playersList.size();
        }


        public List<CheckedViewModel<Player>> getPlayers() {
            return playersList;
        }

        public String getLastId() {
            // The row count as a string, used as the paging skip value.
            return Integer.toString(playersList.size());
        }

        private void appendPlayers(List<CheckedViewModel<Player>> players) {
            // A null or empty input changes nothing, not even the done button. Models already
            // present, by equals, are skipped, and the whole list is re-sorted after each batch.
            if (players != null && !players.isEmpty()) {
                for (CheckedViewModel<Player> player : players) {
                    if (!playersList.contains(player)) {
                        playersList.add(player);
                    }
                }
                CheckedViewModel.sort(playersList);
                resolveDoneVisibility();
            }
        }

        /**
         * Always notifies a full refresh, even when nothing was added.
         */
        public void append(List<CheckedViewModel<Player>> players) {
            appendPlayers(players);
            notifyDataSetChanged();
        }

        class PlayerViewHolder extends RecyclerView.ViewHolder {

            private final CheckedTextView title;
            private final ImageView icon;

            public PlayerViewHolder(View itemView) {
                super(itemView);
                title = (CheckedTextView) itemView.findViewById(R.id.player_name);
                icon = (ImageView) itemView.findViewById(R.id.player_photo);
            }

            public void bind(CheckedViewModel<Player> player) {
                // The tag is set last so the click listener reads the model for the row's current
                // position after the holder is recycled.
                title.setChecked(player.isChecked());
                title.setText(player.getItem().getName());
                String photo = player.getItem().getPhotoLink();
                // A missing link shows the default author image. Otherwise Picasso loads the photo
                // as a circle at the dimension size, with that image as placeholder and on error.
                if (Strings.isNullOrEmpty(photo)) {
                    icon.setImageResource(R.drawable.ic_author_default);
                } else {
                    int authorPhotoSize = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.onboarding_player_photo_size);
                    Picasso.with(itemView.getContext())
                            .load(photo)
                            .resize(authorPhotoSize, authorPhotoSize)
                            .placeholder(R.drawable.ic_author_default)
                            .error(R.drawable.ic_author_default)
                            .transform(new CircleTransform(itemView.getContext()))
                            .into(icon);
                    icon.setPadding(0, 0, 10, 0);
                }
                itemView.setTag(player);
            }
        }

        /**
         * Matches on player id with null-safe equality, and returns the first match or null when
         * the player is not in this adapter.
         */
        private Integer findModelIndex(Player player) {
            Integer foundIndex = null;
            for (int i = 0; i < playersList.size(); i++) {
                if (Objects.equal(playersList.get(i).getItem().getId(), player.getId())) {
                    foundIndex = i;
                    break;
                }
            }
            return foundIndex;
        }

        public void onPlayerAddedToFilter(Player player) {
            // When the player is absent, nothing happens. Otherwise only that row is refreshed and
            // the done button is re-evaluated.
            Integer modelIndex = findModelIndex(player);
            if (modelIndex != null) {
                playersList.get(modelIndex).setChecked(true);
                resolveDoneVisibility();
                notifyItemChanged(modelIndex);
                // The selection is logged as an analytics event with the player's name. Removal
                // logs nothing.
                sendAnalyticsEvent(AnalyticsActionType.ITEM_SELECTED, player.getName());
            }
        }

        public void onPlayerRemovedFromFilter(Player player) {
            Integer modelIndex = findModelIndex(player);
            if (modelIndex != null) {
                playersList.get(modelIndex).setChecked(false);
                resolveDoneVisibility();
                notifyItemChanged(modelIndex);
            }
        }
    }


}
