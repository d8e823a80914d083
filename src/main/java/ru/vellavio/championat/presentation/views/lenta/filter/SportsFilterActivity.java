package ru.vellavio.championat.presentation.views.lenta.filter;

import android.os.Bundle;
import android.os.Parcelable;

import android.support.v7.widget.Toolbar;

import ru.vellavio.championat.R;

import ru.vellavio.championat.domain.model.sport.SportViewModel;
import ru.vellavio.championat.presentation.BaseToolBarActivity;
import ru.vellavio.championat.presentation.navigation.SportFilterRouter;
import ru.vellavio.championat.presentation.views.BasePlatformFragment;

/**
 * Sport filter screen: the sport list, and the kinds of a sport on the back stack; a sport comes back from its kinds
 * screen through the postbox.
 */
public class SportsFilterActivity extends BaseToolBarActivity implements SportFilterRouter {

    public Toolbar toolbar;

    public Bundle postbox;

    public int getLayoutResId() {
        return R.layout.activity_sports_filter;
    }

    @Override
    protected BasePlatformFragment getFirstFragment() {
        return new SportsFilterFragment();
    }

    @Override
    public void showSportKindsFragment(SportViewModel sportViewModel) {
        startAddBackStackOperation(SportKindsFilterFragment.newInstance(sportViewModel)).complete();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());

        toolbar = findViewById(R.id.toolbar);
        initToolbar(toolbar);

        // A new Bundle is used only on a fresh start; on recreation the saved postbox is restored
        // so pending values survive rotation or process death.
        postbox = savedInstanceState != null ? savedInstanceState.getBundle("postbox") : new Bundle();
        if (savedInstanceState == null) {
            showFirstFragment();
        }
    }

    /**
     * The sport list is the root screen: its close icon closes the filter.
     */
    @Override
    protected void onRootHomeClicked() {
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the postbox here is what lets onCreate restore it after the activity is
        // recreated.
        outState.putBundle("postbox", postbox);
    }

    // Returns the stored value for the key and removes it from the postbox.
    public Parcelable loadModel(String key) {
        Parcelable value = postbox.getParcelable(key);
        postbox.remove(key);
        return value;
    }

    public void saveModel(String key, Parcelable value) {
        postbox.putParcelable(key, value);
    }
}
