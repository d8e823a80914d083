/*
 * Match record written and read by hand through Externalizable: one int, one long and eight
 * strings in a fixed order. readExternal must mirror writeExternal field for field, so adding or
 * reordering a field makes streams written earlier unreadable.
 */
package ru.vellavio.championat.data.vo;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class StatMatchVO implements Externalizable {
	/**
	 * Fields start non-null, and tour holds 99 until a value is assigned.
	 */
	public int tour = 99;
	public String dateStr = "";
	public long date = 0;
	public String time = "";
	public String score = "";
	public String id = "";
	public String teams = "";

	public String tourName = "";
	public String stage = "";
	public String series = "";

	public StatMatchVO(String teams) {
		this();
		this.teams = teams;
	}

	/**
	 * Externalizable needs this public no-arg constructor to create an instance before
	 * readExternal runs.
	 */
	public StatMatchVO() {

	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		tour = in.readInt();
		dateStr = (String) in.readObject();
		date = in.readLong();
		time = (String) in.readObject();
		score = (String) in.readObject();
		id = (String) in.readObject();
		teams = (String) in.readObject();

		tourName = (String) in.readObject();
		stage = (String) in.readObject();
		series = (String) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(tour);
		out.writeObject(dateStr);
		out.writeLong(date);
		out.writeObject(time);
		out.writeObject(score);
		out.writeObject(id);
		out.writeObject(teams);

		out.writeObject(tourName);
		out.writeObject(stage);
		out.writeObject(series);
	}
}
