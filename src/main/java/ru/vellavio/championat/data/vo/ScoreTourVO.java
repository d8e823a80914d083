/*
 * Serializable key that pairs a name with a priority; equality and hashing both use the two
 * fields.
 */
package ru.vellavio.championat.data.vo;

import java.io.Serializable;

public class ScoreTourVO implements Serializable {
	public String name;
	public int priority;

	public ScoreTourVO(String name, int priority) {
		this.name = name;
		this.priority = priority;
	}

	@Override
	public int hashCode() {
		// Hashes the concatenation, e.g. "Cup" and 3 hash as "Cup3", so objects that are equal
		// hash alike.
		return (name + priority).hashCode();
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o instanceof ScoreTourVO) {
			ScoreTourVO s = (ScoreTourVO) o;
			result = s.name.equals(name) && s.priority == priority;
		}
		return result;
	}
}
