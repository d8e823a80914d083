/*
 * Holds the share callback that click listeners invoke, plus a link record with url and title that
 * can travel through an Android Parcel.
 */
package com.vk.sdk.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

class VKShareDialogDelegate {
    static class UploadingLink implements Parcelable {

        public String url;
        public String title;

        /**
         * Reads url then title, the same order writeToParcel writes them; changing either order
         * alone would swap the two fields.
         */
        private UploadingLink(Parcel in) {
            this.url = in.readString();
            this.title = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.title);
        }

        public static final Parcelable.Creator<UploadingLink> CREATOR = new Parcelable.Creator<UploadingLink>() {

            public UploadingLink createFromParcel(Parcel source) {
                return new UploadingLink(source);
            }

            public UploadingLink[] newArray(int size) {
                return new UploadingLink[size];
            }
        };
    }

    public interface ShareCallback {
        void onShare();
    }

    ShareCallback callback;
}
