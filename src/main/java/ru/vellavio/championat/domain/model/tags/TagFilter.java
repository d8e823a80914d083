/*
 * Query description for loading tags. Each with-style method copies the current filter and changes
 * one field on the copy, so calls chain and earlier filters are never altered.
 */
package ru.vellavio.championat.domain.model.tags;

import ru.vellavio.championat.domain.model.sport.Sport;

public class TagFilter {

    @SubscriptionType
    private int subscriptionType;
    private Sport sport = null;
    private String mask = null;
    private boolean justPopular = false;
    private Integer skip = null;

    public TagFilter(int subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    /**
     * Copies all five fields; a field added later must also be copied here, or every chained call
     * would drop it.
     */
    private TagFilter(TagFilter copyMe) {
        this.subscriptionType = copyMe.getSubscriptionType();
        this.sport = copyMe.getSport();
        this.mask = copyMe.getMask();
        this.justPopular = copyMe.isJustPopular();
        this.skip = copyMe.getSkip();
    }

    public TagFilter withSport(Sport sport) {
        TagFilter result = new TagFilter(this);
        result.sport = sport;
        return result;
    }

    public TagFilter withMask(String mask) {
        TagFilter result = new TagFilter(this);
        result.mask = mask;
        return result;
    }

    public TagFilter justPopular() {
        TagFilter result = new TagFilter(this);
        result.justPopular = true;
        return result;
    }

    /**
     * Despite the setter name it returns a new filter and leaves this one unchanged, so the result
     * must be used.
     */
    public TagFilter setSkip(Integer skip) {
        TagFilter result = new TagFilter(this);
        result.skip = skip;
        return result;
    }

    @SubscriptionType
    public int getSubscriptionType() {
        return subscriptionType;
    }

    public Sport getSport() {
        return sport;
    }

    public String getMask() {
        return mask;
    }

    public boolean isJustPopular() {
        return justPopular;
    }

    public Integer getSkip() {
        return skip;
    }

    /**
     * A null or zero skip means the first page; for example, skip 20 gives false.
     */
    public boolean isFirstRequest() {
        return skip == null || skip == 0;
    }
}
