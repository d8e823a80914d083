/*
 * Adapts a SwipeRefreshLayout to the fragment progress-handler contract. startProgress and
 * stopProgress turn its refreshing spinner on and off, and the constructor sets the spinner colour
 * once.
 */
package ru.vellavio.championat.presentation.views;

import android.support.v4.widget.SwipeRefreshLayout;

import ru.vellavio.championat.R;

public class SwipeRefreshLayoutHandler implements BaseFragment.ProgressHandler {

    private final SwipeRefreshLayout swl;

    public SwipeRefreshLayoutHandler(SwipeRefreshLayout swl) {
        this.swl = swl;
        this.swl.setColorSchemeResources(R.color.v2_second_color);
    }

    @Override
    public void startProgress() {
        swl.setRefreshing(true);
    }

    @Override
    public void stopProgress() {
        swl.setRefreshing(false);
    }
}
