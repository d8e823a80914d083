/*
 * Represents a signed-in account by session id and account id, with an optional display name and
 * gender, and derives an avatar URL from the account id at construction. A user whose session id
 * or account id is null or empty counts as empty, and equals and hashCode treat all such users as
 * one value.
 */
package ru.vellavio.championat.domain.model.auth;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.base.Strings;

import ru.rambler.id.client.model.internal.request.common.Gender;

public class User {

    /**
     * Both ids are null, so this user is empty and its image URL is the empty string.
     */
    public static final User EMPTY = new User(null, null);

    @Nullable private final String sessionId;
    @Nullable private final String accountId;
    @Nullable private final String displayName;
    @Nullable private final Gender gender;
    @NonNull private final String imageUrl;

    /**
     * The root comes from the img.root system property, falling back to a built-in host, and is
     * read once when the class loads.
     */
    private static final Uri BASE_IMAGE_URI = Uri.parse(System.getProperty("img.root", "http://img.championat.com/") + "champ/userpic/");

    public User(String sessionId, String accountId) {
        this(sessionId, accountId, null, null);
    }

    public User(String sessionId, String accountId, String displayName) {
        this(sessionId, accountId, displayName, null);
    }

    public User(String sessionId, String accountId, String displayName, Gender gender) {
        super();
        this.sessionId = sessionId;
        this.accountId = accountId;
        this.displayName = displayName;
        this.gender = gender;
        // Without an account id the image URL is the empty string, never null, which keeps the
        // NonNull annotation true.
        if (Strings.isNullOrEmpty(accountId)) {
            this.imageUrl = "";
        } else {
            Uri.Builder builder = BASE_IMAGE_URI.buildUpon();
            // For account id 42 the last path segment becomes 42.jpg under the userpic base;
            // appendPath encodes the segment.
            builder.appendPath(String.format("%s.jpg", accountId));
            this.imageUrl = builder.toString();
        }
    }

    public String getAccountId() {
        return accountId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Gender getGender() {
        return gender;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isEmpty() {
        return Strings.isNullOrEmpty(accountId) || Strings.isNullOrEmpty(sessionId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        // Any two empty users are equal, even if their names or genders differ.
        if (user.isEmpty() && isEmpty())
            return true;

        if (sessionId != null ? !sessionId.equals(user.sessionId) : user.sessionId != null)
            return false;
        if (accountId != null ? !accountId.equals(user.accountId) : user.accountId != null)
            return false;
        if (displayName != null ? !displayName.equals(user.displayName) : user.displayName != null)
            return false;
        // Gender is compared by reference.
        if (gender != user.gender) return false;
        return imageUrl.equals(user.imageUrl);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Empty users all hash to 0, which keeps hashCode consistent with the equality rule above.
        if (!isEmpty()) {
            result = sessionId != null ? sessionId.hashCode() : 0;
            result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
            result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
            result = 31 * result + (gender != null ? gender.hashCode() : 0);
            result = 31 * result + imageUrl.hashCode();
        }
        return result;
    }
}
