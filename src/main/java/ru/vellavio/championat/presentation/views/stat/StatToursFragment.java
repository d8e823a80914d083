/*
 * Lists the tournaments of one sport, grouped by TourType, in a FloatingGroupExpandableListView.
 * The sport comes from the "SPORT_ARG" argument and is set as the TourPresenter's filter before
 * initialization. The presenter then calls inflateData with a map from each group to its
 * tournaments. GroupedToursAdapter orders the groups and builds the rows with the LayoutInflater
 * saved in onCreateView, and it is wrapped once in a WrapperExpandableListAdapter. Tapping a
 * tournament opens the stat detail screen through the router and, like expanding a group, sends an
 * analytics event.
 */
package ru.vellavio.championat.presentation.views.stat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tour.TourType;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.stat.TourPresenter;
import ru.vellavio.championat.presentation.utils.Utils;
import ru.vellavio.championat.presentation.views.BaseToolbarFragment;
import ru.vellavio.championat.presentation.views.interfaces.ToursView;

public class StatToursFragment extends BaseToolbarFragment<TourPresenter, MainRouter> implements ToursView {

    /**
     * Created on the first inflateData and kept for the fragment's lifetime, including across view
     * recreation.
     */
    private WrapperExpandableListAdapter adapter;
    @Bind(R.id.expandable_list) FloatingGroupExpandableListView expandableList;
    @Bind(R.id.layout_with_retry) LayoutWithInformation layoutWithInformation;

    /**
     * Saved in onCreateView. The adapter's row methods inflate with it, so they depend on
     * onCreateView having run first.
     */
    private LayoutInflater inflater;

    /**
     * An inner rather than static class, so it can use the fragment's inflater, presenter,
     * resources and context. Group positions index into groupKeys, and child positions index into
     * that group's list in the map.
     */
    public class GroupedToursAdapter extends BaseExpandableListAdapter {

        private final Map<TourType, List<Tournament>> groups;
        /**
         * Keys are copied from the map at construction and sorted by groupOrder, so groups added
         * to the map afterwards are not listed.
         */
        private final List<TourType> groupKeys;
        /**
         * Fixes the group display order; explicit throws on a group not listed here, so a new
         * TourType value must be added to this list before it reaches the map.
         */
        private final Ordering<TourType> groupOrder = Ordering.explicit(TourType.POPULAR,
                TourType.INTERNATIONAL_CLUB, TourType.NATIONAL_ClUB, TourType.INTERNATIONAL_TEAM);

