/*
 * Immutable holder for the five column captions of a standings table header, read by
 * TableViewHolder.bindHeader, which shows the ties caption only when its sport has ties.
 */
package ru.vellavio.championat.presentation.model.stat.table;

public class TournamentTableHeaders {

    private final String gameHeader;
    private final String winsHeader;
    private final String tiesHeader;
    private final String losesHeader;
    private final String pointsHeader;

    /**
     * Captions are stored as given, and no argument is checked for null.
     */
    public TournamentTableHeaders(final String gameHeader, final String winsHeader, final String tiesHeader, final String losesHeader, final String pointsHeader) {
        this.gameHeader = gameHeader;
        this.winsHeader = winsHeader;
        this.tiesHeader = tiesHeader;
        this.losesHeader = losesHeader;
        this.pointsHeader = pointsHeader;
    }

    public String getGameHeader() {
        return gameHeader;
    }

    public String getWinsHeader() {
        return winsHeader;
    }

    public String getTiesHeader() {
        return tiesHeader;
    }

    public String getLosesHeader() {
        return losesHeader;
    }

    public String getPointsHeader() {
        return pointsHeader;
    }
}
