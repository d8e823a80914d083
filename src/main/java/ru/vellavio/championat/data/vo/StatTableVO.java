/*
 * Groups two match lists and four StatTableCompositeVO tables into one Externalizable object. Each
 * nested table and each match is written through its own writeExternal.
 */
package ru.vellavio.championat.data.vo;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class StatTableVO implements Externalizable {
	public List<StatMatchVO> playoff = new ArrayList<StatMatchVO>();
	public List<StatMatchVO> preliminary = new ArrayList<StatMatchVO>();

	/**
	 * All four tables start empty rather than null, so code reading a fresh instance gets empty
	 * lists.
	 */
	public StatTableCompositeVO group = new StatTableCompositeVO();
	public StatTableCompositeVO all = new StatTableCompositeVO();
	public StatTableCompositeVO away = new StatTableCompositeVO();
	public StatTableCompositeVO home = new StatTableCompositeVO();

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// The order matches writeExternal: playoff, preliminary, group, all, away, home.
		playoff = (List<StatMatchVO>) in.readObject();
		preliminary = (List<StatMatchVO>) in.readObject();
		group = (StatTableCompositeVO) in.readObject();
		all = (StatTableCompositeVO) in.readObject();
		away = (StatTableCompositeVO) in.readObject();
		home = (StatTableCompositeVO) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(playoff);
		out.writeObject(preliminary);
		out.writeObject(group);
		out.writeObject(all);
		out.writeObject(away);
		out.writeObject(home);
	}
}
