/*
 * Immutable, serializable value for one onboarding step: an id, a title, a description and a flag
 * marking the final step, all set once in the constructor and read back through getters.
 */
package ru.vellavio.championat.presentation.model.onboarding;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class OnBoardingStep implements Serializable {
    private final String id;
    private final String title;
    private final String description;
    /**
     * Set by the caller to mark the step that ends the sequence.
     */
    private final boolean isLast;

    public OnBoardingStep(@NonNull String id, @NonNull final String title, @NonNull final String description, final boolean isLast) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.isLast = isLast;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLast() {
        return isLast;
    }
}
