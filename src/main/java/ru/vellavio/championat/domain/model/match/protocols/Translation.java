/*
 * Serializable translation entry for one moment of a match. It holds a numeric minute and its text
 * form, an event kind, text, a link and a result; isVideo marks the entries whose event equals
 * VIDEO.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import java.io.Serializable;

public class Translation implements Serializable {
    /**
     * isVideo compares the event against this value.
     */
    public static String VIDEO = "video";

    private final float minute;
    private final String minuteStr;
    private final String event;
    private final String link;
    private final String text;
    private final String result;

    /**
     * The text argument comes before link, the reverse of the field order, and both are Strings.
     */
    public Translation(float minute, String minuteStr, String event, String text, String link, String result) {
        this.minute = minute;
        this.minuteStr = minuteStr;
        this.event = event;
        this.link = link;
        this.text = text;
        this.result = result;
    }

    public String getEvent() {
        return event;
    }

    public String getLink() {
        return link;
    }

    public String getMinuteStr() {
        return minuteStr;
    }

    public float getMinute() {
        return minute;
    }

    public String getText() {
        return text;
    }

    /**
     * The equals call is made on the constant, so a null event returns false rather than throwing.
     */
    public boolean isVideo() {
        return VIDEO.equals(event);
    }

    public String getResult() {
        return result;
    }
}
