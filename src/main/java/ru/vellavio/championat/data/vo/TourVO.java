/*
 * Tournament descriptor of seven strings, externalized field by field in declaration order.
 */
package ru.vellavio.championat.data.vo;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class TourVO implements Externalizable {
	public String id;
	public String title;
	public String country;
	public String flag;
	public String logo;
	public String year;
	public String sport;

	/**
	 * Externalizable uses this public no-arg constructor before readExternal. It sets every field
	 * to an empty string instead of null.
	 */
	public TourVO() {
		id = "";
		title = "";
		country = "";
		flag = "";
		logo = "";
		year = "";
		sport = "";
	}

	/**
	 * Fields are assigned as passed; null arguments stay null and are written as null.
	 */
	public TourVO(String id, String title, String country, String flag, String logo, String year, String sport) {
		this.id = id;
		this.title = title;
		this.country = country;
		this.flag = flag;
		this.logo = logo;
		this.year = year;
		this.sport = sport;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Must read in the same order as writeExternal: id, title, country, flag, logo, year,
		// sport.
		id = (String) in.readObject();
		title = (String) in.readObject();
		country = (String) in.readObject();
		flag = (String) in.readObject();
		logo = (String) in.readObject();
		year = (String) in.readObject();
		sport = (String) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(id);
		out.writeObject(title);
		out.writeObject(country);
		out.writeObject(flag);
		out.writeObject(logo);
		out.writeObject(year);
		out.writeObject(sport);
	}
}
