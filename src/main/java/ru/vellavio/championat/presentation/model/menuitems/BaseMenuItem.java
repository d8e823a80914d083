package ru.vellavio.championat.presentation.model.menuitems;

/**
 * A row of the statistics menus: its title and whether it is the chosen one.
 */
public class BaseMenuItem {
    private final String title;
    /**
     * Starts false. It is the only field that changes after construction.
     */
    private boolean selected;

    public BaseMenuItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
