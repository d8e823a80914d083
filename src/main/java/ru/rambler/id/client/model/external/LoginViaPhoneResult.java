/*
 * Holds a session id together with a list of AccountVariant entries, each pairing an account name
 * with an auth token. The outer class is a plain holder and does not implement Parcelable, so only
 * individual AccountVariant objects can be written to a Parcel. The list is stored as given, with
 * no copy and no null check, so later changes to the caller's list show through getVariants.
 */
package ru.rambler.id.client.model.external;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LoginViaPhoneResult {

    public final String sessionId;
    public final List<AccountVariant> variants;

    public LoginViaPhoneResult(String sessionId, List<AccountVariant> variants) {
        this.sessionId = sessionId;
        this.variants = variants;
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<AccountVariant> getVariants() {
        return variants;
    }

    /**
     * Immutable name and token pair; this nested type alone carries the Parcelable support.
     */
    public static final class AccountVariant implements Parcelable {

        public final String accountName;
        public final String authToken;

        public AccountVariant(String accountName, String authToken) {
            this.accountName = accountName;
            this.authToken = authToken;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAuthToken() {
            return authToken;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, accountName then authToken, must match the reads in
            // AccountVariant(Parcel); both values may be null, which writeString keeps.
            dest.writeString(this.accountName);
            dest.writeString(this.authToken);
        }

        public AccountVariant(Parcel in) {
            this.accountName = in.readString();
            this.authToken = in.readString();
        }

        /**
         * Creator required by the Parcelable contract to rebuild variants from a Parcel; newArray
         * returns an array of nulls.
         */
        public static final Parcelable.Creator<AccountVariant> CREATOR = new Parcelable.Creator<AccountVariant>() {
            @Override
            public AccountVariant createFromParcel(Parcel source) {
                return new AccountVariant(source);
            }

            @Override
            public AccountVariant[] newArray(int size) {
                return new AccountVariant[size];
            }
        };
    }
}
