/*
 * Gson model of a match protocol, extending MatchDto with nested static classes that mirror the
 * JSON: stadium, referees, commentary lines, videos and a statistics tree of result rows,
 * per-player statistics and match events. Field names match JSON keys unless @SerializedName maps
 * them. MatchDtoDeserilizer is what fills mStatistics from the API's two shapes of "stat".
 */
package ru.vellavio.championat.data.championat.dto;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A match with its protocol: stadium, referees, text translation, videos and statistics.
 * <p>
 * The API sends "stat" as an object (events, players, stat rows) for team sports and as a bare
 * array of result rows for the others, so the API reads it through {@link MatchDtoDeserilizer}
 * into mStatistics. The cache writes and reads the fields by their own names.
 */
public class MatchProtocolDto extends MatchDto {

    public String notice;
    public String comment;
    public String duration;
    public Stadium stadium;
    public Referee[] referees;
    @SerializedName("text")
    public Comment[] comments;
    @SerializedName("video")
    public Video[] videos;
    /**
     * Filled only by MatchDtoDeserilizer when read from the API, since no field maps to the "stat"
     * key; its serialized name is mStatistics itself.
     */
    public Statistics mStatistics;

    public static class Stadium {
        public String name;
        public String city;
        public String country;
        public String country_name;
        /**
         * Primitive ints: an absent key reads as 0, so a missing count and zero look the same.
         */
        public int visitors;
        @SerializedName("no_spectators")
        public int noSpectators;
        public Court court;

        public static class Court {
            public String name;
        }
    }

    public static class Referee {
        public int type_id;
        @SerializedName("type_title")
        public String typeTitle;
        public String name;
        public String city;
    }

    public static class Comment {
        public String minute;
        public String time;
        public String type;
        public String text;
        public String result;
    }

    public static class Video {
        public String minute;
        public String type;
        public String page_url;
    }

    public static class Statistics {
        public Stat[] stat;
        public Players players;
        /**
         * Null when "stat" came as an array, so readers must handle its absence.
         */
        @SerializedName("events")
        public Events mEvents;

        public static class Stat {
            public String team1;
            public String team2;
            public String desc;
            public String player;
            public String team;
            public String result;
            public String comment;
            public String country;
            public String country_code;
            public int position;
            public int position2;
        }

        public static class Players {
            /**
             * One inner list for each nested array under player_stat, in the JSON's order.
             */
            @SerializedName("player_stat")
            public List<List<PlayerStat>> mPlayerStat;
        }

        public static class PlayerStat {
            public String player_id;
            public String player_name;
            public String flag;
            public String country;
            public String number;
            public String amplua;
            public String point;
            public String player_point;
            public String serve_point;
            public String time_played;
            public String steal;
            public String assist;
            public String turnover;
        }

        public static class Events {
            public Event[] lineup;
            public Event[] subst;
            public Event[] goal;
            public Event[] nopen;
            public Event[] card;
            public Event[] hgoal;
            public Event[] hpen;
            public Event[] timeout;
            public Coach[] coach;
        }

        public static class Event {
            public float index;
            public String minute;
            public int team;
            public String type;
            public String score;
            @SerializedName("player_id")
            public String playerId;
            @SerializedName("player_name")
            public String playerName;
            public String flag;
            public String country;
            public String number;
            public String amplua;
            public String in;
            public String out;
            public String desc;
            public Pass[] pass;
        }

        public static class Pass {
            @SerializedName("player_name")
            public String playerName;
        }

        public static class Coach {
            public String id;
            public String name;
            public int team;
        }
    }

    /**
     * Reads the API's match protocol: every field but "stat" as it stands, then "stat" as a whole
     * Statistics object or, when it is an array, as its result rows.
     */
    public static class MatchDtoDeserilizer implements JsonDeserializer<MatchProtocolDto> {

        /**
         * Has no type adapters registered and is reused for every call.
         */
        private static final Gson GSON = new Gson();

        @Override
        public MatchProtocolDto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // Because this Gson lacks this deserializer there is no recursion; it reads every
            // field, the inherited MatchDto ones included, and sets mStatistics only if the JSON
            // has an mStatistics key.
            MatchProtocolDto dto = GSON.fromJson(json, MatchProtocolDto.class);
            // getAsJsonObject throws IllegalStateException when json is not an object.
            JsonElement stat = json.getAsJsonObject().get("stat");
            if (stat != null && stat.isJsonObject()) {
                dto.mStatistics = GSON.fromJson(stat, Statistics.class);
            } else if (stat != null && stat.isJsonArray()) {
                dto.mStatistics = new Statistics();
                dto.mStatistics.stat = GSON.fromJson(stat, Statistics.Stat[].class);
            }
            // A missing, null or primitive "stat" leaves mStatistics as the first pass set it.
            return dto;
        }
    }
}
