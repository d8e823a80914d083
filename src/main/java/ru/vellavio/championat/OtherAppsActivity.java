/*
 * Screen that shows an OtherAppsView loaded through the ad library, next to an empty area used for
 * the loading and no-data texts. onCreate starts the load with loadObserver and shows the loading
 * text. The observer then shows the view and hides the empty area when data arrives, or does the
 * reverse with the no_data text.
 */
package ru.vellavio.championat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.rambler.common.ad.AdContentObserver;
import ru.rambler.common.ad.AdData;
import ru.rambler.common.ad.otherapps.OtherAppsView;

public class OtherAppsActivity extends Activity {

    private OtherAppsView otherAppsView;

    private View empty;
    private TextView emptyText;

    /**
     * Static, so within the process only the first screen created passes true to
     * startLoadWithObserver; getAndSet reads and clears the flag in one atomic step.
     */
    private static final AtomicBoolean isFirst = new AtomicBoolean(true);

    private final AdContentObserver loadObserver = new AdContentObserver() {
        @Override
        public void load(AdData data) {
            otherAppsView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }

        @Override
        public void noData() {
            otherAppsView.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_data);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_apps);

        otherAppsView = (OtherAppsView) findViewById(R.id.other_apps_view);
        empty = findViewById(R.id.empty);
        emptyText = (TextView) findViewById(R.id.empty_text);
        otherAppsView.startLoadWithObserver(loadObserver, isFirst.getAndSet(false));

        emptyText.setText(R.string.loading);
    }

    public void goBack(View v) {
        finish();
    }
}
