package ru.vellavio.championat.domain.repository;

/**
 * Thrown when a filter already holds as many entries as it may.
 */
public class LimitExceededException extends Exception {

    /**
     * Only the limit is kept; the count appears only in the message.
     */
    private final int limit;

    /**
     * For example, limit 10 and count 11 give "Limit 10 exceeded: 11".
     */
    public LimitExceededException(int limit, int count) {
        super("Limit " + limit + " exceeded: " + count);
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }
}
