/*
 * Lightweight serializable reference to a match that carries a comment count and serves as a
 * commentable target. Identity rests on uid when present and falls back to id plus sport, so a ref
 * built from only a uid can equal a full Match.
 */
package ru.vellavio.championat.domain.model.match;

import android.text.TextUtils;

import java.io.Serializable;

import ru.vellavio.championat.domain.model.comments.Commentable;
import ru.vellavio.championat.domain.model.comments.CommentableRef;
import ru.vellavio.championat.domain.model.sport.Sport;

public class MatchRef implements Serializable, Commentable {

    private final String uid;
    private final String id;
    private final Sport sport;
    /**
     * Mutable and outside equality and hashing, so updating it does not move the ref in hashed
     * collections.
     */
    private int commentsCount = 0;

    public MatchRef(String uid, String id, Sport sport) {
        this.uid = uid;
        this.id = id;
        this.sport = sport;
    }

    /**
     * Fills id with an empty string and sport with Sport.EMPTY, so the fallback comparison never
     * sees a null id.
     */
    public MatchRef(String uid) {
        this(uid, "", Sport.EMPTY);
    }

    public Sport getSport() {
        return sport;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public CommentableRef getCommentableRef() {
        return CommentableRef.from(this);
    }

    @Override
    public int getCommentsCount() {
        return commentsCount;
    }

    @Override
    public void setCommentsCount(int count) {
        this.commentsCount = count;
    }

    /**
     * If either ref has a uid, only uids are compared; otherwise id and sport decide, with
     * sport compared by identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than getClass, so a Match equals a plain MatchRef with the same
        // uid.
        if (!(o instanceof MatchRef)) return false;

        MatchRef matchRef = (MatchRef) o;

        if (!TextUtils.isEmpty(uid) || !TextUtils.isEmpty(matchRef.getUid())) {
            return TextUtils.equals(uid, matchRef.getUid());
        }
        return id.equals(matchRef.id) && sport == matchRef.sport;

    }

    @Override
    public int hashCode() {
        // Matches equals: refs that are equal by uid share its hash, and when the uid is empty the
        // id and sport hash follows the fallback comparison. A null id with an empty uid throws
        // here.
        if (!TextUtils.isEmpty(uid)) {
            return uid.hashCode();
        }
        int result = id.hashCode();
        result = 31 * result + sport.hashCode();
        return result;
    }
}
