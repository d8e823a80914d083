/*
 * Gives deciding screens a fragment base that passes a Bundle to a BaseDecidingPresenter before
 * the inherited presenter setup runs. Subclasses choose the presenter and decide where the Bundle
 * comes from.
 */
package ru.vellavio.championat.presentation.views.deciding;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.navigation.BaseRouter;
import ru.vellavio.championat.presentation.presenters.deciding.BaseDecidingPresenter;
import ru.vellavio.championat.presentation.views.BaseFragment;

public abstract class BaseDecidingFragment extends BaseFragment<BaseDecidingPresenter, BaseRouter> {

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        // Returns null, so this fragment offers no layout for error messages.
        return null;
    }

    @Override
    protected void onInitializePresenter() {
        // The data is set before super runs, so the presenter already holds it during the
        // inherited initialization.
        getPresenter().setData(getData());
        super.onInitializePresenter();
    }

    @NonNull
    @Override
    protected abstract BaseDecidingPresenter createPresenter();

    /**
     * May return null when there is no data to hand over.
     */
    @Nullable
    protected abstract Bundle getData();
}
