/*
 * Pairs a tag id with a count; both fields stay public and mutable.
 */
package ru.vellavio.championat.data.vo;

public class CountVO {

	public String tagId;
	public int count;
	
	public CountVO(String tagId, int count) {
		this.tagId = tagId;
		this.count = count;
	}
	
}
