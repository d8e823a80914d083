/*
 * Pairs a MovementMethod with an ActionMode.Callback, both kept in final fields set once by the
 * constructor and returned unchanged through getters; nothing in this class uses them itself.
 */
package ru.vellavio.championat.presentation.utils;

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
