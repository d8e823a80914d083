/*
 * Holds a parsed player statistics response as plain public fields. The response carries a
 * timestamp and a list of MainData blocks. Each block carries its metadata, a Legend and a list of
 * PlayerData rows, and each row may list Country entries. The JSON keys that differ from the field
 * names are mapped with @SerializedName.
 */
package ru.vellavio.championat.data.championat.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StatPlayersDto {

    /**
     * Starts as an empty list, so reading a response that lacks the "data" key still yields an
     * iterable list instead of null.
     */
    @Expose
    public List<MainData> data = new ArrayList<>();
    @Expose
    public long timestamp;

    public String playersType;

    public class MainData {

        @Expose
        @SerializedName("last_modified")
        public Integer lastModified;
        @Expose
        @SerializedName("_id")
        public String Id;
        @Expose
        public String type;
        @Expose
        @SerializedName("scm_ver")
        public String scmVer;
        @Expose
        public String title;
        @Expose
        public String sport;
        @Expose
        public Integer id;
        @Expose
        public Legend legend;
        @Expose
        public List<PlayerData> data = new ArrayList<>();

    }

    public class Legend {

        @Expose
        public String pass;
        @Expose
        public String goal;
        @Expose
        public String data;

    }

    public class Country {

        @Expose
        public String code;
        @Expose
        public String name;

    }

    /**
     * Every statistic here is a String, including counts such as games or mins, so numeric use
     * needs parsing first.
     */
    public class PlayerData {

        @Expose
        public String surname;
        @Expose
        @SerializedName("avg_goal")
        public String avgGoal;
        @Expose
        public String days;
        @Expose
        public String player;
        @Expose
        public String data;
        @Expose
        public String team;
        @Expose
        public String mins;
        @Expose
        public String game;
        @Expose
        public String pass;
        @Expose
        public String amplua;
        /**
         * A player may list several countries; the list starts empty rather than null.
         */
        @Expose
        public List<Country> country = new ArrayList<>();
        @Expose
        public String yellow2;
        @Expose
        public String games;
        @Expose
        public String average;
        @Expose
        public String fg3;
        @Expose
        public String ft;
        @Expose
        public String yellow;
        @Expose
        public String red;
        @Expose
        public String goal;
        @Expose
        public String fg2;

    }

}
