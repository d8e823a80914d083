/*
 * Immutable description of how a screen wants its action bar set up. It holds the title,
 * visibility, toolbar buttons, theme, an optional action view, an overflow icon resource and the
 * home-as-up settings. HomeAsUpOptions is built with only an icon; its applyEvenForRootFragment()
 * returns a new options object with the flag set, so the flag can be switched on but not turned
 * off again.
 */
package ru.vellavio.championat.presentation.model.toolbar;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ActionBarOptions {

    private final String title;
    private final boolean isVisible;
    private final ArrayList<ToolbarButton> toolbarButtons;
    private final ToolbarTheme toolbarTheme;
    private final View toolbarActionView;
    @NonNull
    private final HomeAsUpOptions homeAsUpOptions;
    private int overflowIconResId;


    public ActionBarOptions(String title, List<ToolbarButton> toolbarButtons, boolean isVisible
            , ToolbarTheme toolbarTheme, View toolbarActionView, @NonNull HomeAsUpOptions homeAsUpOptions, @DrawableRes int overflowIconResId) {
        this.title = title;
        // The buttons are copied into a new ArrayList, so later changes to the caller's list do
        // not reach these options. A null list stays null instead of becoming empty.
        this.toolbarButtons = toolbarButtons != null ? new ArrayList<>(toolbarButtons) : null;
        this.isVisible = isVisible;
        this.toolbarTheme = toolbarTheme;
        this.toolbarActionView = toolbarActionView;
        this.homeAsUpOptions = homeAsUpOptions;
        this.overflowIconResId = overflowIconResId;
    }


    public View getToolbarActionView() {
        return toolbarActionView;
    }

    public List<ToolbarButton> getToolbarButtons() {
        // Returns the held copy itself, so callers must check for null and any change they make to
        // it alters these options.
        return toolbarButtons;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public ToolbarTheme getToolbarTheme() {
        return toolbarTheme;
    }

    @NonNull
    public HomeAsUpOptions getHomeAsUpOptions() {
        return homeAsUpOptions;
    }

    @DrawableRes
    public int getOverflowIcon() {
        return overflowIconResId;
    }

    /**
     * Home-as-up settings: a drawable for the up icon and a flag for whether it also applies on a
     * root fragment. A new instance always starts with the flag false.
     */
    public static class HomeAsUpOptions {

        @DrawableRes
        private final int iconResId;

        private final boolean applyEvenForRootFragment;

        public HomeAsUpOptions(@DrawableRes int iconResId) {
            this(iconResId, false);
        }

        /**
         * Private, so the flag can be set to true only by going through
         * applyEvenForRootFragment().
         */
        private HomeAsUpOptions(@DrawableRes int iconResId, boolean applyEvenForRootFragment) {
            this.iconResId = iconResId;
            this.applyEvenForRootFragment = applyEvenForRootFragment;
        }

        /**
         * Returns a new instance with the same icon and the flag set to true, leaving this one
         * unchanged.
         */
        public HomeAsUpOptions applyEvenForRootFragment(){
            return new HomeAsUpOptions(iconResId, true);
        }

        public int getIconResId() {
            return iconResId;
        }

        public boolean isApplyEvenForRootFragment() {
            return applyEvenForRootFragment;
        }
    }

}
