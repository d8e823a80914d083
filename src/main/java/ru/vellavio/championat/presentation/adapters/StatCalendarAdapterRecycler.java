/*
 * Shows a match calendar in a RecyclerView under a collapsible header that switches between
 * upcoming and previous matches. Row 0 is always the header; while the menu is open the next rows
 * are the choices. The remaining rows are one loading row when the selected list is not set yet,
 * one no-matches row when it is empty, or one row per match. The choice is held in the
 * StatSimpleMenuItem selected flags, and counts, types and binding all derive positions from it
 * and from isMenuOpen, so both must change before notifyDataSetChanged. Match lists arrive through
 * setFeaturedCalendar and setPastCalendar, and choosing previous before its list exists asks the
 * listener to load it.
 */
package ru.vellavio.championat.presentation.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.TeamMatch;
import ru.vellavio.championat.presentation.model.match.TeamMatchViewModel;
import ru.vellavio.championat.presentation.model.menuitems.MenuViewHolder;
import ru.vellavio.championat.presentation.model.menuitems.StatSimpleMenuItem;
import ru.vellavio.championat.presentation.viewholders.match.TeamMatchViewHolder;
import ru.vellavio.championat.presentation.views.interfaces.MatchClickListener;
import ru.vellavio.championat.presentation.views.stat.StatCalendarFragment;

public class StatCalendarAdapterRecycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType.
     */
    private static final int TYPE_MENU = 1;
    private static final int TYPE_NO_MATCHES = 2;
    private static final int TYPE_TABLE = 3;
    private static final int TYPE_LOADED = 4;

    /**
     * Menu choice types, compared only with StatSimpleMenuItem.type; TYPE_FEATURE shares the value
     * 1 with TYPE_MENU, but the two sets are never compared with each other.
     */
    private static final int TYPE_OLD = 0;
    private static final int TYPE_FEATURE = 1;

    /**
     * Whether the choice rows are shown under the header; toggled by header clicks and by choosing
     * an item.
     */
    private boolean isMenuOpen = false;

    private final MatchClickListener matchClickListener;
    private final StatCalendarFragment.OnStatCalendarMenuItemSelectedListener onTabMenuItemSelectedListener;

    private final List<StatSimpleMenuItem> menuItems = new ArrayList<>();

    /**
     * Null means not loaded yet and yields the loading row; an empty list yields the no-matches
     * row.
     */
    private List<TeamMatchViewModel> oldMatches = null;
    private List<TeamMatchViewModel> featureMatches = null;

    public StatCalendarAdapterRecycler(Context context, MatchClickListener matchClickListener, StatCalendarFragment.OnStatCalendarMenuItemSelectedListener onTabMenuItemSelectedListener) {
        this.matchClickListener = matchClickListener;
        this.onTabMenuItemSelectedListener = onTabMenuItemSelectedListener;
        initMenu(context);
    }

    private void initMenu(Context context) {
        // Order matters: index 0 is upcoming and starts selected, index 1 is previous, and
        // setFeaturedCalendar switches between them by these indices.
        menuItems.add(new StatSimpleMenuItem(context.getString(R.string.upcoming), TYPE_FEATURE));
        menuItems.add(new StatSimpleMenuItem(context.getString(R.string.previous), TYPE_OLD));
        menuItems.get(0).setSelected(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case TYPE_MENU:
                holder = new MenuViewHolder(viewGroup);
                break;
            // Placeholder rows are plain centred TextViews built in code, styled and padded the
            // same way.
            case TYPE_NO_MATCHES: {
                TextView textView = new TextView(viewGroup.getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setTextAppearance(viewGroup.getContext(), R.style.subtext_regular);
                int padding = viewGroup.getContext().getResources().getDimensionPixelSize(R.dimen.default_padding);
                textView.setPadding(padding, padding, padding, padding);
                textView.setText(R.string.no_matches);
                holder = new TextViewHolder(textView);
                break;
            }
            case TYPE_TABLE:
                holder = new TeamMatchViewHolder(inflater.inflate(R.layout.match_team_item, viewGroup, false), matchClickListener);
                break;
            case TYPE_LOADED: {
                TextView loaded = new TextView(viewGroup.getContext());
                loaded.setGravity(Gravity.CENTER);
                loaded.setTextAppearance(viewGroup.getContext(), R.style.subtext_regular);
                int paddingLoaded = viewGroup.getContext().getResources().getDimensionPixelSize(R.dimen.default_padding);
                loaded.setPadding(paddingLoaded, paddingLoaded, paddingLoaded, paddingLoaded);
                loaded.setText(R.string.loading_data);
                holder = new TextViewHolder(loaded);
                break;
            }
            default:
                // Any view type other than the four above fails at once.
                throw new IllegalArgumentException("not correct type of view");
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // At least one content row is kept for the loading or empty placeholder. Example with the
        // menu open and 5 matches: 5 + 1 header + 2 choices = 8.
        int valueSize = getValuesSize() == 0 ? 1 : getValuesSize();
        return isMenuOpen ? valueSize + 1 + menuItems.size() : valueSize + 1;
    }

    private int getValuesSize() {
        // Null lists count as 0, so they still get the single placeholder row.
        return getSelectedItem().type == TYPE_OLD ? oldMatches == null ? 0 : oldMatches.size()
                : featureMatches == null ? 0 : featureMatches.size();
    }

    private StatSimpleMenuItem getSelectedItem() {
        for (StatSimpleMenuItem item : menuItems) {
            if (item.isSelected()) {
                return item;
            }
        }

        // Falls back to the first choice when no flag is set.
        return menuItems.get(0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderIn, int position) {
        Class holderClass = holderIn.getClass();
        // Dispatch is on the exact runtime class of the holder.
        if (holderClass.equals(MenuViewHolder.class)) {
            MenuViewHolder holder = (MenuViewHolder) holderIn;
            // Position 0 is the collapsed header showing the current choice; clicking it opens or
            // closes the choice rows.
            if (position == 0) {
                holder.bindCollapsedMenuItem(getSelectedItem(), isMenuOpen, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isMenuOpen = !isMenuOpen;
                        notifyDataSetChanged();
                    }
                });
            } else {
                // Choice rows exist only while the menu is open, at positions 1 to
                // menuItems.size(), hence the minus one.
                final StatSimpleMenuItem menuItem = menuItems.get(position - 1);
                holder.bindCheckedMenuItem(menuItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the menu and moves the selected flag before notifying, so
                        // getSelectedItem() then returns the new choice and the listener gets its
                        // title.
                        isMenuOpen = !isMenuOpen;
                        getSelectedItem().setSelected(false);
                        menuItem.setSelected(true);
                        notifyDataSetChanged();
                        if (onTabMenuItemSelectedListener != null) {
                            onTabMenuItemSelectedListener.onMenuItemSelected(getSelectedItem().getTitle());
                            // Previous matches are requested only while their list is still null;
                            // a loaded list, even an empty one, is not fetched again.
                            if (menuItem.type == TYPE_OLD && oldMatches == null) {
                                onTabMenuItemSelectedListener.loadPastCalendar();
                            }
                        }
                    }
                });
            }
        } else if (holderClass.equals(TeamMatchViewHolder.class)) {
            TeamMatchViewHolder holder = (TeamMatchViewHolder) holderIn;

            int itemPosition;
            // Matches start after the header and any open choice rows: with the menu open,
            // position 3 maps to index 0.
            if (isMenuOpen) {
                itemPosition = position - 1 - menuItems.size();
            } else {
                itemPosition = position - 1;
            }

            // A selected list that is not loaded never reaches this point, because getItemViewType
            // gives its row the loading type.
            if (getSelectedItem().type == TYPE_OLD && oldMatches != null) {
                holder.bind(oldMatches.get(itemPosition));
            } else if (featureMatches != null) {
                holder.bind(featureMatches.get(itemPosition));
            }
        }
    }

    // Header and open menu rows first, then loading / empty placeholder or the matches
    @Override
    public int getItemViewType(int position) {
        // Null is checked before size, so the size tests run only on loaded lists; with the menu
        // closed and previous loaded but empty, position 1 is the no-matches row.
        return position == 0
                ? TYPE_MENU
                : isMenuOpen && position <= menuItems.size() ? TYPE_MENU
                : getSelectedItem().type == TYPE_OLD && oldMatches == null ? TYPE_LOADED
                : getSelectedItem().type == TYPE_FEATURE && featureMatches == null ? TYPE_LOADED
                : getSelectedItem().type == TYPE_OLD && oldMatches.size() == 0 ? TYPE_NO_MATCHES
                : getSelectedItem().type == TYPE_FEATURE && featureMatches.size() == 0 ? TYPE_NO_MATCHES
                : TYPE_TABLE;
    }

    /**
     * True until setFeaturedCalendar has run once, even if it delivered an empty list, since the
     * field is then non-null.
     */
    public boolean empty() {
        return featureMatches == null;
    }

    public void setFeaturedCalendar(List<TeamMatch> matches) {
        featureMatches = toTeamMatchViewModel(matches);
        // When upcoming comes back empty and past matches are not loaded yet, the selection moves
        // to previous and past matches are requested; the loading row shows until setPastCalendar
        // fills them.
        if (featureMatches.isEmpty() && oldMatches == null) {
            menuItems.get(0).setSelected(false);
            menuItems.get(1).setSelected(true);
            if (onTabMenuItemSelectedListener != null) {
                onTabMenuItemSelectedListener.loadPastCalendar();
            }
        }
        notifyDataSetChanged();
    }

    public void setPastCalendar(List<TeamMatch> matches) {
        // Replacing the list and refreshing turns the loading row into match rows or the
        // no-matches row.
        oldMatches = toTeamMatchViewModel(matches);
        notifyDataSetChanged();
    }

    private List<TeamMatchViewModel> toTeamMatchViewModel(List<TeamMatch> teamMatches) {
        List<TeamMatchViewModel> viewModels;
        // A null input becomes an empty list, so after either setter runs the field is non-null
        // and the no-matches row shows instead of the loading row.
        if (teamMatches == null) {
            viewModels = Collections.emptyList();
        } else {
            viewModels = new ArrayList<>(teamMatches.size());
            for (TeamMatch match : teamMatches) {
                viewModels.add(new TeamMatchViewModel(match, false, true));
            }
        }
        return viewModels;
    }

    /**
     * Bare holder for the placeholder TextViews built in code, which need no binding.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {

        public TextViewHolder(View itemView) {
            super(itemView);
        }
    }

}
