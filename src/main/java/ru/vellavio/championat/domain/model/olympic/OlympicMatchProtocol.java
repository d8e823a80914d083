/*
 * Olympic event together with its full results. It is built by copying the base fields of an
 * existing OlympicMatch and then adding a place, a description and a list of results.
 */
package ru.vellavio.championat.domain.model.olympic;

import java.util.List;

public class OlympicMatchProtocol extends OlympicMatch {
    private final String place;
    private final String description;
    private final List<OlympicResult> resultList;

    public OlympicMatchProtocol(OlympicMatch match, String place, String description, List<OlympicResult> resultList) {
        // Copies each base field through its getter, so match must be non-null or this throws
        // NullPointerException.
        super(match.getUid(), match.getId(), match.getText(), match.getSection(), match.getTimestamp());

        this.place = place;
        this.description = description;
        // The list is stored as given, not copied, so later changes by the caller show through
        // getResultList.
        this.resultList = resultList;
    }

    public String getPlace() {
        return place;
    }

    public String getDescription() {
        return description;
    }

    public List<OlympicResult> getResultList() {
        return resultList;
    }
}
