/*
 * Serializable pair of strings for one set, holding the set score and the tiebreak value as given.
 */
package ru.vellavio.championat.domain.model.match;

import java.io.Serializable;

public class TennisScore implements Serializable {
    private final String score;
    private final String tiebreak;

    public TennisScore(String score, String tiebreak) {
        this.score = score;
        this.tiebreak = tiebreak;
    }

    public String getScore() {
        return score;
    }

    public String getTiebreak() {
        return tiebreak;
    }
}
