/*
 * Holds one tag entry with its label, id, nested Stat details and last-modified time, using Gson
 * @SerializedName for snake_case keys.
 */
package ru.vellavio.championat.data.championat.dto;

import com.google.gson.annotations.SerializedName;

public class TagsDto {
    public static final String TEAM_TYPES = "stat_club";
    /**
     * Three type names joined by commas in one String, so callers must split it or pass it whole.
     */
    public static final String PLAYER_TYPES = "stat_player,tennis_player,astat_player";

    /**
     * Static, so a Stat can be created without a surrounding TagsDto.
     */
    public static class Stat
    {
        public String type;
        public String id;
        public String sport;
        public String name;
        public String country;
        @SerializedName("country_code")
        public String countryCode;
        public String city;
        @SerializedName("photo_link")
        public String photo;
    }
    public String label;
    public String id;
    public Stat stat;
    @SerializedName("last_modified")
    public long lastModified;
}
