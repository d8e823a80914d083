/*
 * Menu item pairing a title with a public mutable int type.
 */
package ru.vellavio.championat.presentation.model.menuitems;

public class StatSimpleMenuItem extends BaseMenuItem {
    public int type;

    public StatSimpleMenuItem(String title, int type) {
        super(title);
        this.type = type;
    }
}
