/*
 * Shows the user's selected teams as a list of removable rows. The presenter delivers teams
 * through showTeams, which builds a fresh adapter over a copy of the list and passes it to the
 * base class. Tapping a row asks for confirmation. If the user agrees, the team is removed
 * locally, the presenter is told and the list refreshes, which lets the base observer switch to
 * the no-data panel once the last team is gone.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.presentation.presenters.myfeed.TeamsFilterPresenter;
import ru.vellavio.championat.presentation.utils.Utils;
import ru.vellavio.championat.presentation.views.interfaces.TeamsFilterView;

public class SelectedTeamsFragment extends BaseSelectedItemsFragment<TeamsFilterPresenter> implements TeamsFilterView {

    @Override
    protected TeamsFilterPresenter createPresenter() {
        return getFragmentComponent().getTeamsFilterPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs after the base class has bound the views, so the team-specific no-data image,
        // the texts and the list title can be filled in here.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        noDataImageView.setImageResource(R.drawable.my_feed_no_teams);
        noDataTitleTextView.setText(R.string.my_feed_selected_teams_no_data_title);
        noDataInfoTextView.setText(R.string.my_feed_selected_teams_no_data_info);
        mainTitle.setText(getString(R.string.selected_teams));
        return root;
    }

    @Override
    public String getAnalyticsCategory() {
        return getString(R.string.my_feed_selected_teams_categoty);
    }

    @Override
    public void showTeams(List<Team> teams) {
        // Each call replaces the adapter, which discards any removals the previous adapter held.
        setListAdapter(new TeamsFilterAdapter(teams));
    }

    private class TeamsFilterAdapter extends RecyclerView.Adapter<TeamsFilterAdapter.TeamViewHolder> {
        private final List<Team> teams;
        private final View.OnClickListener clickListener;

        public TeamsFilterAdapter(List<Team> teams) {
            // All rows share this one listener. It reads the team from the row's tag, which bind
            // sets, so a recycled row reports the team it currently shows.
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Team team = (Team) view.getTag();
                    Utils.askAboutRemoveItem(team.getName(), removeTeam(team), view.getContext());
                }
            };
            // The teams are copied into a LinkedList, so removals here leave the list passed to
            // showTeams unchanged.
            this.teams = new LinkedList<>(teams);
        }

        @Override
        public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teams_filter_list_item, parent, false);
            convertView.setOnClickListener(clickListener);
            return new TeamViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(TeamViewHolder holder, int position) {
            holder.bind(teams.get(position));
        }

        @Override
        public int getItemCount() {
            return teams.size();
        }

        private DialogInterface.OnClickListener removeTeam(final Team team) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // remove uses Team equality and drops only the first match.
                    // notifyDataSetChanged then rebinds the rows and fires the base observer,
                    // which shows the no-data panel if the list is now empty.
                    teams.remove(team);
                    presenter.deleteTeamFromFilter(team);
                    notifyDataSetChanged();
                }
            };
        }

        class TeamViewHolder extends RecyclerView.ViewHolder {

            private final ImageView logo;
            private final TextView title;
            private final TextView country;
            private final CheckedTextView checked;
            private final int logoSize;

            public TeamViewHolder(View itemView) {
                super(itemView);
                logo = (ImageView) itemView.findViewById(R.id.team_logo);
                title = (TextView) itemView.findViewById(R.id.team_title);
                country = (TextView) itemView.findViewById(R.id.team_country);
                checked = (CheckedTextView) itemView.findViewById(R.id.team_checked);
                checked.setCheckMarkDrawable(R.drawable.ic_del);
                // Logos are resized to a square of this pixel size.
                logoSize = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.score_team_logo_size);
            }

            public void bind(Team team) {
                title.setText(team.getName());
                country.setText(team.getCountry());
                final Drawable flag = Utils.getFlagIconByCountryCode(itemView.getContext(), team.getCountryCode());
                country.setCompoundDrawablesWithIntrinsicBounds(null, null, flag, null);
                // With no photo link, the logo is cleared so that a recycled row does not keep the
                // previous team's image.
                if (Strings.isNullOrEmpty(team.getPhotoLink())) {
                    logo.setImageDrawable(null);
                } else {
                    Picasso.with(itemView.getContext())
                            .load(team.getPhotoLink())
                            .resize(logoSize, logoSize)
                            .into(logo);
                }
                // The shared click listener reads this tag, so it must be set on every bind.
                itemView.setTag(team);
            }
        }
    }
}
