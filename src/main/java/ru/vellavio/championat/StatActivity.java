/*
 * Shows statistics for one tournament, passed as the serialized TourVO "data" extra. It has three
 * tabs (calendar, table, players), each backed by a StatPartFragment from the layout.
 * StatSwitchHelper switches between the fragments and is given this activity as its DataDeliverer,
 * whose getData returns the tour. StatTabHelper keeps the three toggle buttons in step. The first
 * tab comes from the "type" extra. Tab taps call the go methods with the clicked view while the
 * initial selection passes null, and that difference is passed on as setMode's second argument.
 */
package ru.vellavio.championat;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.flurry.android.FlurryAgent;
import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import ru.vellavio.championat.control.StatMode;
import ru.vellavio.championat.control.StatSwitchHelper;
import ru.vellavio.championat.control.StatTabHelper;
import ru.vellavio.championat.data.counter.Fl;
import ru.vellavio.championat.data.vo.TourVO;
import ru.vellavio.championat.fragments.StatPartFragment;
import ru.vellavio.championat.utils.Utils;

public class StatActivity extends FragmentActivity implements StatSwitchHelper.DataDeliverer {

    private StatSwitchHelper switchHelper;
    private StatTabHelper tabHelper;

    private TextView title;
    private TextView country;
    private ImageView logo;
    /**
     * This extra must be present, because onCreate reads tour.flag before inflateCommon's null
     * check.
     */
    private TourVO tour;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
        Utils.setPortraitOrientation(this);
        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        setContentView(R.layout.activity_stat);

        logo = (ImageView) findViewById(R.id.activity_stat_logo);
        title = (TextView) findViewById(R.id.activity_stat_title);
        country = (TextView) findViewById(R.id.activity_stat_country);

        tour = (TourVO) getIntent().getSerializableExtra("data");
        String type = getIntent().getStringExtra("type");
        ImageView flag = (ImageView) findViewById(R.id.activity_stat_flag);

        Utils.findFlagByCode(flag, tour.flag, true);

        switchHelper = new StatSwitchHelper(this, getSupportFragmentManager(),
                (StatPartFragment) getSupportFragmentManager().findFragmentById(R.id.activity_stat_frag_calendar),
                (StatPartFragment) getSupportFragmentManager().findFragmentById(R.id.activity_stat_frag_table),
                (StatPartFragment) getSupportFragmentManager().findFragmentById(R.id.activity_stat_frag_players));
        tabHelper = new StatTabHelper(
                (ToggleButton) findViewById(R.id.activity_stat_tab_calendar),
                (ToggleButton) findViewById(R.id.activity_stat_tab_table),
                (ToggleButton) findViewById(R.id.activity_stat_tab_players));
        inflateCommon();
        // A null type selects no tab here. Any value other than "calendar" or "table" selects
        // players.
        if (type != null) {
            if (type.equals("calendar")) {
                goCalendar(null);
            } else if (type.equals("table")) {
                goTable(null);
            } else {
                goPlayers(null);
            }
        }
        Fl.logTimed("statistic");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the helper's pending task before the analytics session ends.
        switchHelper.cancelTask();
        Fl.endTimed("statistic");
        FlurryAgent.onEndSession(this);
    }

    private void inflateCommon() {
        if (tour != null) {
            // The bare image-host root URL and an empty string both count as having no logo, so
            // the sport icon is shown instead. The same fallback applies when the load returns no
            // bitmap or one at most 1 pixel high.
            if (!tour.logo.equals("http://img.sports-portal.example/") && tour.logo.length() != 0) {
                UrlImageViewHelper.setUrlDrawable(logo, tour.logo, new UrlImageViewCallback() {
                    @Override
                    public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
                        if (loadedBitmap == null || loadedBitmap.getHeight() <= 1) {
                            Utils.findIconBySport(imageView, tour.sport);
                        }
                    }
                });
            } else {
                Utils.findIconBySport(logo, tour.sport);
            }

            title.setText(tour.title);
            country.setText(tour.country);
        }
    }

    public void goBack(View v) {
        finish();
    }

    public void goCalendar(View v) {
        // v != null is true for a tap on a tab and false for the initial selection made from
        // onCreate.
        switchHelper.setMode(StatMode.CALENDAR, v != null);
        tabHelper.setMode(StatMode.CALENDAR);
    }

    public void goTable(View v) {
        switchHelper.setMode(StatMode.TABLE, v != null);
        tabHelper.setMode(StatMode.TABLE);
    }

    public void goPlayers(View v) {
        switchHelper.setMode(StatMode.PLAYERS, v != null);
        tabHelper.setMode(StatMode.PLAYERS);
    }

    /**
     * Returns the same TourVO instance read in onCreate, which may be null.
     */
    @Override
    public TourVO getData() {
        return tour;
    }
}
