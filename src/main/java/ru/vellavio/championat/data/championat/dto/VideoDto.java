/*
 * Gson model for a video feed entry that extends LentaDto with a list of videos. @SerializedName
 * maps the JSON's snake_case keys onto camelCase fields, and the nested Video, Flags, Publisher
 * and Source classes mirror the nested JSON objects.
 */
package ru.vellavio.championat.data.championat.dto;

import com.google.gson.annotations.SerializedName;

public class VideoDto extends LentaDto {
    @SerializedName("all_mobile")
    public int allMobile;
    @SerializedName("all_videos")
    public Video[] allVideos;

    public class Video {
        public long id;
        public String description;
        @SerializedName("direct_link")
        public String directLink;
        @SerializedName("direct_link_m")
        public String directLinkMobile;
        public String title;
        @SerializedName("pub_date")
        public long pubDate;
        public int duration;
        public Flags flags;
        public Publisher publisher;
        public Source source;

        public class Flags {
            /**
             * The flags are read as int, not boolean, so they keep whatever number the JSON sends;
             * a missing key leaves 0.
             */
            @SerializedName("is_external")
            public int isExternal;
            @SerializedName("deny_com")
            public int denyCom;
        }

        public class Publisher {
            public String name;
            @SerializedName("allow_mobile")
            public int allowMobile;
            @SerializedName("allow_adv")
            public int allowAdv;
            public String url;
        }

        public class Source {
            public int id;
            @SerializedName("cover_big")
            public String coverBig;
            @SerializedName("cover_small")
            public String coverSmall;
            public String url;
        }
    }
}
