package ru.vellavio.championat.presentation.views.lenta.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.Toolbar;

import com.pushwoosh.R;

import ru.vellavio.championat.domain.model.sport.SportViewModel;
import ru.vellavio.championat.presentation.BaseToolBarActivity;

import unnamed.FilterType;
import unnamed.SportsFilterAction;
import unnamed.SportsFilterPresenter;
import unnamed.SportsFilterPresenterFactory;
import unnamed.SportsFilterView;

/**
 * Sport filter screen; selections are passed to the presenter as filter actions.
 */
public class SportsFilterActivity extends BaseToolBarActivity implements SportsFilterView {

    public Toolbar toolbar;

    public Bundle postbox;

    public FilterType type;

    @Override
    public int getLayoutResId() {
        return 2131558440;
    }

    @Override
    public SportsFilterPresenter createPresenter() {
        return SportsFilterPresenterFactory.create(type);
    }

    @Override
    public void onSportSelected(SportViewModel sportViewModel) {
        applyAction(SportsFilterAction.of(sportViewModel));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        // A new Bundle is used only on a fresh start; on recreation the saved postbox is restored
        // so pending values survive rotation or process death.
        postbox = savedInstanceState != null ? savedInstanceState.getBundle("postbox") : new Bundle();
        // type is read after super.onCreate, so anything that calls createPresenter before this
        // line sees a null type.
        type = (FilterType) getIntent().getSerializableExtra("EXTRA_TYPE");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the postbox here is what lets onCreate restore it after the activity is
        // recreated.
        outState.putBundle("postbox", postbox);
    }

    // Returns the stored value for the key and removes it from the postbox.
    public Parcelable takeParcelable(String key) {
        Parcelable value = postbox.getParcelable(key);
        postbox.remove(key);
        return value;
    }
}
