/*
 * Carries one photo entry (an id, a link and three string lists) through Android Parcels and Java
 * serialization. The Parcel constructor must read the fields in exactly the order writeToParcel
 * writes them, and CREATOR is what the platform calls to rebuild instances.
 */
package ru.vellavio.championat.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoVO implements Parcelable, Serializable {
	public String id = "";
	public String link = "";
	public List<String> thumbs = new ArrayList<String>();
	public List<String> covers = new ArrayList<String>();
	public List<String> descs = new ArrayList<String>(); // descriptions

	public PhotoVO() {
	}

	public PhotoVO(Parcel in) {
		this();
		id = in.readString();
		link = in.readString();
		// readStringList fills the list it is given, so the lists made by the field initialisers
		// receive the parcel's values.
		in.readStringList(thumbs);
		in.readStringList(covers);
		in.readStringList(descs);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(link);
		dest.writeStringList(thumbs);
		dest.writeStringList(covers);
		dest.writeStringList(descs);

	}

	public static final Parcelable.Creator<PhotoVO> CREATOR = new Parcelable.Creator<PhotoVO>() {
		public PhotoVO createFromParcel(Parcel in) {
			return new PhotoVO(in);
		}

		public PhotoVO[] newArray(int size) {
			return new PhotoVO[size];
		}
	};
}
