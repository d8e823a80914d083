/*
 * Base for bottom-sheet dialogs that own a presenter. Once the host activity exists, it builds a
 * fragment-scoped dependency component and a presenter, then wires the presenter to this view and
 * to the activity as router. Subclasses supply the presenter through createPresenter. The
 * information-layout and progress hooks do nothing here, and toasts are passed on to the host
 * activity.
 */
package ru.vellavio.championat.presentation.views;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;

import ru.vellavio.championat.presentation.App;
import ru.vellavio.championat.presentation.BasePlatformActivity;
import ru.vellavio.championat.presentation.di.ActivityComponent;
import ru.vellavio.championat.presentation.di.FragmentComponent;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;

public abstract class BaseBottomSheetDialogFragment<T extends Presenter> extends BottomSheetDialogFragment implements BaseView {
    private T presenter;
    private FragmentComponent fragmentComponent;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The component and presenter are kept across repeated onActivityCreated calls, so each is
        // built only the first time; the host must be a BasePlatformActivity or the cast fails.
        if (fragmentComponent == null) {
            ActivityComponent activityComponent = ((BasePlatformActivity) getActivity()).getActivityComponent();
            fragmentComponent = App.get(getActivity()).createFragmentComponent(activityComponent, this);
        }

        // presenterWasNull makes presenter.onCreate run once per presenter, while setView and
        // setRouter run on every call so an existing presenter is re-attached to the current
        // activity.
        boolean presenterWasNull = false;
        if (presenter == null) {
            presenterWasNull = true;
            presenter = createPresenter();
            if (presenter == null) {
                throw new AssertionError("Presenter cannot be null");
            }
        }

        presenter.setView(this);
        presenter.setRouter(getActivity());

        if (presenterWasNull) {
            presenter.onCreate();
        }
    }

    protected BasePlatformActivity getBasePlatformActivity() {
        return (BasePlatformActivity) getActivity();
    }

    public FragmentComponent getFragmentComponent() {
        return fragmentComponent;
    }

    public T getPresenter() {
        return presenter;
    }

    protected abstract T createPresenter();

    /**
     * Returns false because this dialog has no information layout to show.
     */
    @Override
    public boolean showLayoutWithInformation() {
        return false;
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

    @Override
    public void showToast(int message) {
        // getActivity is null while the dialog is detached, and the toast is then dropped.
        BasePlatformActivity activity = getBasePlatformActivity();
        if (activity != null) {
            activity.showToast(message);
        }
    }

    @Override
    public void showToast(String message) {
        BasePlatformActivity activity = getBasePlatformActivity();
        if (activity != null) {
            activity.showToast(message);
        }
    }
}
