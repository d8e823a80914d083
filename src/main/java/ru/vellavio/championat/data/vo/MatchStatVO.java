/*
 * Holds one match event or statistic row. minute is a float, so fractional values such as 45.5
 * fit.
 */
package ru.vellavio.championat.data.vo;

public class MatchStatVO {
    public float minute;
    public String left;
    public String title;
    public String right;
    public String sub;
    public String type;

    public MatchStatVO(float minute, String left, String title, String right, String sub, String type) {
        this.minute = minute;
        this.left = left;
        this.title = title;
        this.right = right;
        this.sub = sub;
        this.type = type;
    }
}
