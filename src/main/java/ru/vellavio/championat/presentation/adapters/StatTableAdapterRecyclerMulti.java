/*
 * Shows a sports statistics screen as one list: row 0 is a collapsible menu of table views, and an
 * open menu adds one row per item right after it. The rows below show either a standings table or
 * a match calendar grouped under tournament headers, depending on the selected item. setData
 * builds the menu from the full data set, and initTableCal derives the part needed for the
 * selected item. getItemCount, getItemViewType and onBindViewHolder all translate adapter
 * positions through the same offset: one menu row plus the open menu items. Picking an item
 * recomputes that part, closes the menu and reports the item's title.
 */
package ru.vellavio.championat.presentation.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.TeamMatch;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.stat.StatTableCompositeVO;
import ru.vellavio.championat.domain.model.stat.StatTableVO;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.model.match.TeamMatchViewModel;
import ru.vellavio.championat.presentation.model.menuitems.MenuViewHolder;
import ru.vellavio.championat.presentation.model.stat.table.CalendarMatchHeaderViewHolder;
import ru.vellavio.championat.presentation.model.stat.table.CalendarMatchUtils;
import ru.vellavio.championat.presentation.model.stat.table.TableMenuItem;
import ru.vellavio.championat.presentation.model.stat.table.TableViewHolder;
import ru.vellavio.championat.presentation.model.stat.table.TournamentTableHeaders;
import ru.vellavio.championat.presentation.viewholders.match.TeamMatchViewHolder;
import ru.vellavio.championat.presentation.views.interfaces.MatchClickListener;
import ru.vellavio.championat.presentation.views.stat.StatFragmentDetail;

