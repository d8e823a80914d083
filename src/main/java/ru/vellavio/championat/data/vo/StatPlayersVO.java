/*
 * Per-player statistics row held as thirteen strings and externalized as thirteen objects in
 * declaration order. The class has no explicit constructor, so the implicit public no-arg
 * constructor serves Externalizable, and every field starts as an empty string.
 */
package ru.vellavio.championat.data.vo;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class StatPlayersVO implements Externalizable {
	public String type = "";
	public String name = "";
	public String amplua = "";
	public String team = "";
	public String rating = "";
	public String goal = "";
	public String pass = "";
	public String game = "";
	public String min = "";

	public String flag = "";

	public String value1 = "";
	public String value2 = "";
	public String value3 = "";

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Reads in the same order writeExternal writes: type, name and amplua come first and
		// value3 comes last, and any mismatch shifts every later field. A null written for a field
		// reads back as null.
		type = (String) in.readObject();
		name = (String) in.readObject();
		amplua = (String) in.readObject();
		team = (String) in.readObject();
		rating = (String) in.readObject();
		goal = (String) in.readObject();
		pass = (String) in.readObject();
		game = (String) in.readObject();
		min = (String) in.readObject();
		flag = (String) in.readObject();
		value1 = (String) in.readObject();
		value2 = (String) in.readObject();
		value3 = (String) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(type);
		out.writeObject(name);
		out.writeObject(amplua);
		out.writeObject(team);
		out.writeObject(rating);
		out.writeObject(goal);
		out.writeObject(pass);
		out.writeObject(game);
		out.writeObject(min);
		out.writeObject(flag);
		out.writeObject(value1);
		out.writeObject(value2);
		out.writeObject(value3);
	}

}
