/*
 * Plain holder for a minute, a title and a url, all strings, with no serialization support.
 */
package ru.vellavio.championat.data.vo;

public class TransVideoVO {
	public String minute;
	public String title;
	public String url;
	
	public TransVideoVO(String minute, String title, String url) {
		this.minute = minute;
		this.title = title;
		this.url = url;
	}
}
