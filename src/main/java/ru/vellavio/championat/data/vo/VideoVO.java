package ru.vellavio.championat.data.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The videos of one feed item; entry i of each list belongs to the same video.
 */
public class VideoVO implements Serializable {
	/**
	 * Every field starts empty, never null, so readers can iterate at once. All four lists must
	 * keep the same length.
	 */
	public String id = "";
	public List<String> descs = new ArrayList<String>();
	public List<String> covers = new ArrayList<String>();
	public List<String> urls = new ArrayList<String>();
	public List<String> links = new ArrayList<String>();
}
