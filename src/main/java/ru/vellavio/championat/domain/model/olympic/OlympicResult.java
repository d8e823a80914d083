/*
 * Result line of an Olympic event, holding a position, participant, country code, result text and
 * comment. Each line can hold nested sub-results added one by one, forming a tree of results.
 */
package ru.vellavio.championat.domain.model.olympic;

import java.util.ArrayList;
import java.util.List;

public class OlympicResult {
    private final int position;
    private final String participant;
    private final String countryCode;
    private final String result;
    private final String comment;
    /**
     * Starts empty and grows only through addSubResult. getSubList returns this same list, so
     * callers can also change it directly.
     */
    private final List<OlympicResult> subList = new ArrayList<>();

    public OlympicResult(int position, String participant, String countryCode, String result, String comment) {
        this.position = position;
        this.participant = participant;
        this.countryCode = countryCode;
        this.result = result;
        this.comment = comment;
    }

    public int getPosition() {
        return position;
    }

    public String getParticipant() {
        return participant;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getResult() {
        return result;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Appends without checking for null or duplicates, so the list keeps the order of the calls.
     */
    public void addSubResult(OlympicResult result) {
        subList.add(result);
    }

    public List<OlympicResult> getSubList() {
        return subList;
    }
}
