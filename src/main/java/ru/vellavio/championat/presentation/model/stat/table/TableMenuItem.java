/*
 * Builds the tab menu for a standings screen and resolves the selected tab back to its data.
 * createMenu adds a tab for each non-empty section of the StatTableVO and tags it with one of the
 * fixed strings below. isCalendar tells which tabs hold match lists. Callers then pass those tabs
 * to getCalendar and the rest to getTable, because each of the two throws on the other kind.
 */
package ru.vellavio.championat.presentation.model.stat.table;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.TeamMatch;
import ru.vellavio.championat.domain.model.stat.StatTableCompositeVO;
import ru.vellavio.championat.domain.model.stat.StatTableVO;
import ru.vellavio.championat.presentation.model.menuitems.BaseMenuItem;

public class TableMenuItem extends BaseMenuItem {
    private static final String ALL = "all";
    private static final String HOME = "home";
    private static final String AWAY = "away";
    private static final String GROUP = "group";
    private static final String PLAYOFF = "playoff";
    private static final String PRELIMINARY = "preliminary";

    /**
     * Key that getTable and getCalendar switch on; createMenu sets it to one of the constants
     * above.
     */
    private final String tag;

    public TableMenuItem(final String title, final String tag) {
        super(title);
        this.tag = tag;
    }

    public static List<TableMenuItem> createMenu(final StatTableVO tableFull,
                                                 final Context context) {
        final List<TableMenuItem> menuItems = new ArrayList<>();
        // A null table yields an empty list.
        if (tableFull != null) {
            // Table sections count as present when their name list has entries, while the two
            // calendar sections are checked by their own size. Tabs appear in this fixed order.
            if (tableFull.all.name.size() > 0) {
                menuItems.add(new TableMenuItem(context.getString(R.string.common), ALL));
            }
            if (tableFull.home.name.size() > 0) {
                menuItems.add(new TableMenuItem(context.getString(R.string.home), HOME));
            }
            if (tableFull.away.name.size() > 0) {
                menuItems.add(new TableMenuItem(context.getString(R.string.away), AWAY));
            }
            if (tableFull.preliminary.size() > 0) {
                menuItems.add(new TableMenuItem(context.getString(R.string.preliminary), PRELIMINARY));
            }
            if (tableFull.group.name.size() > 0) {
                menuItems.add(new TableMenuItem(context.getString(R.string.group), GROUP));
            }
            if (tableFull.playoff.size() > 0) {
                menuItems.add(new TableMenuItem(context.getString(R.string.playoff), PLAYOFF));
            }
            // The first tab added starts selected, so a non-empty menu returned from here has one
            // selection.
            if (menuItems.size() > 0) {
                menuItems.get(0).setSelected(true);
            }
        }
        return menuItems;
    }

    public static StatTableCompositeVO getTable(final TableMenuItem selectedMenu, final StatTableVO tableFull) {
        final StatTableCompositeVO group;
        // Only the four table tags resolve here; a playoff or preliminary tag falls through to the
        // exception.
        switch (selectedMenu.tag) {
            case GROUP:
                group = tableFull.group;
                break;
            case ALL:
                group = tableFull.all;
                break;
            case AWAY:
                group = tableFull.away;
                break;
            case HOME:
                group = tableFull.home;
                break;
            default:
                throw new IllegalArgumentException("not correct menu type : " + selectedMenu.tag + "! " +
                        "First check it by isCalendar() method! and use createMenu()");
        }
        return group;
    }

    public static List<TeamMatch> getCalendar(final TableMenuItem selectedMenu, final StatTableVO tableFull) {
        final List<TeamMatch> playoff;
        // Only the playoff and preliminary tags resolve here; any table tag throws.
        switch (selectedMenu.tag) {
            case PLAYOFF:
                playoff = tableFull.playoff;
                break;
            case PRELIMINARY:
                playoff = tableFull.preliminary;
                break;
            default:
                throw new IllegalArgumentException("not correct menu type: "
                        + selectedMenu.tag + "! First check it by isCalendar() method!");
        }
        return playoff;
    }

    public boolean isCalendar() {
        // Lets the caller choose between getCalendar and getTable for this tab.
        return tag.equalsIgnoreCase(PLAYOFF) || tag.equalsIgnoreCase(PRELIMINARY);
    }
}
