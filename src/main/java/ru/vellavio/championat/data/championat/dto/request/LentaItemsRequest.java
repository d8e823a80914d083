/*
 * Immutable holder of six string parameters for fetching lenta items. Each field is set once in
 * the constructor and read through its getter, with no validation, so any of them may be null.
 */
package ru.vellavio.championat.data.championat.dto.request;

public class LentaItemsRequest {

    private final String beforeId;
    private final String tagsId;
    private final String sports;
    private final String onMain;
    private final String type;
    private final String sportSections;

    /**
     * The argument order differs from the field order: sportSections comes fourth, before onMain
     * and type, so callers must pass it in that position.
     */
    public LentaItemsRequest(String beforeId, String tagsId, String sports, String sportSections, String onMain, String type) {
        this.beforeId = beforeId;
        this.tagsId = tagsId;
        this.sports = sports;
        this.onMain = onMain;
        this.type = type;
        this.sportSections = sportSections;
    }

    public String getOnMain() {
        return onMain;
    }

    public String getBeforeId() {
        return beforeId;
    }

    public String getSports() {
        return sports;
    }

    public String getTagsId() {
        return tagsId;
    }

    public String getType() {
        return type;
    }

    public String getSportSections() {
        return sportSections;
    }
}
