/*
 * Tab page listing the players already in the feed filter, each with a delete mark. showPlayers
 * builds a new adapter from the presenter's list. Tapping a row asks for confirmation, and on
 * confirm the player is removed locally and reported to the presenter with deletePlayerFromFilter.
 * The empty-state views and title are filled in after the base fragment has created its view.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.presentation.presenters.myfeed.PlayersFilterPresenter;
import ru.vellavio.championat.presentation.utils.CircleTransform;
import ru.vellavio.championat.presentation.utils.Utils;
import ru.vellavio.championat.presentation.views.interfaces.PlayersFilterView;

public class SelectedPlayersFragment extends BaseSelectedItemsFragment<PlayersFilterPresenter> implements PlayersFilterView {

    @Override
    protected PlayersFilterPresenter createPresenter() {
        return getFragmentComponent().getPlayersFilterPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the layout, so the no-data views and main title are set only
        // after it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        noDataImageView.setImageResource(R.drawable.my_feed_no_players);
        noDataTitleTextView.setText(R.string.my_feed_selected_players_no_data_title);
        noDataInfoTextView.setText(R.string.my_feed_selected_players_no_data_info);
        mainTitle.setText(getString(R.string.selected_players));
        return view;
    }

    @Override
    public String getAnalyticsCategory() {
        return getString(R.string.my_feed_selected_players_categoty);
    }

    @Override
    public void showPlayers(List<Player> players) {
        // Each call replaces the adapter, dropping rows removed in the old one.
        setListAdapter(new PlayersFilterAdapter(players));
    }

    private class PlayersFilterAdapter extends RecyclerView.Adapter<PlayersFilterAdapter.PlayersViewHolder> {

        /**
         * One listener is shared by every row, and the player comes from the row's tag. The
         * removal runs only when the dialog calls back the listener built by removePlayer.
         */
        private final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Player player = (Player) view.getTag();
                Utils.askAboutRemoveItem(player.getName(), removePlayer(player), view.getContext());
            }
        };
        private final List<Player> players;

        public PlayersFilterAdapter(List<Player> players) {
            // Copies the input into a LinkedList, so removals change only this adapter's copy and
            // not the caller's list.
            this.players = new LinkedList<Player>(players);
        }

        @Override
        public PlayersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_filter_item, parent, false);
            convertView.setOnClickListener(clickListener);
            return new PlayersViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(PlayersViewHolder holder, int position) {
            holder.bind(players.get(position));
        }

        @Override
        public int getItemCount() {
            return players.size();
        }

        private DialogInterface.OnClickListener removePlayer(final Player player) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Removes by equals from the local copy first, then tells the presenter, then
                    // redraws every row.
                    players.remove(player);
                    presenter.deletePlayerFromFilter(player);
                    notifyDataSetChanged();
                }
            };
        }

        public class PlayersViewHolder extends RecyclerView.ViewHolder {

            private final CheckedTextView checked;
            private final ImageView icon;

            public PlayersViewHolder(View itemView) {
                super(itemView);
                checked = (CheckedTextView) itemView.findViewById(R.id.player_name);
                // Replaces the check mark with a delete icon, so the row's mark acts as a remove
                // control.
                checked.setCheckMarkDrawable(R.drawable.ic_del);
                icon = (ImageView) itemView.findViewById(R.id.player_photo);
            }

            public void bind(Player player) {
                // The tag is set first, so the shared click listener always sees the player bound
                // to this row.
                itemView.setTag(player);
                checked.setText(player.getName());
                String photo = player.getPhotoLink();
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
            }

        }
    }
}
