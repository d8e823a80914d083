/*
 * A concrete deciding fragment that keeps an optional Bundle under a fixed key in its arguments
 * and reads it back as the presenter's data. The presenter comes from the fragment component.
 */
package ru.vellavio.championat.presentation.views.deciding;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.vellavio.championat.presentation.presenters.deciding.BaseDecidingPresenter;

public class DecidingFragment extends BaseDecidingFragment {

    private static final String DATA_EXTRA_KEY = "data";

    public static DecidingFragment newInstance(Bundle data) {
        Bundle args = new Bundle();
        // A null input leaves the key unset, so getData later returns null.
        if (data != null) {
            args.putBundle(DATA_EXTRA_KEY, data);
        }
        DecidingFragment fragment = new DecidingFragment();
        // Arguments are set even when empty, so getArguments in getData has a Bundle to read for
        // instances built here.
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected BaseDecidingPresenter createPresenter() {
        return getFragmentComponent().getDecidingPresenter();
    }

    @Nullable
    @Override
    protected Bundle getData() {
        return getArguments().getBundle(DATA_EXTRA_KEY);
    }
}
