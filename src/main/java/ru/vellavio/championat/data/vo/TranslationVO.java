/*
 * Holds a minute, an event and a text whose HTML link and bold tags are stripped in the
 * constructor.
 */
package ru.vellavio.championat.data.vo;

public class TranslationVO {
	public String minute;
	public String event;
	public String text;

	public TranslationVO(String minute, String event, String text) {
		this.minute = minute;
		this.event = event;
        // Links are removed only for site-relative hrefs, e.g. "<a href='/p'>Goal</a>" becomes
        // "Goal".
        if (text.contains("</a>") && (text.contains("href='/") || text.contains("href=\"/"))) {
            text = text.replaceAll("</?a[^>]*>", "");
        }
        text = (text.contains("</b>") ? text.replaceAll("</?b*>", "") : text);
        this.text = text;
	}
}
