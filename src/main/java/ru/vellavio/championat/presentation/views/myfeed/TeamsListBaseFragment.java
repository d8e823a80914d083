/*
 * Shows a paged list of teams for one sport, where the user checks or unchecks teams to build a
 * feed filter, plus a separate list for search results. The sport comes from the fragment
 * arguments and goes into every TagFilter sent to the presenter. Scrolling near the end of the
 * main list sets the presenter's skip to the number of loaded teams and calls initialize again. A
 * tap only asks the presenter to add or remove a team. The checkmark and done button change when
 * the presenter calls back, and that change goes to whichever adapter is showing.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tags.TagFilter;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.presenters.myfeed.TeamsBasePresenter;
import ru.vellavio.championat.presentation.utils.Utils;
import ru.vellavio.championat.presentation.views.SearchToolbarFragment;
import ru.vellavio.championat.presentation.views.interfaces.TeamsView;

public abstract class TeamsListBaseFragment<T extends TeamsBasePresenter<Router>, Router> extends SearchToolbarFragment<T,Router> implements TeamsView {

    /**
     * Argument key for the Sport; getSport reads it with a plain cast and no null check on the
     * arguments, so subclasses must set it when they create the fragment.
     */
    protected static final String SPORT = "SPORT";

    /**
     * Adapter for the main paged list; each search result set gets its own adapter instead.
     */
    private final TeamsAdapter adapter = new TeamsAdapter();
    /**
     * Set when a page request starts from scrolling and cleared in stopProgress, so a burst of
     * scroll events asks for only one page at a time.
     */
    private boolean isLoadingNow;


    @Override
    public String getTitle() {
        return getResources().getString(R.string.my_feed_filter);
    }

    @Override
    protected void prepareList(){
        // Sets a fresh filter for the sport and empties the loaded teams before the base class
        // loads, so paging starts again from offset "0".
        presenter.setFilter(new TagFilter(1).withSport(getSport()));
        adapter.resetValues();
        super.prepareList();
    }

    private Sport getSport() {
        return (Sport) getArguments().getSerializable(SPORT);
    }

    @Override
    public void stopProgress() {
        super.stopProgress();
        // Lets the scroll listener ask for another page once the current load stops.
        isLoadingNow = false;
    }

    @Override
    public void inflateData(List<CheckedViewModel<Team>> teams) {
        // Merges the teams into the main list without duplicates and keeps it sorted.
        adapter.append(teams);
    }

    @Override
    public void inflateSearchData(List<CheckedViewModel<Team>> teams){
        // Results that arrive after search was closed are dropped.
        if(isSearchOpened()){
            if(teams.isEmpty()) {
                searchEmpty.setVisibility(View.VISIBLE);
                // An empty result also clears the teams of the main list, not only the search
                // list.
                adapter.resetValues();
            }

            // A new adapter for each result set; its constructor merges, sorts and updates the
            // done button, and needs no notify because it is attached fresh.
            searchResultList.setAdapter(new TeamsAdapter(teams));
        }
    }

    @Override
    public void onTeamAddedToFilter(Team team) {
        // Teams are matched by id in the adapter now on screen; a team missing from it is ignored.
        TeamsAdapter adapter = getActualAdapter();
        if(adapter != null) {
            adapter.onTeamAddedToFilter(team);
        }
    }

    @Override
    public void onTeamRemovedFromFilter(Team team) {
        TeamsAdapter adapter = getActualAdapter();
        if(adapter != null) {
            adapter.onTeamRemovedFromFilter(team);
        }
    }

    private TeamsAdapter getActualAdapter(){
        // The cast expects the search list to hold a TeamsAdapter; before any search result it
        // returns null, which the callers check.
        return isSearchOpened() ? (TeamsAdapter) searchResultList.getAdapter() : adapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titile.setText(R.string.seach_teams_for_filter);

        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = llm.getChildCount();
                int totalItemCount = llm.getItemCount();
                int pastVisiblesItems = llm.findFirstVisibleItemPosition();
                // load the next page once the end of the list comes into view
                if (!isLoadingNow && visibleItemCount + pastVisiblesItems + 1 >= totalItemCount) {
                    isLoadingNow = true;
                    // Skip is the count of teams already held, for example "50".
                    presenter.setSkip(adapter.getLastId());
                    presenter.initialize();
                }
            }
        });
    }

    @Override
    protected void doSearch(String in){
        // Same filter as the paged list, narrowed by the typed mask.
        presenter.search(new TagFilter(1).withSport(getSport()).withMask(in));
    }

    /**
     * Holds deduplicated, sorted team models with their checked state and sends taps on rows to
     * the presenter.
     */
    public class TeamsAdapter extends android.support.v7.widget.RecyclerView.Adapter<TeamsAdapter.TeamViewHolder> {

        private List<CheckedViewModel<Team>> teamsList = new ArrayList<>();

        public TeamsAdapter() {

        }

        public TeamsAdapter(final List<CheckedViewModel<Team>> teams) {
            append0(teams);
        }

        // paging offset: number of teams already loaded
        public String getLastId(){
            // For example, with 40 teams held it returns "40".
            return Integer.toString(teamsList.size());
        }

        private void resolveDoneVisibility(){
            // The done button is only touched while search is open; it shows when at least one
            // team in this adapter is checked.
            if(isSearchOpened()){
                boolean visible = false;
                for (CheckedViewModel<Team> team : teamsList) {
                    if(team.isChecked()) {
                        visible = true;
                        break;
                    }
                }

                done.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }

        public void resetValues(){
            // Replaces the list instead of clearing it, so a list returned earlier by getTeams
            // keeps its items.
            teamsList = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teams_filter_list_item, parent, false);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag set in bind gives the model of the row as it is bound now.
                    CheckedViewModel<Team> team = (CheckedViewModel<Team>) v.getTag();
                    // Only the presenter is asked here; the checkmark changes when its add or
                    // remove callback arrives.
                    if (!team.isChecked()) {
                        presenter.addTeamToFilter(team.getItem());
                    } else {
                        presenter.deleteTeamFromFilter(team.getItem());
                    }
                }
            });
            return new TeamViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(TeamViewHolder holder, int position) {
            holder.bind(teamsList.get(position));
        }

        @Override
        public int getItemCount() {
            return teamsList.size();
        }

        public List<CheckedViewModel<Team>> getTeams(){
            return teamsList;
        }

        private void append0(final List<CheckedViewModel<Team>> teams){
            // Null or empty input leaves the list, its order and the done button as they are.
            if (teams == null || teams.isEmpty()) return;
            for (CheckedViewModel<Team> team : teams) {
                // Duplicates are found with the model's equals.
                if (!teamsList.contains(team)) {
                    teamsList.add(team);
                }
            }
            // The whole list is sorted again, so new teams can land anywhere, not only at the end.
            CheckedViewModel.sort(teamsList);

            resolveDoneVisibility();
        }

        public void append(final List<CheckedViewModel<Team>> teams) {
            append0(teams);
            notifyDataSetChanged();
        }

        private CheckedViewModel findModel(Team team) {
            CheckedViewModel<Team> model;
            for (CheckedViewModel<Team> tag : teamsList) {
                // Objects.equal also matches when both ids are null.
                if (Objects.equal(tag.getItem().getId(), team.getId())) {
                    model = tag;
                    return model;
                }
            }

            return null;
        }

        public void onTeamAddedToFilter(Team team) {
            CheckedViewModel model = findModel(team);
            // Nothing changes and no analytics event is sent for a team this adapter does not
            // hold.
            if (model == null) return;
            model.setChecked(true);
            resolveDoneVisibility();
            notifyDataSetChanged();
            // Only additions send a selection event.
            sendAnalyticsEvent(AnalyticsActionType.ITEM_SELECTED, team.getName());
        }

        public void onTeamRemovedFromFilter(Team team) {
            CheckedViewModel model = findModel(team);
            if (model == null) return;
            model.setChecked(false);
            resolveDoneVisibility();
            notifyDataSetChanged();
        }

        class TeamViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {

            private final ImageView logo;
            private final TextView title;
            private final TextView country;
            private final CheckedTextView checked;
            /**
             * Pixel size that Picasso uses for both sides of the logo.
             */
            private final int logoSize;

            public TeamViewHolder(View itemView) {
                super(itemView);
                logo = ((ImageView) itemView.findViewById(R.id.team_logo));
                title = ((TextView) itemView.findViewById(R.id.team_title));
                country = ((TextView) itemView.findViewById(R.id.team_country));
                checked = ((CheckedTextView) itemView.findViewById(R.id.team_checked));
                logoSize = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.score_team_logo_size);
            }

            public void bind(CheckedViewModel<Team> team) {
                title.setText(team.getItem().getName());
                country.setText(team.getItem().getCountry());

                Drawable flag = Utils.getFlagIconByCountryCode(itemView.getContext(), team.getItem().getCountryCode());
                // The country flag is drawn after the country text.
                country.setCompoundDrawablesWithIntrinsicBounds(null, null, flag, null);

                checked.setChecked(team.isChecked());
                if (Strings.isNullOrEmpty(team.getItem().getPhotoLink())) {
                    // Clears the image so a recycled row does not keep the previous team's logo.
                    logo.setImageDrawable(null);
                } else {
                    Picasso.with(itemView.getContext()).load(team.getItem().getPhotoLink()).resize(logoSize, logoSize).into(logo);
                }
                // Read back by the click listener from onCreateViewHolder.
                itemView.setTag(team);
            }

        }

    }
}
