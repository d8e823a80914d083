/*
 * Contract for producing a fragment on demand, together with the class it will be.
 */
package ru.vellavio.championat.presentation.fragments;

import android.support.v4.app.Fragment;

public interface FragmentFactory<T extends Fragment> {

    Class<?> getFragmentType();

    T getFragment();
}
