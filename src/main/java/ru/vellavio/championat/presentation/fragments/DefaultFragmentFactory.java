/*
 * Template for factories that build a new fragment on every getFragment call. Subclasses supply
 * doCreateFragment, and the final getFragment runs the optional Initializer on each fresh instance
 * before returning it.
 */
package ru.vellavio.championat.presentation.fragments;

import android.support.v4.app.Fragment;

public abstract class DefaultFragmentFactory<T extends Fragment> implements FragmentFactory<T> {

    private Initializer<T> initializer;

    /**
     * Returns this so the call can be chained onto a factory method. A later call replaces the
     * earlier initializer, and passing null turns setup off.
     */
    public DefaultFragmentFactory<T> initialize(Initializer<T> initializer) {
        this.initializer = initializer;
        return this;
    }

    @Override
    public final T getFragment() {
        T fragment = doCreateFragment();
        if (initializer != null) {
            initializer.setup(fragment);
        }
        return fragment;
    }

    protected abstract T doCreateFragment();

    public interface Initializer<T> {
        void setup(T fragment);
    }
}
