/*
 * Int view-type codes for match list entries, under a source-retained IntDef for lint checks. They
 * start at 2, and the seven values must stay distinct so getType results stay distinguishable.
 */
package ru.vellavio.championat.presentation.model.match;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({MatchViewType.INDIVIDUAL, MatchViewType.TEAM, MatchViewType.TENNIS, MatchViewType.TOURNAMENT, MatchViewType.TOURNAMENT_PRIORITY, MatchViewType.TOURNAMENT_EMPTY, MatchViewType.EMPTY_TOURNAMENTS})
@Retention(RetentionPolicy.SOURCE)
public @interface MatchViewType {
    int INDIVIDUAL = 2;
    int TEAM = 3;
    int TENNIS = 4;
    int TOURNAMENT = 5;
    int TOURNAMENT_PRIORITY = 6;
    int TOURNAMENT_EMPTY = 7;
    int EMPTY_TOURNAMENTS = 8;
}
