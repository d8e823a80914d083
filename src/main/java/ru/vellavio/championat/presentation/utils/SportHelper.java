/*
 * Finds a sport's drawable, title string and color by building resource names from the sport's
 * string form, with fallbacks when nothing matches.
 */
package ru.vellavio.championat.presentation.utils;

import android.content.Context;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.Sport;

public final class SportHelper {

    public static int getIcon(Sport sport, Context context) {
        // Returns 0 when no matching ic_sport_ drawable exists.
        return context.getResources().getIdentifier("ic_sport_" + sport, "drawable", context.getPackageName());
    }

    public static String getTitle(Sport sport, Context context) {
        int id = context.getResources().getIdentifier(sport.toString(), "string", context.getPackageName());
        // getIdentifier yields 0 when nothing matches, so the raw sport string is shown instead.
        return id > 0 ? context.getResources().getString(id) : sport.toString();
    }

    public static int getColor(Sport sport, Context context) {
        int id = context.getResources().getIdentifier("sport_" + sport, "color", context.getPackageName());
        // Unmatched sports get the shared third_font_color.
        return id > 0 ? context.getResources().getColor(id) : context.getResources().getColor(R.color.third_font_color);
    }

    public static String getUpperTitle(Sport sport, Context context) {
        return getTitle(sport, context).toUpperCase();
    }
}
