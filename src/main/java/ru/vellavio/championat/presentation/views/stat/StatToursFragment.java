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
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import unnamed.AnalyticsEvent;
import unnamed.BaseFragment2;
import unnamed.Club;
import unnamed.EventKind;
import unnamed.FlagDrawables;
import unnamed.ListItem;
import unnamed.Presenter;
import unnamed.StickyGroupAdapter;
import unnamed.TourGroup;
import unnamed.ToursPresenter;
import unnamed.ToursView;

/**
 * Lists tournaments grouped by kind; selecting one hands the club to the presenter's club
 * selector.
 */
public class StatToursFragment extends BaseFragment2 implements ToursView {

    private StickyGroupAdapter adapter;
    @Bind(R.id.expandable_list) FloatingGroupExpandableListView expandableList;
    @Bind(R.id.layout_with_retry) LayoutWithInformation layoutWithInformation;

    /**
     * Saved in onCreateView and used by the adapter to inflate rows, so the adapter must not build
     * views before the first view exists.
     */
    private LayoutInflater inflater;

    /**
     * Inner class, so row clicks reach the fragment's current presenter and resources.
     */
    public class GroupedToursAdapter extends BaseExpandableListAdapter {

        private final Map<TourGroup, List<Club>> groups;
        private final List<TourGroup> groupKeys;
        /**
         * Fixes the group display order; explicit throws on a group not listed here, so a new
         * TourGroup value must be added to this list before it reaches the map.
         */
        private final Ordering<TourGroup> groupOrder = Ordering.explicit(TourGroup.POPULAR,
                TourGroup.INTERNATIONAL_CLUB, TourGroup.NATIONAL_ClUB, TourGroup.INTERNATIONAL_TEAM);

        protected GroupedToursAdapter(Map<TourGroup, List<Club>> groups) {
            this.groups = groups;
            // Keys are copied and sorted once, so later changes to the map keys are not reflected.
            groupKeys = new ArrayList<>(groups.keySet());
            Collections.sort(groupKeys, groupOrder);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Copies the list on every call just to index it.
            final List<Club> tours =
                    new ArrayList<Club>(groups.get(groupKeys.get(groupPosition)));
            return tours.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Children reuse the group position as id, so all children of a group share one id.
            return groupPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
            final Club club = (Club) getChild(groupPosition, childPosition);
            ViewHolder holder;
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
            FlagDrawables.loadLogo(club, holder.logo);
            holder.title.setText(club.getName());
            holder.country.setText(club.getCountry());
            Drawable drawable = FlagDrawables.getCountryFlag(getContext(), club.getCountryCode());
            holder.country.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            // The listener is replaced on every bind so a recycled row always selects its current
            // club.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ToursPresenter)presenter).getClubSelector().selectClub(club);
                    ((ToursPresenter)presenter).trackEvent(AnalyticsEvent.ITEM_SELECTED, club.getName());
                }
            });
            return view;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Assumes every key maps to a non-null list.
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
            final TourGroup group = (TourGroup) getGroup(groupPosition);
            if (view == null) {
                // Inflated without a parent, so the group layout's root parameters are not
                // applied.
                view = inflater.inflate(R.layout.segment_tours_stat_parent_item, null);
            }
            TextView title = (TextView) view.findViewById(R.id.group_title);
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
                // Any group not handled above gets an empty title.
                default:
                    title.setText("");
                    break;
            }
            // The arrow icon on the right flips with the expanded state.
            title.setCompoundDrawablesWithIntrinsicBounds(0,0,isExpanded?R.drawable.ic_expand_more_black_24dp:R.drawable.ic_expand_less_black_24dp,0);

            return view;
        }

        @Override
        public boolean hasStableIds() {
            // Positions serve as ids and the key list is fixed after construction, so ids stay
            // stable for this adapter.
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * The sport is stored under "SPORT_ARG"; getSport falls back to football when no arguments
     * exist.
     */
    public static StatToursFragment newInstance(EventKind sport) {
        StatToursFragment fragment = new StatToursFragment();
        Bundle args = new Bundle();
        args.putSerializable("SPORT_ARG", sport);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Presenter createPresenter() {
        return getToursPresenter();
    }

    protected ToursPresenter getToursPresenter() {
        return getComponent().toursPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_command_list_stat, container, false);
        ButterKnife.bind(this, v);

        this.inflater = inflater;

        layoutWithInformation.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    ((ToursPresenter)presenter).retry();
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
    protected void loadData() {
        ((ToursPresenter)presenter).loadSport(getSport());
        super.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private EventKind getSport() {
        return getArguments() != null ? (EventKind) getArguments().getSerializable("SPORT_ARG") : EventKind.FOOTBALL;
    }

    @Override
    public void showGroups(Map<TourGroup, List<Club>> groups) {
        // The first groups delivered are kept for the fragment's life; later calls only reattach
        // the existing adapter.
        if (adapter == null) {
            adapter = new StickyGroupAdapter(new GroupedToursAdapter(groups));
        }

        // Runs on every delivery because the list view may be new after view recreation.
        setupExpandableList();
    }

    private void setupExpandableList() {
        expandableList.setAdapter(adapter);

        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Maps the group to the same title text as the header so analytics matches what
                // the user sees.
                TourGroup group = (TourGroup) adapter.getGroup(groupPosition);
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
                ((ToursPresenter)presenter).trackEvent(AnalyticsEvent.GROUP_EXPANDED, groupName);
            }
        });
    }


    @Override
    public String getToolbarTitle() {
        return getActivity().getString(R.string.toolbar_tours_title);
    }

    @Override
    public List<ListItem> getItems() {
        return null;
    }

    /**
     * Caches child row views in the row tag to skip repeated lookups when rows are recycled.
     */
    static class ViewHolder {
        public ImageView logo;
        public TextView title;
        public TextView country;
        public View container;

        private ViewHolder() {}
    }

    @Override
    protected LayoutWithInformation getInformationLayout() {
        return layoutWithInformation;
    }
}
