/*
 * Holds a parsed tournament table response through three nested levels. StatMultiData1 wraps one
 * StatMultiData2 group. That group holds flags, a Legend list, Medal entries and StatMultiData3
 * rows. Each row carries team figures, Team pairs and Result entries with Detailed scores.
 * Snake_case JSON keys are mapped with @SerializedName, and list fields start empty.
 */
package ru.vellavio.championat.data.championat.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StatTableDto {

    /**
     * An Integer here, while StatPlayersDto holds its timestamp as a long.
     */
    @Expose
    public Integer timestamp;
    @Expose
    public List<StatMultiData1> data = new ArrayList<>();

    /**
     * One legend entry pairs a display title with the name of the field it describes.
     */
    public class Legend {

        @Expose
        public String title;
        @Expose
        public String field;

    }

    /**
     * Per-match detail: goals and cup goals for each side are Strings, while home is an Integer.
     */
    public class Detailed {

        @Expose
        public String goal1;
        @Expose
        public String winner;
        @Expose
        public Integer home;
        @Expose
        public String goal2;
        @Expose
        public String cupgoal2;
        @Expose
        public String extra;
        @Expose
        public String cupgoal1;

    }

    /**
     * Describes two sides, each with a name, a numeric id, a country and a winner value.
     */
    public class Team {

        @Expose
        public String team1;
        @Expose
        @SerializedName("team1_id")
        public Integer team1Id;
        @Expose
        public String team2;
        @Expose
        @SerializedName("team2_id")
        public Integer team2Id;
        @Expose
        public String country2;
        @Expose
        public String country1;
        @Expose
        public String winner1;
        @Expose
        public String winner2;

    }

    public class Result {

        @Expose
        @SerializedName("match_id")
        public Integer matchId;
        /**
         * An Integer flag rather than a boolean, so callers compare it with a number.
         */
        @Expose
        @SerializedName("is_played")
        public Integer isPlayed;
        @Expose
        public String result;
        @Expose
        public Detailed detailed;

    }

    public class Medal {

        public String name;
        public String code;
        public int position;
        public int first;
        public int second;
        public int third;
        public int total;

    }

    /**
     * One table row, mixing team standings (win, lose, points, goals) with match-pair data (team1,
     * logo1, logo2, seed1, seed2, result).
     */
    public class StatMultiData3 {

        @Expose
        public Integer team1;
        @Expose
        @SerializedName("team_id")
        public Integer teamId;
        @Expose
        public String name;
        @Expose
        public String pct2;
        @Expose
        public Integer n;
        @Expose
        public Integer total;
        /**
         * date, time and dateShort are three independent lists; nothing here keeps their sizes
         * equal.
         */
        @Expose
        public List<String> date = new ArrayList<>();
        @Expose
        public Integer winb;
        @Expose
        public List<String> time = new ArrayList<>();
        @Expose
        @SerializedName("date_short")
        public List<String> dateShort = new ArrayList<>();
        @Expose
        public String icon;
        @Expose
        public String logo2;
        @Expose
        public Integer game;
        @Expose
        public String logo1;
        /**
         * logo1Full and logo2Full come from the "_full" keys and sit beside the plain logo1 and
         * logo2 values.
         */
        @Expose
        @SerializedName("logo1_full")
        public String logo1Full;
        @Expose
        public String seed1;
        @Expose
        public String seed2;
        @Expose
        public String zone;
        @Expose
        public Integer points;
        @Expose
        public String goal;
        @Expose
        public String winner;
        @Expose
        public Integer tie;
        @Expose
        public String label;
        @Expose
        public List<Team> team = new ArrayList<>();
        @Expose
        public Integer wino;
        @Expose
        public Integer lose;
        @Expose
        public Integer loseo;
        @Expose
        @SerializedName("logo2_full")
        public String logo2Full;
        @Expose
        public Integer loseb;
        @Expose
        public Integer win2;
        @Expose
        public Integer win1;
        @Expose
        public Integer goal1;
        @Expose
        public Integer win;
        @Expose
        public Integer tgoal2;
        @Expose
        public Integer goal2;
        @Expose
        public Integer tgoal1;
        @Expose
        @SerializedName("border_after")
        public Integer borderAfter;
        @Expose
        public String color;
        @Expose
        public List<Result> result = new ArrayList<>();

    }

    /**
     * One group of the table; flags such as hasGrid, isCup and isMain arrive as Integers.
     */
    public class StatMultiData2 {

        @Expose
        @SerializedName("has_grid")
        public Integer hasGrid;
        @Expose
        @SerializedName("group_id")
        public Integer groupId;
        @Expose
        public String name;
        @Expose
        @SerializedName("team_num")
        public Integer teamNum;
        @Expose
        @SerializedName("is_cup")
        public Integer isCup;
        @Expose
        public Integer notie;
        @Expose
        @SerializedName("has_percent")
        public Integer hasPercent;
        @Expose
        @SerializedName("is_main")
        public Integer isMain;
        @Expose
        public Integer rnum;
        /**
         * Each list below starts empty, so a group without legend, rows or medals still gives
         * lists to iterate.
         */
        @Expose
        public List<Legend> legend = new ArrayList<>();
        @Expose
        public List<StatMultiData3> data = new ArrayList<>();
        @Expose
        public List<Medal> medal = new ArrayList<>();

    }

    /**
     * Top-level entry of the response; its data field is a single StatMultiData2 group, not a
     * list.
     */
    public class StatMultiData1 {

        @Expose
        @SerializedName("last_modified")
        public Integer lastModified;
        /**
         * String "_id", distinct from the Integer id below.
         */
        @Expose
        @SerializedName("_id")
        public String Id;
        @Expose
        public String type;
        @Expose
        @SerializedName("scm_ver")
        public String scmVer;
        @Expose
        public Integer id;
        @Expose
        public String sport;
        @Expose
        public StatMultiData2 data;
        @Expose
        @SerializedName("group_id")
        public Integer groupId;

    }

}
