package ru.vellavio.championat.domain.repository;

/**
 * Thrown when a filter already holds as many entries as it may.
 */
public class LimitExceededException extends Exception {

    private final int limit;
    private final int count;

    public LimitExceededException(int limit, int count) {
        super("Limit " + limit + " exceeded: " + count);
        this.limit = limit;
        this.count = count;
    }

    public int getLimit() {
        return limit;
    }

    public int getCount() {
        return count;
    }
}
