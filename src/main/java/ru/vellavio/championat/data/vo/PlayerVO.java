/*
 * Plain holder for one player's entry: six strings and two int positions, with no serialization
 * support.
 */
package ru.vellavio.championat.data.vo;

public class PlayerVO {
	
	public String num;
	public String event;
	public String name;
	public String country;
	public String amplua;
	public String minute;
	
	public int pos1;
	public int pos2;
	
	public PlayerVO(String num, String name, String country, String amplua) {
		this(num, name, country, amplua, "", "");
	}
	
	/**
	 * Note the argument order: minute comes before event here. The shorter constructor passes
	 * empty strings for both, and pos1 and pos2 default to 0.
	 */
	public PlayerVO(String num, String name, String country, String amplua, String minute, String event) {
		this(num, name, country, amplua, minute, event, 0, 0);
	}
	
	public PlayerVO(String num, String name, String country, String amplua, String minute, String event, int pos1, int pos2) {
		this.num = num;
		this.name = name;
		this.country = country;
		this.amplua = amplua;
		this.minute = minute;
		this.event = event;
		this.pos1 = pos1;
		this.pos2 = pos2;
	}
}
