package ru.vellavio.championat.presentation.views;

import android.support.v4.app.Fragment;

/**
 * One page of a tab fragment: its title, its fragment and a type that the host may tell pages by.
 */
public class FragmentPage {

    private final String title;
    private final int type;
    private Fragment fragment;

    public FragmentPage(String title, Fragment fragment) {
        // Pages built without a type all get 0, so the host cannot tell them apart by type.
        this(title, fragment, 0);
    }

    public FragmentPage(String title, Fragment fragment, int type) {
        this.title = title;
        this.fragment = fragment;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * isScrollable and scrollTop follow whichever fragment was set last.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public int getType() {
        return type;
    }

    public boolean isScrollable() {
        return fragment instanceof ScrollableFragment;
    }

    /**
     * Call only when isScrollable is true; otherwise the cast throws ClassCastException.
     */
    public void scrollTop() {
        ((ScrollableFragment) fragment).scrollTop();
    }
}
