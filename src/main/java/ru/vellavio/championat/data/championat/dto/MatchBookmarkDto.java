/*
 * Bookmark on a match, keeping the match's id, uid and sport alongside the base bookmark fields.
 */
package ru.vellavio.championat.data.championat.dto;

public class MatchBookmarkDto extends BookmarkDto {

    private final String matchId;
    private final String matchUid;
    private final String matchSport;

    public MatchBookmarkDto(String id, String matchId, String matchUid, String matchSport, long time) {
        // Type is fixed to MATCH, and these three fields play no part in BookmarkDto.equals.
        super(id, BookmarkType.MATCH, time);
        this.matchId = matchId;
        this.matchUid = matchUid;
        this.matchSport = matchSport;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchUid() {
        return matchUid;
    }

    public String getMatchSport() {
        return matchSport;
    }

}
