/*
 * Placeholder first fragment for the sport filter screen: it builds a presenter with no behaviour,
 * offers no error layout and ignores progress and hide requests.
 */
package ru.vellavio.championat.presentation.views.lenta.filter;

import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.views.BaseFragment;

public class EmptyFragment extends BaseFragment<EmptyPresenter, Void> {
    public EmptyFragment() {
    }

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public boolean showLayoutWithInformation() {
        // Returning false reports that no information layout was shown.
        return false;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    @Override
    public void hideLayoutWithInformation() {

    }

    @Override
    public void stopProgress() {

    }

    @Override
    public void startProgress() {

    }
}
