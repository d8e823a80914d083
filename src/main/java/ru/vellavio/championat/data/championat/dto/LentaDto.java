/*
 * Feed list entry parsed from JSON by Gson; ArticleDto and PhotoDto extend it with more fields.
 */
package ru.vellavio.championat.data.championat.dto;

import com.google.gson.annotations.SerializedName;

public class LentaDto {

    public String _id;
    public long id;
    @SerializedName("main_section")
    public MainSection mainSection;
    public String type;
    @SerializedName("sub_type")
    public SubType subType;
    @SerializedName("pub_date")
    public long pubDate;
    public String head;
    public String title;
    public String link;
    @SerializedName("direct_link")
    public String directLink;
    public Image image;
    public Flags flags;
    public String sport;

    /**
     * True for entries built through this constructor; ArticleDto's constructor clears it after
     * this one runs, marking a full article.
     */
    public boolean partial;

    public LentaDto() {
        partial = true;
    }

    public static class MainSection {
        public String label;
        public String name;
    }

}
