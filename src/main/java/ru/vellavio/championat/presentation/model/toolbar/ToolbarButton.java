/*
 * Immutable toolbar button with a description, an icon id, a ButtonAction, a submenu flag and an
 * enabled flag. The shorter constructors fill in defaults by chaining: the three-argument form
 * makes an enabled button and the four-argument form makes a button with no submenu. For example,
 * new ToolbarButton(d, i, a) ends up with subMenu false and enabled true.
 */
package ru.vellavio.championat.presentation.model.toolbar;

public class ToolbarButton {

    private final String description;
    private final int iconId;
    private final ButtonAction action;
    private final boolean subMenu;
    private final boolean enabled;

    public ToolbarButton(String description, int iconId, ButtonAction action) {
        this(description, iconId, action, true);
    }

    /**
     * Passes subMenu as false, so a submenu button can only be built with the five-argument
     * constructor.
     */
    public ToolbarButton(String description, int iconId, ButtonAction action, boolean enabled) {
        this(description, iconId, action, false, enabled);
    }

    public ToolbarButton(String description, int iconId, ButtonAction action, boolean subMenu, boolean enabled) {
        this.description = description;
        this.iconId = iconId;
        this.action = action;
        this.subMenu = subMenu;
        this.enabled = enabled;
    }


    public ButtonAction getAction() {
        return action;
    }

    public int getIconId() {
        return iconId;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class match rather than instanceof, so an instance of a subclass is never
        // equal to a plain ToolbarButton.
        if (o == null || getClass() != o.getClass()) return false;

        ToolbarButton that = (ToolbarButton) o;

        // Compares the icon id, the enabled flag, the submenu flag and the description, and two
        // null descriptions count as equal.
        return (iconId == that.iconId)
                && (enabled == that.enabled)
                && (subMenu == that.subMenu)
                && !(description != null ? !description.equals(that.description) : that.description != null);

    }

    @Override
    public int hashCode() {
        int result = description != null ? description.hashCode() : 0;
        result = 31 * result + iconId;
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (subMenu ? 1 : 0);
        return result;
    }

    public boolean isSubMenu() {
        return subMenu;
    }
}
