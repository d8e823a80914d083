/*
 * Flag values read as ints from snake_case JSON keys for LentaDto and MatchDto; denyComment comes
 * from key deny_com.
 */
package ru.vellavio.championat.data.championat.dto;

import com.google.gson.annotations.SerializedName;

public class Flags {
    @SerializedName("on_main")
    public int onMain;
    @SerializedName("has_text_online")
    public int hasTextOnline;
    @SerializedName("is_played")
    public int isPlayed;
    @SerializedName("deny_com")
    public int denyComment;
}
