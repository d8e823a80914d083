/*
 * Tennis protocol. It rebuilds a TennisMatch from an existing one and adds the about text, notice,
 * translation and a list of TennisMatchStat rows. It does not implement LoggedProtocolMatch,
 * because its statistics have a different type from MatchStat.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import java.util.List;

import ru.vellavio.championat.domain.model.match.TennisMatch;

public class ProtocolTennisMatch extends TennisMatch implements ProtocolMatch {
    private final String about;
    private final String notice;
    private final List<Translation> translation;
    private final List<TennisMatchStat> statistic;

    public ProtocolTennisMatch(TennisMatch match, String about, String notice, List<Translation> translation,
                               List<TennisMatchStat> statistic) {
        // Only ten values are passed to the parent and no scores are among them, so the score
        // fields of TeamMatch-based protocols have no counterpart here.
        super(match.getUid(), match.getId(), match.getTour(), match.getTimestamp(), match.getStatus(), match.isLive(),
                match.getConditions(), match.getTeam1(), match.getTeam2(),match.isPlayed());
        this.about = about;
        this.notice = notice;
        this.translation = translation;
        this.statistic = statistic;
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
     * Exposed only on this class, since ProtocolMatch does not declare statistics.
     */
    public List<TennisMatchStat> getStatistic() {
        return statistic;
    }

}
