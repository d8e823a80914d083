/*
 * Describes a player query built by chaining calls. withMask, justPopular, justTop and setSkip
 * each copy the current filter through the private copy constructor and change one field on the
 * copy. The receiver, including the shared EMPTY instance, therefore stays as it was.
 */
package ru.vellavio.championat.domain.model.tags;

import android.text.TextUtils;

public class PlayerFilter {
    /**
     * Starting point with no mask, no skip and both flags false.
     */
    public static final PlayerFilter EMPTY = new PlayerFilter();

    private String mask = null;
    private boolean justPopular = false;
    private boolean justTop = false;
    private String skip = null;

    public PlayerFilter() {
    }

    /**
     * Copies every field, so a chained call changes only the one field it sets.
     */
    private PlayerFilter(PlayerFilter copyMe) {
        this.mask = copyMe.getMask();
        this.justTop = copyMe.isJustTop();
        this.justPopular = copyMe.isJustPopular();
        this.skip = copyMe.getSkip();
    }

    public PlayerFilter withMask(String mask) {
        final PlayerFilter result = new PlayerFilter(this);
        result.mask = mask;
        return result;
    }

    /**
     * Sets the flag to true only; no method turns it back off, and the same holds for justTop.
     */
    public PlayerFilter justPopular() {
        final PlayerFilter result = new PlayerFilter(this);
        result.justPopular = true;
        return result;
    }

    public PlayerFilter justTop() {
        final PlayerFilter result = new PlayerFilter(this);
        result.justTop = true;
        return result;
    }

    public PlayerFilter setSkip(String skip) {
        final PlayerFilter result = new PlayerFilter(this);
        result.skip = skip;
        return result;
    }

    public String getMask() {
        return mask;
    }

    public boolean isJustPopular() {
        return justPopular;
    }

    public boolean isJustTop() {
        return justTop;
    }

    public String getSkip() {
        return skip;
    }

    /**
     * True while skip is null or has no characters, so a filter on which setSkip was never called
     * counts as a first request.
     */
    public boolean isFirstRequest() {
        return TextUtils.isEmpty(skip);
    }
}
