/*
 * Shows player statistics for one chosen statistic type in a RecyclerView, with a drop-down menu
 * of types above the table. Row 0 is always the collapsed menu. While the menu is open, one
 * checkable row per type follows it. Then comes the table: a header row of column labels and one
 * row per player, or a single placeholder row when the chosen type has no players. Choosing a type
 * moves the selection flag between menu items, refreshes the list and tells the
 * StatPlayersTabSelectionListener about that type; the caller then hands its players back through
 * addPlayers. The selected item and isMenuOpen together fix what every position means, so
 * getItemCount, getItemViewType and onBindViewHolder must apply the same offsets.
 */
package ru.vellavio.championat.presentation.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.stat.StatHeader;
import ru.vellavio.championat.domain.model.stat.StatPlayersVO;
import ru.vellavio.championat.domain.model.tour.TourRef;
import ru.vellavio.championat.presentation.model.menuitems.MenuViewHolder;
import ru.vellavio.championat.presentation.model.menuitems.PlayersMenuItem;
import ru.vellavio.championat.presentation.utils.CenterAlignedImageSpan;
import ru.vellavio.championat.presentation.utils.Utils;

/**
 * Worked layout: with three types, the menu open and five players, getItemCount gives 3 + 5 + 2 =
 * 10. Position 0 is the collapsed menu, positions 1 to 3 are the checkable types, position 4 is
 * the table header and positions 5 to 9 are players numbered 1 to 5.
 */
