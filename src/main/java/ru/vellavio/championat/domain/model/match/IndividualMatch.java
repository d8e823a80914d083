/*
 * Match between individual participants, carrying an event name used as its title and a list of
 * player results.
 */
package ru.vellavio.championat.domain.model.match;

import java.util.List;

import ru.vellavio.championat.domain.model.tour.Tournament;

public class IndividualMatch extends Match {

    private final List<PlayerScore> top;
    private final String name;

    public IndividualMatch(String uid, String id, Tournament tour, long timestamp, String status, boolean isLive, String conditions, String name, List<PlayerScore> top, boolean isPlayed) {
        // Uses the shorter Match constructor, so suffixConditions is empty and isTimeKnown is
        // true.
        super(uid, id, tour, timestamp, status, isLive, conditions, isPlayed);
        this.top = top;
        this.name = name;
    }

    public List<PlayerScore> getTop() {
        return top;
    }

    public String getName() {
        return name;
    }


    @Override
    public String getMatchTitle() {
        return getName();
    }
}
