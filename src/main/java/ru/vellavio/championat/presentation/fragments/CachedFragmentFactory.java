/*
 * Wraps one already-built fragment so it fits wherever a FragmentFactory is expected. Every
 * getFragment call returns that same instance, and getFragmentType reports its runtime class.
 */
package ru.vellavio.championat.presentation.fragments;

import android.support.v4.app.Fragment;

public class CachedFragmentFactory<T extends Fragment> implements FragmentFactory<T> {

    private final T fragment;

    public CachedFragmentFactory(T fragment) {
        this.fragment = fragment;
    }

    @Override
    public Class<?> getFragmentType() {
        return fragment.getClass();
    }

    @Override
    public T getFragment() {
        return fragment;
    }

    public static <T extends Fragment> CachedFragmentFactory<T> create(T fragment) {
        return new CachedFragmentFactory<>(fragment);
    }
}