public class StatPlayersAdapterRecyclerMulti extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * View types returned by getItemViewType. onCreateViewHolder matches only the first two and
     * builds a player row for any other value.
     */
    private final static int TYPE_MENU = 1;
    private final static int TYPE_NO_PLAYERS = 2;
    private final static int TYPE_TABLE = 3;

    /**
     * One player list per header, created empty in addHeaders and refilled in place by addPlayers.
     * A list therefore exists for every header that has a menu item, so looking up the selected
     * header never yields null.
     */
    private final Map<StatHeader, List<StatPlayersVO>> playersData;
    /**
     * Whether the checkable type rows sit between the collapsed menu row and the table; while
     * true, every table position moves down by menuItems.size().
     */
    private boolean isMenuOpen = false;
    private StatPlayersTabSelectionListener statPlayersTabSelectionListener;
    /**
     * Menu entries in the order the headers were given, with nulls left out. The first entry whose
     * selected flag is set decides which table is shown.
     */
    private List<PlayersMenuItem> menuItems;
    /**
     * Sport of the tour passed to the constructor. Some types show different columns or labels
     * depending on it.
     */
    private Sport sport;
    /**
     * Used for the placeholder message and for loading flag icons.
     */
    private Context context;

    /**
     * Headers that are equal under StatHeader's equals and hashCode share one map entry, while
     * each of them still gets its own menu item.
     */
    public StatPlayersAdapterRecyclerMulti(Context context, TourRef selection, StatPlayersTabSelectionListener statPlayersTabSelectionListener, List<StatHeader> headers) {
        this.context = context;
        playersData = new HashMap<>();
        sport = selection.getSport();
        addHeaders(headers);
        this.statPlayersTabSelectionListener = statPlayersTabSelectionListener;

        // The listener is told about the first header at once so its players can be requested.
        // headers must hold at least one element because get(0) is read.
        statPlayersTabSelectionListener.onTabSelected(headers.get(0));
    }

    /**
     * Rebuilds menuItems from scratch and maps each non-null header to a fresh empty list. Null
     * entries get neither a menu item nor a list.
     */
    private void addHeaders(List<StatHeader> headers) {
        menuItems = new ArrayList<>();
        for(StatHeader header : headers) {
            if(header != null) {
                menuItems.add(new PlayersMenuItem(header));
                playersData.put(header, new ArrayList<StatPlayersVO>());
            }
        }
    }

    /**
     * Players for a header not passed to the constructor are silently dropped, but the full
     * refresh still runs. A header chosen again is loaded again, so its new players replace the
     * ones it held.
     */
    public void addPlayers(StatHeader header, List<StatPlayersVO> playersDataList) {
        // Clearing and refilling keeps the same list object that the map already holds, so nothing
        // has to be put back. A null playersDataList for a known header would throw in addAll.
        List<StatPlayersVO> publicPlayersData = playersData.get(header);
        if(publicPlayersData != null) {
            publicPlayersData.clear();
            publicPlayersData.addAll(playersDataList);
        }
        // A full refresh is needed because the player count changes getItemCount and can switch
        // the table between the placeholder row and real rows.
        notifyDataSetChanged();
    }

    /**
     * Receives the header whose players should be loaded. It is called once from the constructor
     * and again each time a checkable menu row is clicked.
     */
    public interface StatPlayersTabSelectionListener {
        void onTabSelected(StatHeader header);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // TYPE_TABLE falls through to default. The inflated player row serves both the column
        // header and each player, and onBindViewHolder tells them apart by position.
        switch (viewType) {
            case TYPE_MENU:
                // One holder class serves both the collapsed row and the checkable rows; binding
                // chooses between them by position.
                viewHolder = new MenuViewHolder(parent);
                break;
            case TYPE_NO_PLAYERS:
                viewHolder = createEmptyView(parent);
                break;
            default:
                viewHolder = new StatPlayersAdapterRecyclerMulti.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stat_player_item, parent, false));
                break;
        }
        return viewHolder;
    }

    @NonNull
    private RecyclerView.ViewHolder createEmptyView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stat_list_item_empty_data, parent, false);
        // The placeholder gets its fixed message at creation. onBindViewHolder has no branch for
        // this holder, so binding leaves it untouched.
        return new StatPlayersAdapterRecyclerMulti.NoSuchDataViewHolder(view, context.getString(R.string.stat_of_players_is_absent));
    }

    private List<StatPlayersVO> getPlayersData(@NonNull StatHeader type) {
        // For a header taken from menuItems a list always exists, because addHeaders put one in
        // for each menu item and nothing removes it.
        return playersData.get(type);
    }

    @Override
    public int getItemCount() {
        // With no menu items the list is empty, and even the menu row is not shown.
        int itemCount = 0;
        if(menuItems.size() != 0) {
            // getSelectedItem may mark the first item as selected here, as a side effect.
            StatHeader selectedHeader = getSelectedItem().getStatHeader();
            if (isMenuOpen) {
                // Example: menu open with 4 types and 10 players gives 4 + 10 + 1 + 1 = 16 rows.
                // With no players the count still includes one table row, which getItemViewType
                // turns into the placeholder instead of a header.
                itemCount = menuItems.size() + getPlayersData(selectedHeader).size() + 1 + 1; // +1 - menu, +1 - header template string
            } else {
                itemCount = getPlayersData(selectedHeader).size() + 1 + 1; // +1 - menu, +1 - header table string
            }
        }

        return itemCount;
    }

    /**
     * Scans in menu order and returns the first flagged item. When none is flagged, it flags the
     * first item and returns it, so the first call from any list method picks the first type.
     * Callers only reach this with a non-empty menuItems.
     */
    private PlayersMenuItem getSelectedItem() {
        for(PlayersMenuItem item : menuItems) {
            if(item.isSelected()) {
                return item;
            }
        }
        menuItems.get(0).setSelected(true);
        return menuItems.get(0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderIn, int position) {
        // Row 0 is the collapsed menu showing the current choice. Rows 1 onward map to menuItems
        // at position - 1, and those rows exist only while isMenuOpen is true.
        if(holderIn instanceof MenuViewHolder) {
            MenuViewHolder holder = (MenuViewHolder) holderIn;
            if (position == 0) {
                //collapsed menu item
                holder.bindCollapsedMenuItem(getSelectedItem(), isMenuOpen, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the collapsed row only opens or closes the menu. The refresh
                        // adds or removes the checkable rows and shifts the table with them.
                        isMenuOpen = !isMenuOpen;
                        notifyDataSetChanged();
                    }
                });

            } else {
                //checkable menu item
                final PlayersMenuItem menuItem = menuItems.get(position - 1);

                holder.bindCheckedMenuItem(menuItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These rows are shown only while the menu is open, so this toggle closes
                        // it.
                        isMenuOpen = !isMenuOpen;
                        // The old flag is cleared before the new one is set. getSelectedItem
                        // returns the first flagged item, so the clicked item would not be
                        // returned if the old one stayed flagged ahead of it. The listener runs
                        // after the refresh, so until addPlayers delivers new data the table shows
                        // whatever that header's list already held, which is empty the first time.
                        getSelectedItem().setSelected(false);
                        menuItem.setSelected(true);
                        notifyDataSetChanged();
                        statPlayersTabSelectionListener.onTabSelected(getSelectedItem().getStatHeader());
                    }
                });
            }

        } else if(holderIn instanceof ViewHolder) {
            // pos is the index within the table part: 0 is the header row, and pos k is player k,
            // stored at index k - 1. Example with the menu open and 3 types: position 5 gives 5 -
            // 1 - 3 = 1, the first player.
            int pos;
            if (isMenuOpen) {
                pos = position - 1 - menuItems.size();
            } else {
                pos = position - 1;
            }

            ViewHolder holder = (ViewHolder) holderIn;

            StatHeader statHeader = getSelectedItem().getStatHeader();
            List<StatPlayersVO> publicPlayersData = getPlayersData(statHeader);

            // The header row hides number, name and team and sets both dividers INVISIBLE, so they
            // keep their space. It then writes column labels instead of values.
            if (pos == 0) {
                holder.num.setVisibility(View.GONE);
                holder.name.setVisibility(View.GONE);
                holder.team.setVisibility(View.GONE);
                holder.divider.setVisibility(View.INVISIBLE);
                holder.topDivider.setVisibility(View.INVISIBLE);
                resolveHeader(holder, statHeader);
            } else {
                // The list cannot be empty here, because getItemViewType returns TYPE_NO_PLAYERS
                // for every table position when the selected list is empty.
                StatPlayersVO dto = publicPlayersData.get(pos - 1);
                if (dto != null) {
                    holder.num.setVisibility(View.VISIBLE);
                    // The shown number is pos, so players are numbered from 1 in list order.
                    holder.num.setText(String.valueOf(pos));
                    holder.team.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);
                    // Every player row shows the bottom divider; only the first player row also
                    // shows the top one.
                    if (pos == 1) {
                        holder.topDivider.setVisibility(View.VISIBLE);
                    } else {
                        holder.topDivider.setVisibility(View.INVISIBLE);
                    }
                    holder.name.setVisibility(View.VISIBLE);

                    // The team line is built as optional amplua plus a comma, then the team name
                    // and two spaces. For amplua "A" and team "T" it reads "A, T  " with length 6,
                    // and the flag image covers the last character, range 5 to 6, leaving one
                    // space before the icon. Without a flag, both spaces stay as plain text.
                    String ampluaStr = (dto.amplua != null && dto.amplua.length() > 0) ? dto.amplua + ", " : "";
                    SpannableStringBuilder strBuilder = new SpannableStringBuilder(ampluaStr + dto.team + "  ");
                    Drawable d = Utils.getFlagIconByCountryCode(context, dto.flag);
                    if (d != null) {
                        strBuilder.setSpan(new CenterAlignedImageSpan(d), strBuilder.length() - 1, strBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    holder.team.setText(strBuilder);
                    holder.name.setText(dto.name);

                    // The stat columns are filled after the shared fields, using the same header
                    // type as the label row.
                    resolveRow(holder, statHeader, dto);
                }
            }
        }
    }

    /**
     * Fills the five stat columns r0 to r4 for one player according to the header type and, for
     * some types, the sport; columns a type does not use are set GONE. r4 holds dto.game for every
     * type except "time", where it shows dto.time. Each case mirrors the same case in
     * resolveHeader, so labels and values line up column by column.
     */
    private void resolveRow(ViewHolder holder, StatHeader statHeader, StatPlayersVO dto) {
        // acted turns false only for the basketball-only types when another sport is chosen, and
        // then all five columns are hidden. A null header, an unmatched type, or "warning" for a
        // sport other than football or hockey changes no column, so they keep what an earlier bind
        // of this holder set.
        boolean acted = true;
        if (statHeader != null) {
            switch (statHeader.getType()) {
                case "bombardir":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.GONE);
                    holder.r2.setVisibility(View.GONE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r3.setText(dto.goal);
                    holder.r4.setText(dto.game);
                    break;

                case "assistent":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.GONE);
                    holder.r2.setVisibility(View.GONE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r3.setText(dto.pass);
                    holder.r4.setText(dto.game);
                    break;

                case "goalpass":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.VISIBLE);
                    holder.r2.setVisibility(View.VISIBLE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r1.setText(dto.rating);
                    holder.r2.setText(dto.goal);
                    holder.r3.setText(dto.pass);
                    holder.r4.setText(dto.game);
                    break;

                case "keeper":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.GONE);
                    holder.r2.setVisibility(View.VISIBLE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r2.setText(dto.goalsMissed);
                    holder.r3.setText(dto.goalsMissedAvr);
                    holder.r4.setText(dto.game);
                    break;

                case "warning":
                    if (sport.equals(Sport.FOOTBALL)) {
                        holder.r0.setVisibility(View.VISIBLE);
                        holder.r1.setVisibility(View.VISIBLE);
                        holder.r2.setVisibility(View.VISIBLE);
                        holder.r3.setVisibility(View.VISIBLE);
                        holder.r4.setVisibility(View.VISIBLE);
                        holder.r0.setText(dto.yellowcard);
                        holder.r1.setText(dto.yellowcard2);
                        holder.r2.setText(dto.redcard);
                        holder.r3.setText(dto.penalty);
                        holder.r4.setText(dto.game);
                    } else if (sport.equals(Sport.HOCKEY)) {
                        holder.r0.setVisibility(View.GONE);
                        holder.r1.setVisibility(View.GONE);
                        holder.r2.setVisibility(View.GONE);
                        holder.r3.setVisibility(View.VISIBLE);
                        holder.r4.setVisibility(View.VISIBLE);
                        holder.r3.setText(dto.penalty);
                        holder.r4.setText(dto.game);
                    }
                    break;

                case "time":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.GONE);
                    holder.r2.setVisibility(View.GONE);
                    holder.r3.setVisibility(View.GONE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r4.setText(dto.time);
                    break;

                case "best":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.GONE);
                    holder.r2.setVisibility(View.GONE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r3.setText(dto.rating);
                    holder.r4.setText(dto.game);
                    break;

                case "vote":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.GONE);
                    holder.r2.setVisibility(View.GONE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r3.setText(dto.rating);
                    holder.r4.setText(dto.game);
                    break;

                case "own":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.GONE);
                    holder.r2.setVisibility(View.GONE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r3.setText(dto.autogoal);
                    holder.r4.setText(dto.game);
                    break;

                case "injury":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.VISIBLE);
                    holder.r2.setVisibility(View.VISIBLE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r1.setText(dto.injuries);
                    holder.r2.setText(dto.daysInjury);
                    holder.r3.setText(dto.gamesInjuryMissed);
                    holder.r4.setText(dto.game);
                    break;

                case "realization":
                    if (Sport.BASKETBALL.equals(sport)) {
                        holder.r0.setVisibility(View.GONE);
                        holder.r1.setVisibility(View.VISIBLE);
                        holder.r2.setVisibility(View.VISIBLE);
                        holder.r3.setVisibility(View.VISIBLE);
                        holder.r4.setVisibility(View.VISIBLE);
                        // Each value gets a line break after every slash, so a value like 12/20
                        // shows on two lines. The column order value2, value3, value1 matches the
                        // labels resolveHeader sets for this type.
                        holder.r1.setText(dto.value2.replace("/", "/\n"));
                        holder.r2.setText(dto.value3.replace("/", "/\n"));
                        holder.r3.setText(dto.value1.replace("/", "/\n"));
                        holder.r4.setText(dto.game);
                    } else acted = false;
                    break;

                case "point":
                // These types share one layout, a rating column plus games, shown only for
                // basketball.
                case "rebound":
                case "steal":
                case "block":
                case "turnover":
                case "foul":
                case "kp":
                    if (Sport.BASKETBALL.equals(sport)) {
                        holder.r0.setVisibility(View.GONE);
                        holder.r1.setVisibility(View.GONE);
                        holder.r2.setVisibility(View.GONE);
                        holder.r3.setVisibility(View.VISIBLE);
                        holder.r4.setVisibility(View.VISIBLE);
                        holder.r3.setText(dto.rating);
                        holder.r4.setText(dto.game);
                    } else acted = false;
                    break;

                default:
                    break;
            }

            if (!acted) {
                holder.r0.setVisibility(View.GONE);
                holder.r1.setVisibility(View.GONE);
                holder.r2.setVisibility(View.GONE);
                holder.r3.setVisibility(View.GONE);
                holder.r4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets column visibility the way resolveRow does for the same type and writes fixed short
     * labels instead of values. Unlike resolveRow, "warning" for a sport other than football or
     * hockey hides all columns here. For "assistent" only the r3 label depends on the sport, while
     * resolveRow fills that column from dto.pass for every sport.
     */
    private void resolveHeader(ViewHolder holder, StatHeader statHeader) {
        boolean acted = true;
        if(statHeader != null) {
            switch (statHeader.getType()) {
                case "bombardir":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.GONE);
                    holder.r2.setVisibility(View.GONE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r3.setText("Г");
                    holder.r4.setText("И");
                    break;

                case "assistent":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.GONE);
                    holder.r2.setVisibility(View.GONE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    if (Sport.BASKETBALL.equals(sport)) {
                        holder.r3.setText("Ср");
                    } else {
                        holder.r3.setText("П");
                    }

                    holder.r4.setText("И");
                    break;

                case "goalpass":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.VISIBLE);
                    holder.r2.setVisibility(View.VISIBLE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r1.setText("Г+П");
                    holder.r2.setText("Г");
                    holder.r3.setText("П");
                    holder.r4.setText("И");
                    break;

                case "keeper":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.GONE);
                    holder.r2.setVisibility(View.VISIBLE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r2.setText("Г");
                    holder.r3.setText("Г/И");
                    holder.r4.setText("И");
                    break;

                case "warning":
                    if (sport.equals(Sport.FOOTBALL)) {
                        holder.r0.setVisibility(View.VISIBLE);
                        holder.r1.setVisibility(View.VISIBLE);
                        holder.r2.setVisibility(View.VISIBLE);
                        holder.r3.setVisibility(View.VISIBLE);
                        holder.r4.setVisibility(View.VISIBLE);
                        holder.r0.setText("Ж");
                        holder.r1.setText("2Ж");
                        holder.r2.setText("К");
                        holder.r3.setText("Ш");
                        holder.r4.setText("И");
                    } else if (sport.equals(Sport.HOCKEY)) {
                        holder.r0.setVisibility(View.GONE);
                        holder.r1.setVisibility(View.GONE);
                        holder.r2.setVisibility(View.GONE);
                        holder.r3.setVisibility(View.VISIBLE);
                        holder.r4.setVisibility(View.VISIBLE);
                        holder.r3.setText("Ш");
                        holder.r4.setText("И");
                    } else {
                        holder.r0.setVisibility(View.GONE);
                        holder.r1.setVisibility(View.GONE);
                        holder.r2.setVisibility(View.GONE);
                        holder.r3.setVisibility(View.GONE);
                        holder.r4.setVisibility(View.GONE);
                    }
                    break;

                case "time":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.GONE);
                    holder.r2.setVisibility(View.GONE);
                    holder.r3.setVisibility(View.GONE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r4.setText("М");
                    break;

                case "best":
                    holder.r0.setVisibility(View.GONE);
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.GONE);
                    holder.r2.setVisibility(View.GONE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r3.setText("О");
                    holder.r4.setText("И");
                    break;

                case "vote":
                    holder.r0.setVisibility(View.GONE);
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.GONE);
                    holder.r2.setVisibility(View.GONE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r3.setText("Р");
                    holder.r4.setText("И");
                    break;

                case "own":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.GONE);
                    holder.r2.setVisibility(View.GONE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r3.setText("АГ");
                    holder.r4.setText("И");
                    break;

                case "injury":
                    holder.r0.setVisibility(View.GONE);
                    holder.r1.setVisibility(View.VISIBLE);
                    holder.r2.setVisibility(View.VISIBLE);
                    holder.r3.setVisibility(View.VISIBLE);
                    holder.r4.setVisibility(View.VISIBLE);
                    holder.r1.setText("Т");
                    holder.r2.setText("Д");
                    holder.r3.setText("П");
                    holder.r4.setText("И");
                    break;

                case "realization":
                    if (Sport.BASKETBALL.equals(sport)) {
                        holder.r0.setVisibility(View.GONE);
                        holder.r1.setVisibility(View.VISIBLE);
                        holder.r2.setVisibility(View.VISIBLE);
                        holder.r3.setVisibility(View.VISIBLE);
                        holder.r4.setVisibility(View.VISIBLE);
                        holder.r1.setText("2x");
                        holder.r2.setText("3x");
                        holder.r3.setText("1x");
                        holder.r4.setText("И");
                    } else acted = false;
                    break;

                case "point":
                case "rebound":
                case "steal":
                case "block":
                case "turnover":
                case "foul":
                case "kp":
                    if (Sport.BASKETBALL.equals(sport)) {
                        holder.r0.setVisibility(View.GONE);
                        holder.r1.setVisibility(View.GONE);
                        holder.r2.setVisibility(View.GONE);
                        holder.r3.setVisibility(View.VISIBLE);
                        holder.r4.setVisibility(View.VISIBLE);
                        holder.r3.setText("Ср");
                        holder.r4.setText("И");
                    } else acted = false;
                    break;

                default:
                    break;
            }

            // Same rule as in resolveRow: a basketball-only type under another sport hides every
            // column, while a null header or an unmatched type leaves the columns unchanged.
            if (!acted) {
                holder.r0.setVisibility(View.GONE);
                holder.r1.setVisibility(View.GONE);
                holder.r2.setVisibility(View.GONE);
                holder.r3.setVisibility(View.GONE);
                holder.r4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * && binds tighter than ||, so position 0 is always a menu row, and positions 1 to
     * menuItems.size() are menu rows only while the menu is open. Every later position becomes the
     * placeholder when the selected list is empty, and getItemCount then leaves exactly one such
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        int type = TYPE_TABLE;
        if(position == 0 || isMenuOpen && (position <= menuItems.size())) {
            type = TYPE_MENU;
        } else {
            StatHeader statHeader = getSelectedItem().getStatHeader();
            List<StatPlayersVO> publicPlayersData = getPlayersData(statHeader);
            if(publicPlayersData.isEmpty()) {
                type = TYPE_NO_PLAYERS;
            }
        }
        return type;
    }

    /**
     * Holder for the placeholder row, which shows one text message.
     */
    public static class NoSuchDataViewHolder extends RecyclerView.ViewHolder {
        TextView info;

        public NoSuchDataViewHolder(View itemView, @NonNull String message) {
            // Delegates first so that info is looked up before the message is set on it.
            this(itemView);
            info.setText(message);
        }

        public NoSuchDataViewHolder(View itemView) {
            super(itemView);
            info = (TextView) itemView.findViewById(R.id.text_info);
        }
    }

    /**
     * One table row, used both for the column header and for players. Which of r0 to r4 are
     * visible, and what they show, is set per statistic type by resolveHeader and resolveRow.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView num;
        TextView name;
        TextView team;
        TextView r0;
        TextView r1;
        TextView r2;
        TextView r3;
        TextView r4;
        View divider;
        View topDivider;

        public ViewHolder(View convertView) {
            super(convertView);

            num = (TextView) convertView.findViewById(R.id.stat_player_num);
            name = (TextView) convertView.findViewById(R.id.stat_player_name);
            // team is bound to the amplua view and receives amplua, team name and flag together in
            // one spannable text.
            team = (TextView) convertView.findViewById(R.id.stat_player_amplua);
            r0 = (TextView) convertView.findViewById(R.id.stat_player_r0);
            r1 = (TextView) convertView.findViewById(R.id.stat_player_r1);
            r2 = (TextView) convertView.findViewById(R.id.stat_player_r2);
            r3 = (TextView) convertView.findViewById(R.id.stat_player_r3);
            r4 = (TextView) convertView.findViewById(R.id.stat_player_r4);
            divider = convertView.findViewById(R.id.ll_divider);
            topDivider = convertView.findViewById(R.id.ll_divider_top);
        }
    }
}