        /**
         * Example: keys {INTERNATIONAL_TEAM, POPULAR} sort to [POPULAR, INTERNATIONAL_TEAM], so
         * POPULAR is group 0 and INTERNATIONAL_TEAM is group 1.
         */
        protected GroupedToursAdapter(Map<TourType, List<Tournament>> groups) {
            this.groups = groups;
            groupKeys = new ArrayList<>(groups.keySet());
            Collections.sort(groupKeys, groupOrder);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Copies the group's list on each call and then indexes the copy; a childPosition
            // outside the list throws IndexOutOfBoundsException.
            final List<Tournament> tours =
                    new ArrayList<Tournament>(groups.get(groupKeys.get(groupPosition)));
            return tours.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return groupPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
            final Tournament club = (Tournament) getChild(groupPosition, childPosition);
            ViewHolder holder;
            // A new row inflates its layout once and caches its subviews in a ViewHolder kept as
            // the view's tag. A reused row takes the holder back from the tag and skips the
            // lookups.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.segment_tours_stat_child_item, parent, false);
                holder.container = view.findViewById(R.id.child_container);
                holder.logo = (ImageView) view.findViewById(R.id.logo);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.country = (TextView) view.findViewById(R.id.country);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Every field is rebound because a reused row may have shown another tournament.
            Utils.loadTourLogo(club, holder.logo);
            holder.title.setText(club.getName());
            holder.country.setText(club.getCountry());
            // The flag sits at the right of the country text.
            Drawable drawable = Utils.getFlagIconByCountryCode(getContext(), club.getCountryCode());
            holder.country.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            // A new listener is set on each bind, so the click captures this row's current
            // tournament and not the one the recycled row showed before.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigates to the tournament's detail first, then reports ITEM_SELECTED with
                    // the tournament name.
                    presenter.getRouter().onShowStatDetailFragment(club);
                    sendAnalyticsEvent(AnalyticsActionType.ITEM_SELECTED, club.getName());
                }
            });
            return view;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A key whose list is null in the map makes this throw NullPointerException.
            return groups.get(groupKeys.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupKeys.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groupKeys.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
            final TourType group = (TourType) getGroup(groupPosition);
            if (view == null) {
                view = inflater.inflate(R.layout.segment_tours_stat_parent_item, null);
            }
            TextView title = (TextView) view.findViewById(R.id.group_title);
            // Types the switch does not name get an empty title. This mapping must stay the same
            // as the one in setupExpandableList.
            switch (group) {
                case POPULAR:
                    title.setText(getResources().getString(R.string.tours_popular));
                    break;
                case INTERNATIONAL_TEAM:
                    title.setText(getResources().getString(R.string.tours_tournaments_for_international_teams));
                    break;
                case INTERNATIONAL_CLUB:
                    title.setText(getResources().getString(R.string.tours_international_competitions));
                    break;
                case NATIONAL_ClUB:
                    title.setText(getResources().getString(R.string.tours_national_championships));
                    break;
                default:
                    title.setText("");
                    break;
            }
            // Expanded groups show ic_expand_more and collapsed ones show ic_expand_less, at the
            // right end of the title.
            title.setCompoundDrawablesWithIntrinsicBounds(0,0,isExpanded?R.drawable.ic_expand_more_black_24dp:R.drawable.ic_expand_less_black_24dp,0);

            return view;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Stores the sport under "SPORT_ARG", the key getSport reads.
     */
    public static StatToursFragment newInstance(Sport sport) {
        StatToursFragment fragment = new StatToursFragment();
        Bundle args = new Bundle();
        args.putSerializable("SPORT_ARG", sport);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TourPresenter createPresenter() {
        return getToursPresenter();
    }

    protected TourPresenter getToursPresenter() {
        return getFragmentComponent().getTourPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_command_list_stat, container, false);
        ButterKnife.bind(this, v);

        this.inflater = inflater;

        // Retry only re-initializes this presenter and does nothing while none exists.
        layoutWithInformation.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.initialize();
                }
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onInitializePresenter() {
        // The sport filter has to be on the presenter before the base initialization runs.
        presenter.setFilter(getSport());
        super.onInitializePresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private Sport getSport() {
        // Falls back to FOOTBALL only when there is no arguments bundle at all; a bundle without
        // "SPORT_ARG" yields null.
        return getArguments() != null ? (Sport) getArguments().getSerializable("SPORT_ARG") : Sport.FOOTBALL;
    }

    @Override
    public void inflateData(Map<TourType, List<Tournament>> groups) {
        // Only the first call builds the adapter. Later calls keep it, along with the groups it
        // was built from, and only reattach it to the list.
        if (adapter == null) {
            adapter = new WrapperExpandableListAdapter(new GroupedToursAdapter(groups));
        }

        setupExpandableList();
    }

    private void setupExpandableList() {
        // Runs after every inflateData, so a recreated list view gets the kept adapter and the
        // expand listener again.
        expandableList.setAdapter(adapter);

        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The cast relies on the wrapper passing getGroup through to GroupedToursAdapter,
                // which returns the TourType at that sorted position.
                TourType group = (TourType) adapter.getGroup(groupPosition);
                String groupName;
                switch (group) {
                    case POPULAR:
                        groupName = getResources().getString(R.string.tours_popular);
                        break;
                    case INTERNATIONAL_TEAM:
                        groupName = getResources().getString(R.string.tours_tournaments_for_international_teams);
                        break;
                    case INTERNATIONAL_CLUB:
                        groupName = getResources().getString(R.string.tours_international_competitions);
                        break;
                    case NATIONAL_ClUB:
                        groupName = getResources().getString(R.string.tours_national_championships);
                        break;
                    default:
                        groupName = "";
                        break;
                }
                // The event carries the same localized title the group header shows, or an empty
                // string for a type the switch does not name.
                sendAnalyticsEvent(AnalyticsActionType.GROUP_EXPANDED, groupName);
            }
        });
    }


    @Override
    public String getTitle() {
        return getActivity().getString(R.string.toolbar_tours_title);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    /**
     * Holds one child row's subviews and is stored as the row's tag. The private constructor still
     * lets the enclosing fragment's adapter create it.
     */
    static class ViewHolder {
        public ImageView logo;
        public TextView title;
        public TextView country;
        public View container;

        private ViewHolder() {}
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }
}
