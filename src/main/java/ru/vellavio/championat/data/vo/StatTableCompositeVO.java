/*
 * Table data kept as eleven separate string lists. Each list starts empty and is externalized
 * whole, one object per list. It relies on the implicit public no-arg constructor that
 * Externalizable needs.
 */
package ru.vellavio.championat.data.vo;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class StatTableCompositeVO implements Externalizable {
	public List<String> num = new ArrayList<String>();
	public List<String> name = new ArrayList<String>();
	public List<String> icon = new ArrayList<String>();
	public List<String> game = new ArrayList<String>();
	public List<String> goal1 = new ArrayList<String>();
	public List<String> goal2 = new ArrayList<String>();
	public List<String> lose = new ArrayList<String>();
	public List<String> points = new ArrayList<String>();
	public List<String> tie = new ArrayList<String>();
	public List<String> win = new ArrayList<String>();
	public List<String> stage = new ArrayList<String>();

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Reads the lists in the exact order writeExternal writes them, num first and stage last.
		// The casts are unchecked, so a list with another element type would only fail when an
		// element is used as a String.
		num = (List<String>) in.readObject();
		name = (List<String>) in.readObject();
		icon = (List<String>) in.readObject();
		game = (List<String>) in.readObject();
		goal1 = (List<String>) in.readObject();
		goal2 = (List<String>) in.readObject();
		lose = (List<String>) in.readObject();
		points = (List<String>) in.readObject();
		tie = (List<String>) in.readObject();
		win = (List<String>) in.readObject();
		stage = (List<String>) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Any change to this order needs the same change in readExternal.
		out.writeObject(num);
		out.writeObject(name);
		out.writeObject(icon);
		out.writeObject(game);
		out.writeObject(goal1);
		out.writeObject(goal2);
		out.writeObject(lose);
		out.writeObject(points);
		out.writeObject(tie);
		out.writeObject(win);
		out.writeObject(stage);
	}
}
