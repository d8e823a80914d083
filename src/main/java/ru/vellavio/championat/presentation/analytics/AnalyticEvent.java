/*
 * Holds one analytics event: an action type, a required category name and an optional label, all
 * fixed at construction.
 */
package ru.vellavio.championat.presentation.analytics;

import android.support.annotation.NonNull;

public class AnalyticEvent {

    private AnalyticsActionType actionType;
    private String categoryName;
    private String labelName;

    public AnalyticEvent(AnalyticsActionType actionType, @NonNull String categoryName, String labelName) {
        this.actionType = actionType;
        this.categoryName = categoryName;
        this.labelName = labelName;
    }

    /**
     * Short form for an event with no label; the label stays null, so Analytics sends no label to
     * Google and an empty one to Yandex.
     */
    public AnalyticEvent(AnalyticsActionType actionType, @NonNull String categoryName) {
        this(actionType, categoryName, null);
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getLabelName() {
        return labelName;
    }

    public AnalyticsActionType getActionType() {
        return actionType;
    }
}
