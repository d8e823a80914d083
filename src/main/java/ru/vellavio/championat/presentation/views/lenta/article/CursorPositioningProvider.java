/*
 * Holds a link movement method and a text selection callback so they can be handed to the article
 * adapter as one object; both are fixed at construction.
 */
package ru.vellavio.championat.presentation.views.lenta.article;

import android.text.method.MovementMethod;
import android.view.ActionMode;

public class CursorPositioningProvider {
    private final MovementMethod movementMethod;
    private final ActionMode.Callback selectedCallback;

    public CursorPositioningProvider(MovementMethod movementMethod, ActionMode.Callback selectedCallback) {
        this.movementMethod = movementMethod;
        this.selectedCallback = selectedCallback;
    }

    public MovementMethod getMovementMethod() {
        return movementMethod;
    }

    public ActionMode.Callback getSelectedCallback() {
        return selectedCallback;
    }
}
