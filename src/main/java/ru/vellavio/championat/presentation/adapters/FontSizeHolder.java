package ru.vellavio.championat.presentation.adapters;

/**
 * The text size level that the rows of a SettingsListAdapter are drawn at; its owner changes it.
 */
public class FontSizeHolder {

    /**
     * Shared by reference; after a change, the adapter's refresh() shows it.
     */
    private int size;

    public FontSizeHolder(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
