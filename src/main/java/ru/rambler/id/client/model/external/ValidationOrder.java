/*
 * Immutable validation order record: an id, a code length and a type kept as strings, and a
 * nullable Integer validity value. It implements Parcelable, and writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package ru.rambler.id.client.model.external;

import android.os.Parcel;
import android.os.Parcelable;

public class ValidationOrder implements Parcelable {

    public final String orderId;
    /**
     * Kept as a String rather than a number, so any arithmetic on it needs parsing first, which
     * fails on non-numeric text.
     */
    public final String codeLength;
    public final String type;
    public final Integer validFor;

    public ValidationOrder(String orderId, String codeLength, String type, Integer validFor) {
        this.orderId = orderId;
        this.codeLength = codeLength;
        this.type = type;
        this.validFor = validFor;
    }

    public String getCodeLength() {
        return codeLength;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }

    public Integer getValidFor() {
        return validFor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.codeLength);
        dest.writeString(this.type);
        // writeValue is used because validFor is a boxed Integer that may be null; it writes a
        // type tag so null comes back as null, whereas writeInt would throw a NullPointerException
        // when unboxing.
        dest.writeValue(this.validFor);
    }

    public ValidationOrder(Parcel in) {
        this.orderId = in.readString();
        this.codeLength = in.readString();
        this.type = in.readString();
        // readValue returns Object, hence the cast; it reads the tag that writeValue wrote, so a
        // null validFor is restored as null.
        this.validFor = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Creator required by the Parcelable contract; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ValidationOrder> CREATOR = new Parcelable.Creator<ValidationOrder>() {
        @Override
        public ValidationOrder createFromParcel(Parcel source) {
            return new ValidationOrder(source);
        }

        @Override
        public ValidationOrder[] newArray(int size) {
            return new ValidationOrder[size];
        }
    };
}
