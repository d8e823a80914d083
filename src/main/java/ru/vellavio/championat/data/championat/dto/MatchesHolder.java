/*
 * Response wrapper: a timestamp and the match array that MatchMapper turns into matches.
 */
package ru.vellavio.championat.data.championat.dto;

public class MatchesHolder {

    public long timestamp;
    public MatchDto[] data;
}
