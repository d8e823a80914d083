package ru.vellavio.championat.data.vo;

import java.io.Serializable;

/**
 * A club tag. Two tags are the same tag when their ids are equal.
 */
public class TagVO implements Serializable {
	public String id;
	public String name;
	public String logo;
	public String sport;

	public TagVO(String id, String name, String logo, String sport) {
		this.id = id;
		this.name = name;
		this.logo = logo;
		this.sport = sport;
	}

	@Override
	public boolean equals(Object o) {
		// Only the id counts: tags with different names, logos or sports are equal. A null id in
		// this tag throws NullPointerException.
		return o instanceof TagVO && id.equals(((TagVO) o).id);
	}

	@Override
	public int hashCode() {
		// Kept consistent with equals by hashing the id alone.
		return id.hashCode();
	}
}
