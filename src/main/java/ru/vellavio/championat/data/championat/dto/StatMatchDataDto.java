/*
 * List of match entries for stats, shaped like MatchDto but with boxed numbers and its own nested
 * types. Every field but tour carries Expose, which matters only when Gson is set to skip fields
 * without it; in that case tour would not be read.
 */
package ru.vellavio.championat.data.championat.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StatMatchDataDto {
    public List<StatMatchDto> data;

    public static class StatMatchDto {
        @Expose
        public Tournament tournament;
        @Expose
        public String status;
        @Expose
        @SerializedName("raw_status")
        public String rawStatus;
        @Expose
        public String sport;
        @Expose
        public String round;
        @Expose
        public Group group;
        @Expose
        public String id;
        @Expose
        public String date;
        /**
         * Id takes the _id key while id takes id; the two names differ only by case.
         */
        @SerializedName("_id")
        @Expose
        public String Id;
        /**
         * Boxed Long and Integer stay null when the key is absent, unlike MatchDto's long fields,
         * which stay 0.
         */
        @Expose
        @SerializedName("pub_date")
        public Long pubDate;
        @Expose
        @SerializedName("last_modified")
        public Integer lastModified;
        @Expose
        public Flags flags;
        @Expose
        public String time;
        /**
         * Starts as an empty list, so a payload without teams leaves an empty list rather than
         * null when Gson builds the object through its no-argument constructor.
         */
        @Expose
        public List<Team> teams = new ArrayList<>();
        @Expose
        public Result result;
        /**
         * The only field of StatMatchDto without Expose.
         */
        public String tour;

        public class Tournament {
            @Expose
            public String name;
            @Expose
            public Integer id;
        }

        public class Group {
            @Expose
            public String name;
            @Expose
            public Integer id;
        }

        public class Result {
            @Expose
            public String main;
            @Expose
            @SerializedName("hockey_suffix")
            public String hockeySuffix;
            @Expose
            @SerializedName("full_res")
            public String fullRes;
            @Expose
            public String extra;
        }

        public class Team {
            @Expose
            public String name;
            @Expose
            public String logo;
            @Expose
            public Integer id;
            @Expose
            @SerializedName("country_code")
            public String countryCode;
            @Expose
            @SerializedName("country_name")
            public String countryName;
            @Expose
            @SerializedName("club_id")
            public Integer clubId;
        }

        /**
         * Shadows the package's Flags inside StatMatchDto: here flags has only isPlayed and
         * hasTextOnline, both as Integers.
         */
        public class Flags {
            @Expose
            @SerializedName("is_played")
            public Integer isPlayed;
            @Expose
            @SerializedName("has_text_online")
            public Integer hasTextOnline;
        }

    }

}
