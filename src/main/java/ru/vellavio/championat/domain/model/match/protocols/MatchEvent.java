/*
 * Serializable entry in a match timeline. All of its values are fixed at construction except the
 * video link, which stays mutable so it can be attached later through setLinkVideo.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import com.google.common.base.Strings;

import java.io.Serializable;

public class MatchEvent implements Serializable {
    /**
     * Numeric position of the event, kept apart from the text minute.
     */
    private final float index;
    private final String minute;
    private final int team;
    private final String player;
    private final String type;
    private final String score;
    private final String description;
    /**
     * Starts as an empty string, so hasVideo is false until a non-empty link is set.
     */
    private String linkVideo = "";

    /**
     * The order here is type, score, player, which differs from the field order; since four of
     * these are Strings, a swapped argument still compiles.
     */
    public MatchEvent(float index, String minute, int team, String type, String score,
                      String player, String description) {
        this.index = index;
        this.minute = minute;
        this.team = team;
        this.player = player;
        this.type = type;
        this.score = score;
        this.description = description;
    }

    /**
     * Guava's check treats both null and "" as no video, so setLinkVideo(null) also turns the
     * video off.
     */
    public boolean hasVideo() {
        return !Strings.isNullOrEmpty(linkVideo);
    }

    public String getLinkVideo() {
        return linkVideo;
    }

    public void setLinkVideo(String linkVideo) {
        this.linkVideo = linkVideo;
    }

    public int getTeam() {
        return team;
    }

    public float getIndex() {
        return index;
    }

    public String getPlayer() {
        return player;
    }

    public String getDescription() {
        return description;
    }

    public String getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    public String getMinute() {
        return minute;
    }
}
