/*
 * Holds one typed block of an article body, where type is one of the three constants or -1 until
 * set, and writes and reads it through Java externalization.
 */
package ru.vellavio.championat.data;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class ArticleBody implements Externalizable {

	public final static int TEXT = 0;
	public final static int PHOTO = 1;
	public final static int QUOTE = 2;
	
	public int type = -1;
	public String title;
	public String body;
	public int w = 0;
	public int h = 0;

	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		// Fields must be read in exactly the order writeExternal writes them; changing the order
		// in either method breaks data that has already been serialized.
		type = in.readInt();
		title = (String) in.readObject();
		body = (String) in.readObject();
		w = in.readInt();
		h = in.readInt();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(type);
		out.writeObject(title);
		out.writeObject(body);
		out.writeInt(w);
		out.writeInt(h);

	}

}
