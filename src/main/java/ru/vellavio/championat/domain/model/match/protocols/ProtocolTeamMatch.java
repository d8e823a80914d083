/*
 * Shared base for team-sport protocols. Its constructor rebuilds the TeamMatch values from an
 * existing match and then adds the ProtocolMatch texts and translation along with both coaches.
 * Football, hockey, basketball and volleyball protocols pass their extra lists on top of this.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import java.util.List;

import ru.vellavio.championat.domain.model.match.TeamMatch;

public abstract class ProtocolTeamMatch extends TeamMatch implements ProtocolMatch {
    private final String about;
    private final String notice;
    private final List<Translation> translation;
    private final Coach coach1;
    private final Coach coach2;

    public ProtocolTeamMatch(TeamMatch match, String about, String notice, List<Translation> translation,
                             Coach coach1, Coach coach2) {
        // Thirteen values, including both teams, both scores and the suffix conditions, are read
        // from the match; the match object itself is not stored.
        super(match.getUid(), match.getId(), match.getTour(), match.getTimestamp(), match.getStatus(), match.isLive(),
                match.getConditions(), match.getTeam1(), match.getTeam2(), match.getScore1(), match.getScore2(),
                match.getSuffixConditions(), match.isPlayed());
        this.about = about;
        this.notice = notice;
        this.translation = translation;
        this.coach1 = coach1;
        this.coach2 = coach2;
    }


    @Override
    public String getAbout() {
        return about;
    }

    @Override
    public String getNotice() {
        return notice;
    }

    @Override
    public List<Translation> getTranslation() {
        return translation;
    }

    /**
     * Returns exactly the coach passed in, which may be null if the caller passed null.
     */
    public Coach getCoach1() {
        return coach1;
    }

    public Coach getCoach2() {
        return coach2;
    }

}
