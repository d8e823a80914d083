/*
 * Immutable holder of four string parameters for a matches query: date, period, sport and clubIds.
 * Values are stored exactly as given, with no parsing and no null checks.
 */
package ru.vellavio.championat.data.championat.dto.request;

public class MatchesRequest {

    private final String date;
    private final String period;
    private final String sport;
    private final String clubIds;

    public MatchesRequest(String date, String period, String sport, String clubIds){
        this.date = date;
        this.period = period;
        this.sport = sport;
        this.clubIds = clubIds;
    }

    public String getDate() {
        return date;
    }

    public String getClubIds() {
        return clubIds;
    }

    public String getPeriod() {
        return period;
    }

    public String getSport() {
        return sport;
    }
}
