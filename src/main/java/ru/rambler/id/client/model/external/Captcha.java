/*
 * Immutable holder for an id, a Bitmap image and an optional alphabet string, exposed through
 * public final fields and matching getters. It implements Parcelable so Android can pack it into a
 * Parcel, and writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package ru.rambler.id.client.model.external;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Captcha implements Parcelable {

    public final String id;
    public final Bitmap image;
    public final String captchaAlphabet;

    public Captcha(
            @NonNull String id,
            @NonNull Bitmap image,
            @Nullable String captchaAlphabet
    ) {
        this.id = id;
        this.image = image;
        this.captchaAlphabet = captchaAlphabet;
    }

    @Nullable
    public String getCaptchaAlphabet() {
        return captchaAlphabet;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public Bitmap getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, image, alphabet must match the reads in Captcha(Parcel); swapping any two
        // would put values into the wrong fields on restore.
        dest.writeString(this.id);
        dest.writeParcelable(this.image, flags);
        dest.writeString(this.captchaAlphabet);
    }

    public Captcha(Parcel in) {
        this.id = in.readString();
        // Bitmap's class loader lets readParcelable rebuild the image; a null alphabet survives
        // the round trip because writeString and readString keep null.
        this.image = in.readParcelable(Bitmap.class.getClassLoader());
        this.captchaAlphabet = in.readString();
    }

    /**
     * Creator required by the Parcelable contract; newArray only allocates an array whose elements
     * are all null.
     */
    public static final Creator<Captcha> CREATOR = new Creator<Captcha>() {
        @Override
        public Captcha createFromParcel(Parcel source) {
            return new Captcha(source);
        }

        @Override
        public Captcha[] newArray(int size) {
            return new Captcha[size];
        }
    };
}
