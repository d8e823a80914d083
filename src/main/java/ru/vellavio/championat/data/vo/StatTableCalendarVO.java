/*
 * Wraps a list of StatMatchVO that is externalized as a single object, so each match inside goes
 * through its own writeExternal and readExternal.
 */
package ru.vellavio.championat.data.vo;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class StatTableCalendarVO implements Externalizable {
	public List<StatMatchVO> calendar = new ArrayList<StatMatchVO>();

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// The cast is unchecked; the list's element type is not verified here.
		calendar = (List<StatMatchVO>) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(calendar);
	}
}
