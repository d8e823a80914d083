/*
 * Gives each activity its own DI graph, a FragmentOperationManager over the support fragment
 * manager that builds the routing operations, and a UI tracker that is told when the activity
 * starts and stops. Subclasses get the graph through getActivityComponent only after this onCreate
 * has run. Routing calls from BasePlatformRouter go to the manager and return operations that take
 * effect only when the caller calls complete().
 */
package ru.vellavio.championat.presentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import ru.vellavio.championat.presentation.di.ActivityComponent;
import ru.vellavio.championat.presentation.fragments.FragmentFactory;
import ru.vellavio.championat.presentation.utils.UITracker;
import ru.vellavio.championat.presentation.views.BasePlatformFragment;

/**
 * Base of the main program's activities: the activity graph, fragment operations on the
 * R.id.content container and toasts.
 */
public abstract class BasePlatformActivity extends AppCompatActivity implements BasePlatformRouter {

    private ActivityComponent activityComponent;
    private FragmentOperationManager fragmentOperationManager;
    private UITracker uiTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The three fields are set before super.onCreate because fragments restored inside
        // super.onCreate may already ask this activity for its graph or its fragment manager.
        activityComponent = App.get(this).createActivityComponent(this);
        uiTracker = App.get(this).getAppComponent().getUITracker();
        fragmentOperationManager = new FragmentOperationManager(getSupportFragmentManager());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tracker calls are paired: start after the activity becomes visible, stop once it is no
        // longer visible.
        uiTracker.startActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        uiTracker.stopActivity(this);
    }

    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    protected FragmentOperationManager getFragmentOperationManager() {
        return fragmentOperationManager;
    }

    /**
     * Called by each fragment of this activity when it starts.
     */
    public void onFragmentStart(BasePlatformFragment fragment) {
    }

    @Override
    public SetRootFragmentOperation startSetRootFragmentOperation(FragmentFactory<? extends Fragment> fragmentFactory) {
        // Nothing changes until the caller calls complete() on the returned operation, as every
        // subclass here does.
        return fragmentOperationManager.startSetRootFragmentOperation(fragmentFactory);
    }

    @Override
    public AddBackStackOperation startAddBackStackOperation(Fragment fragment) {
        return fragmentOperationManager.startAddBackStackOperation(fragment);
    }

    /**
     * This overload takes a string resource id; the next one takes the text itself.
     */
    public void showToast(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
