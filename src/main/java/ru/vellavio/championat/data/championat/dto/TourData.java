/*
 * Holds a tournament list response: a timestamp plus TourDto entries. Each entry carries metadata
 * and nested Area, Country and Competition objects. Most fields keep their JSON key names, and
 * last_modified is mapped with @SerializedName.
 */
package ru.vellavio.championat.data.championat.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TourData
{
    public List<TourDto> data;
    public long timestamp;

    public static class TourDto
    {
        public String _id;
        public long id;
        public String sport;
        public String name;
        /**
         * is_cup is an int, while is_top below is a String.
         */
        public int is_cup;
        public String year;
        public String section;
        public String picture;
        public String picture_small;
        @SerializedName("last_modified")
        public long lastModified;
        public String is_top;
        public String type;
        public Area area;
        public Country country;
        public Competition competition;
        /**
         * Starts at 0, so it stays 0 when the response omits the key.
         */
        public int priority = 0;


        public class Competition
        {
            @SerializedName("type_id")
            public int id;
        }

        public class Country
        {
            public String name;
            public String code;
        }

        public class Area
        {
            public int id;
            public String name;
        }
    }
}