public class StatTableAdapterRecyclerMulti extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MENU = 1;
    private static final int TYPE_CALENDAR = 2;
    private static final int TYPE_CALENDAR_HEADER = 3;
    private static final int TYPE_TABLE = 4;
    /**
     * Rebuilt from the full data by setData; the selected entry decides what the content rows
     * show, and if no entry is flagged the first one counts as selected.
     */
    private final List<TableMenuItem> menuItems = new ArrayList<>();
    private final MatchClickListener matchClickListener;
    private final StatFragmentDetail.OnTabMenuItemSelectedListener onTabMenuItemSelectedListener;
    /**
     * Column captions built once from string resources and bound to the table's header row.
     */
    private final TournamentTableHeaders headers;
    private final Context context;
    private final Sport sport;
    /**
     * Part of tableFull for the selected non-calendar item; it keeps the last table selection
     * while a calendar item is selected.
     */
    private StatTableCompositeVO table = null;
    /**
     * Full data set from setData; while it is null the list has no rows at all.
     */
    private StatTableVO tableFull = null;
    /**
     * Keyed by content index (adapter position minus the menu rows): a present key marks that
     * index as a tournament header instead of a match.
     */
    private Map<Integer, Tournament> calendarHeaders;
    private List<TeamMatch> calendar = null;
    /**
     * Flipped by the collapsed menu row and by picking an item; when true, the menu items occupy
     * positions 1 to menuItems.size().
     */
    private boolean isMenuOpen = false;

    public StatTableAdapterRecyclerMulti(MatchClickListener matchClickListener,
                                         Context context,
                                         Sport sport,
                                         StatFragmentDetail.OnTabMenuItemSelectedListener onTabMenuItemSelectedListener) {
        this.matchClickListener = matchClickListener;
        this.sport = sport;
        this.onTabMenuItemSelectedListener = onTabMenuItemSelectedListener;
        this.context = context;
        headers = createHeaders(context);
    }

    private TournamentTableHeaders createHeaders(Context context) {
        return new TournamentTableHeaders(
                context.getString(R.string.tournament_table_game),
                context.getString(R.string.tournament_table_wins),
                context.getString(R.string.tournament_table_ties),
                context.getString(R.string.tournament_table_loses),
                context.getString(R.string.tournament_table_points));
    }

    /**
     * Maps each TYPE constant to its holder; only calendar match rows get the match click
     * listener, and any other view type throws.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        final RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_MENU:
                holder = new MenuViewHolder(viewGroup);
                break;
            case TYPE_CALENDAR:
                holder = new TeamMatchViewHolder(inflater.inflate(R.layout.match_team_item,viewGroup,false),matchClickListener);
                break;
            case TYPE_CALENDAR_HEADER:
                holder = new CalendarMatchHeaderViewHolder(viewGroup);
                break;
            case TYPE_TABLE:
                holder = new TableViewHolder(viewGroup, R.layout.item_stat_table, sport);
                break;
            default:
                throw new IllegalArgumentException();
        }
        return holder;
    }

    /**
     * Content rows come first: calendar matches plus their headers, or table rows plus one header
     * row. Then comes one row for the collapsed menu, plus every menu item when it is open. With 3
     * menu items and 10 table rows that gives 10 + 1 + 1 = 12 rows closed and 11 + 3 + 1 = 15
     * open.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (tableFull != null) {
            if (!menuItems.isEmpty() && getSelectedItem().isCalendar()) {
                count = calendar.size() + calendarHeaders.values().size();
            } else if (table != null) {
                count = table.name.size() + 1;
            }
            if (isMenuOpen) {
                count = count + menuItems.size() + 1;
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the first item flagged selected, or the first item if none is; every caller checks
     * that menuItems is not empty first, since an empty list has no first item.
     */
    private TableMenuItem getSelectedItem() {
        for (TableMenuItem item : menuItems) {
            if (item.isSelected()) {
                return item;
            }
        }
        return menuItems.get(0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderIn, int position) {
        if (holderIn instanceof MenuViewHolder) {
            if (!menuItems.isEmpty()) {
                final MenuViewHolder holder = (MenuViewHolder) holderIn;
                if (position == 0) {
                    // Position 0 always shows the selected item; tapping it only opens or closes
                    // the menu and redraws every row, since the row count changes.
                    holder.bindCollapsedMenuItem(getSelectedItem(), isMenuOpen, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isMenuOpen = !isMenuOpen;
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // Open menu rows start at position 1, so position minus one indexes menuItems.
                    final TableMenuItem menuItem = menuItems.get(position - 1);
                    holder.bindCheckedMenuItem(menuItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isMenuOpen = !isMenuOpen;
                            // The old selection is cleared before the new one is set so that
                            // getSelectedItem cannot return the old item. The data is recomputed
                            // before notifyDataSetChanged so the redrawn rows read the new
                            // selection.
                            getSelectedItem().setSelected(false);
                            menuItem.setSelected(true);
                            initTableCal();
                            notifyDataSetChanged();
                            // By now getSelectedItem returns menuItem, so the listener gets the
                            // title of the item just picked.
                            onTabMenuItemSelectedListener.onMenuItemSelected(getSelectedItem().getTitle());
                        }
                    });
                }
            }
        } else if (holderIn instanceof TableViewHolder) {
            TableViewHolder holder = (TableViewHolder) holderIn;
            // Content index 0 is the column header row, so table row n sits at content index n +
            // 1.
            int itemPosition = getItemPosition(position);
            if (itemPosition == 0) {
                holder.bindHeader(headers);
            } else {
                holder.bindRow(itemPosition - 1, table);
            }
        } else if (holderIn instanceof CalendarMatchHeaderViewHolder) {
            CalendarMatchHeaderViewHolder holder = (CalendarMatchHeaderViewHolder) holderIn;
            holder.bind(calendarHeaders.get(getItemPosition(position)));
        } else if (holderIn instanceof TeamMatchViewHolder) {
            TeamMatchViewHolder holder = (TeamMatchViewHolder) holderIn;
            // CalendarMatchUtils.getGivenHeaders turns the content index, which also counts header
            // rows, into an index into calendar.
            TeamMatch match = calendar.get(CalendarMatchUtils.getGivenHeaders(getItemPosition(position),calendarHeaders));
            holder.bind(new TeamMatchViewModel(match,false,true));
        }
    }

    /**
     * Turns an adapter position into a content index by dropping the collapsed menu row and, when
     * the menu is open, the menu item rows; with 3 items open, position 4 becomes 0.
     */
    private int getItemPosition(int position) {
        return isMenuOpen
                ? position - 1 - menuItems.size()
                : position - 1;
    }

    /**
     * Recomputes only the data for the selected item's kind from tableFull: the calendar with its
     * header map, or the table. Does nothing without menu items.
     */
    private void initTableCal() {
        if (!menuItems.isEmpty()) {
            TableMenuItem selectedMenuItem = getSelectedItem();
            if (selectedMenuItem.isCalendar()) {
                calendar = TableMenuItem.getCalendar(selectedMenuItem, tableFull);
                calendarHeaders = CalendarMatchUtils.getCalendarHeaders(calendar);
            } else {
                table = TableMenuItem.getTable(selectedMenuItem, tableFull);
            }
        }
    }

    /**
     * Replaces the full data, rebuilds the menu from it, then derives the part for the selected
     * item; isMenuOpen is left as it was.
     */
    public void setData(StatTableVO table) {
        this.tableFull = table;
        menuItems.clear();
        menuItems.addAll(TableMenuItem.createMenu(tableFull, context));
        initTableCal();
        notifyDataSetChanged();
    }

    /**
     * Row 0 and any open menu row are menu rows. Below them, a calendar selection gives a header
     * where calendarHeaders holds the content index and a match otherwise, and a table selection
     * gives table rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 || (isMenuOpen && position <= menuItems.size())
                ? TYPE_MENU
                : !menuItems.isEmpty() && getSelectedItem().isCalendar()
                ? calendarHeaders.get(getItemPosition(position)) != null
                ? TYPE_CALENDAR_HEADER
                : TYPE_CALENDAR
                : TYPE_TABLE;
    }

}
