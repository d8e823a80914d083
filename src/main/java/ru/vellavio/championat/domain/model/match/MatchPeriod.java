package ru.vellavio.championat.domain.model.match;

import java.util.Locale;

/**
 * The period of the live matches request; toString gives the value of its period parameter.
 */
public enum MatchPeriod {
    NOW, TODAY, MONTH;

    @Override
    public String toString() {
        // Locale.US fixes the lowercasing, e.g. TODAY gives "today" whatever the device's default
        // locale.
        return name().toLowerCase(Locale.US);
    }
}
