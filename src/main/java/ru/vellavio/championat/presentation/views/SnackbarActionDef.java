/*
 * Immutable holder for one snackbar action: a numeric id, its label text and an arbitrary payload,
 * all set once in the constructor and only read through getters.
 */
package ru.vellavio.championat.presentation.views;

public class SnackbarActionDef {
    private final int id;
    private final String text;
    private final Object payload;

    public SnackbarActionDef(int id, String text, Object payload) {
        this.id = id;
        this.text = text;
        this.payload = payload;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public Object getPayload() {
        return payload;
    }

}
