/*
 * One match as parsed by Gson, for example each element of MatchesHolder.data, with teams and
 * their players, result detail, tournament and group. Field names match the JSON keys unless
 * SerializedName gives a snake_case key.
 */
package ru.vellavio.championat.data.championat.dto;

import com.google.gson.annotations.SerializedName;

public class MatchDto {

    public String _id;
    public String id;
    public TeamDto[] teams;
    /**
     * Has no SerializedName, so the JSON key is status_extra, spelled exactly like the field.
     */
    public String status_extra;
    public String date;
    public String time;
    public String status;
    @SerializedName("raw_status")
    public String rawStatus;
    public ResultDto result;
    /**
     * Reuses the tournament DTO nested in TourData.
     */
    public TourData.TourDto tournament;
    public String sport;
    public String name;
    public String round;
    @SerializedName("pub_date")
    public long pubDate;
    @SerializedName("last_modified")
    public long lastModified;
    public Flags flags;
    /**
     * timestamp, pubDate and lastModified are all kept as raw longs; no unit conversion happens
     * here.
     */
    public long timestamp;
    public GroupDto group;

    public static class TeamDto {
        public int id;
        @SerializedName("club_id")
        public int clubId;
        public String logo;
        public String name;
        public int winner;
        @SerializedName("place_from")
        public String placeFrom;
        public PlayerDto[] players;
    }

    public static class PlayerDto {
        public int id;
        @SerializedName("country_name")
        public String countryName;
        @SerializedName("country_code")
        public String countryCode;
        public String name;
        public String surname;
        public String photo;
    }

    public static class ResultDto {
        public String main;
        public String extra;
        @SerializedName("hockey_suffix")
        public String hockeySuffix;
        @SerializedName("full_res")
        public String fullRes;
        /**
         * Per-set scores; inside MatchDto, Set means ResultDto.Set, not java.util.Set, which is
         * not imported here.
         */
        @SerializedName("by_set")
        public Set[] bySet;
        /**
         * Ranking rows whose ids arrive as strings, while position and position2 are ints.
         */
        public Top[] top;


        /**
         * Each set carries its number plus game and tiebreak counts with suffixes 1 and 2.
         */
        public static class Set {
            @SerializedName("n_set")
            public int nSet;
            public int game1;
            public int game2;
            public int tiebreak1;
            public int tiebreak2;
        }

        public static class Top {
            @SerializedName("tag_id")
            public String tagId;
            @SerializedName("team_id")
            public String teamId;
            @SerializedName("player_id")
            public String playerId;
            @SerializedName("player_photo")
            public String playerPhoto;
            public String country;
            @SerializedName("country_code")
            public String countryCode;
            public String team;
            public String player;
            public String result;
            public String gap;
            public String comment;
            public String points;
            public int position;
            public int position2;
        }
    }

    public static class GroupDto {
        public int id;
        public String name;
        /**
         * is_cup arrives as an int rather than a boolean.
         */
        @SerializedName("is_cup")
        public int isCup;
    }

}
