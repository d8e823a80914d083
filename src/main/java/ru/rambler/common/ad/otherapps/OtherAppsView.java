/*
 * Shows the other-apps list as a vertical column of rows, which a MenuController builds from views
 * this class inflates. startLoadWithObserver creates that controller and starts it. The
 * controller's load and noData results are passed on to the caller's observer, after the
 * controller's own handling has run.
 */
package ru.rambler.common.ad.otherapps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.rambler.common.ad.AdContentObserver;
import ru.rambler.common.ad.AdData;
import ru.vellavio.championat.R;

/**
 * The other-apps list: a MenuController builds its rows (an app's picture and name; the apps
 * without a menu index behind "more"), and the observer hears how the load ended.
 */
public class OtherAppsView extends LinearLayout {

    private MenuController controller;

    public OtherAppsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Each call builds a new controller and replaces the one held before. The inflater is captured
     * once here and reused by all three row factories.
     */
    public void startLoadWithObserver(final AdContentObserver observer, boolean isFirstLoad) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        controller = new MenuController(this, getContext(), isFirstLoad, false) {
            @Override
            protected View createItem(ItemData data, boolean visible) {
                // Passing the view as parent with attachToRoot false gives the row layout params
                // from this LinearLayout without adding it yet. The controller decides where the
                // row goes.
                View item = inflater.inflate(R.layout.item_other_app, OtherAppsView.this, false);
                setupItem(item, data, R.id.item_other_app_title, R.id.item_other_app_image);
                return item;
            }

            @Override
            protected View createItemExpand(int total) {
                TextView expand = (TextView) inflater.inflate(R.layout.item_other_apps_more, OtherAppsView.this, false);
                // The hidden count is passed as the format argument of the resource string. For
                // example, total 4 puts 4 into the "more" text.
                expand.setText(getResources().getString(R.string.other_apps_more, total));
                return expand;
            }

            @Override
            protected View createItemCollapse() {
                TextView collapse = (TextView) inflater.inflate(R.layout.item_other_apps_more, OtherAppsView.this, false);
                collapse.setText(R.string.other_apps_less);
                return collapse;
            }

            @Override
            public void load(AdData data) {
                // super runs first, so the controller has handled the data before the observer
                // hears of it.
                super.load(data);
                observer.load(data);
            }

            @Override
            public void noData() {
                super.noData();
                observer.noData();
            }
        };
        // Called last, after every override is in place, so any early callback already reaches the
        // observer.
        controller.startLoad();
    }
}
