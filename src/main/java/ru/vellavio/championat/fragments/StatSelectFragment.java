/*
 * Lets the user pick a sport from four icons and then one of four tournament categories, and hands
 * the resulting tournament-list URL to the hosting activity. It also shows a grid of tours cached
 * in the local database. Each sport click stores the sport name in the shared sport field,
 * highlights that icon and reveals the category buttons with an animation. The category buttons do
 * nothing until a sport has been chosen. onStart rebuilds the cached-tour grid each time the
 * fragment starts, and tapping a grid cell opens StatActivity for that tour.
 */
package ru.vellavio.championat.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

import ru.vellavio.championat.MainActivity;
import ru.vellavio.championat.R;
import ru.vellavio.championat.StatActivity;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.control.MenuSwitchHelper;
import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.vo.TourVO;

public class StatSelectFragment extends RefreshingFragment {
    /**
     * Tags passed to MainActivity.goStatList to say which category button was pressed: TYPE_1 for
     * ic, TYPE_2 for nc, TYPE_3 for po and TYPE_4 for ico.
     */
    public static final String TYPE_1 = "type_1";
    public static final String TYPE_2 = "type_2";
    public static final String TYPE_3 = "type_3";
    public static final String TYPE_4 = "type_4";

    /**
     * Sport chosen by the last icon click, substituted into RequestBuilder.Url.SPORT_TOURN. It
     * stays null until an icon is tapped, and every category listener checks it first.
     */
    private String sport;
    /**
     * Optional and set from outside; when present, its stat list is cleared each time a sport is
     * chosen.
     */
    private MenuSwitchHelper switchHelper;

    /**
     * Category buttons, hidden until openButtons shows them and hides the shadow view.
     */
    private LinearLayout buttonWrap;
    private View shadow;
    /**
     * Outer history container, made visible only when the cache holds at least one tour; history
     * holds the grid rows.
     */
    private LinearLayout historyWrap;
    private LinearLayout history;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        View v = inflater.inflate(R.layout.fragment_stat_select, null, false);

        final ImageView football = (ImageView) v.findViewById(R.id.sport_types_hor_football);
        final ImageView hockey = (ImageView) v.findViewById(R.id.sport_types_hor_hockey);
        final ImageView basketball = (ImageView) v.findViewById(R.id.sport_types_hor_basketball);
        final ImageView volleyball = (ImageView) v.findViewById(R.id.sport_types_hor_volleyball);

        buttonWrap = (LinearLayout) v.findViewById(R.id.fragment_stat_select_type);
        shadow = v.findViewById(R.id.fragment_stat_select_shadow);
        historyWrap = (LinearLayout) v.findViewById(R.id.fragment_stat_history_wrap);
        history = (LinearLayout) v.findViewById(R.id.fragment_stat_history);

        // Each sport listener records its sport, gives its own icon the highlight circle, clears
        // the other three and then reveals the categories. They are attached to the wrapper views,
        // so the whole wrapper area responds to taps.
        View.OnClickListener footballClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sport = "football";
                football.setBackgroundResource(R.drawable.circle_hl_football);
                hockey.setBackgroundResource(R.drawable.invisible);
                basketball.setBackgroundResource(R.drawable.invisible);
                volleyball.setBackgroundResource(R.drawable.invisible);

                openButtons();
            }
        };

        View.OnClickListener hockeyClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sport = "hockey";
                football.setBackgroundResource(R.drawable.invisible);
                hockey.setBackgroundResource(R.drawable.circle_hl_hockey);
                basketball.setBackgroundResource(R.drawable.invisible);
                volleyball.setBackgroundResource(R.drawable.invisible);

                openButtons();
            }
        };

        View.OnClickListener basketballClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sport = "basketball";
                football.setBackgroundResource(R.drawable.invisible);
                hockey.setBackgroundResource(R.drawable.invisible);
                basketball.setBackgroundResource(R.drawable.circle_hl_basketball);
                volleyball.setBackgroundResource(R.drawable.invisible);

                openButtons();
            }
        };

        View.OnClickListener volleyballClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sport = "volleyball";
                football.setBackgroundResource(R.drawable.invisible);
                hockey.setBackgroundResource(R.drawable.invisible);
                basketball.setBackgroundResource(R.drawable.invisible);
                volleyball.setBackgroundResource(R.drawable.circle_hl_volleyball);

                openButtons();
            }
        };

        v.findViewById(R.id.sport_types_hor_football_wrap).setOnClickListener(footballClickListener);
        v.findViewById(R.id.sport_types_hor_hockey_wrap).setOnClickListener(hockeyClickListener);
        v.findViewById(R.id.sport_types_hor_basketball_wrap).setOnClickListener(basketballClickListener);
        v.findViewById(R.id.sport_types_hor_volleyball_wrap).setOnClickListener(volleyballClickListener);

        // Each category URL is SPORT_TOURN formatted with the sport plus a fixed query. For
        // example, after tapping hockey, the nc button sends the formatted URL + "?type=1" with
        // TYPE_2. Clicks made before any sport is chosen are ignored.
        View.OnClickListener icClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                if (sport != null && sport.length() > 0) {
                    openList(String.format(RequestBuilder.Url.SPORT_TOURN,sport) + "?type=3", TYPE_1);
                }
            }
        };
        View.OnClickListener ncClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v3) {
                if (sport != null && sport.length() > 0) {
                    openList(String.format(RequestBuilder.Url.SPORT_TOURN,sport) + "?type=1", TYPE_2);
                }
            }
        };
        View.OnClickListener poClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v4) {
                if (sport != null && sport.length() > 0) {
                    openList(String.format(RequestBuilder.Url.SPORT_TOURN,sport) + "?top=1", TYPE_3);
                }
            }
        };
        View.OnClickListener icoClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v5) {
                if (sport != null && sport.length() > 0) {
                    openList(String.format(RequestBuilder.Url.SPORT_TOURN,sport) + "?type=5", TYPE_4);
                }
            }
        };

        v.findViewById(R.id.fragment_stat_select_ic).setOnClickListener(icClickListener);
        v.findViewById(R.id.fragment_stat_select_nc).setOnClickListener(ncClickListener);
        v.findViewById(R.id.fragment_stat_select_po).setOnClickListener(poClickListener);
        v.findViewById(R.id.fragment_stat_select_ico).setOnClickListener(icoClickListener);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // getActivity is null when the fragment is detached; inflateHistory needs a Context for
        // the database lookup.
        Activity a = getActivity();
        if (a != null) {
            inflateHistory(a);
        }
    }

    public void setSwitchHelper(MenuSwitchHelper h) {
        switchHelper = h;
    }

    private void openButtons() {
        // X scale stays at 1 while Y grows from 0 to 1, pivoted at the top edge, so the buttons
        // unfold downward over 300 ms. fillAfter keeps the final full-size state, and ZORDER_TOP
        // draws them above neighbouring views while animating.
        Animation anim = new ScaleAnimation(1, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0, ScaleAnimation.RELATIVE_TO_SELF, 0);
        anim.setZAdjustment(Animation.ZORDER_TOP);
        anim.setDuration(300L);
        anim.setFillAfter(true);

        // The views are made visible before the animation starts, so a repeated sport click
        // restarts the unfold from zero height.
        shadow.setVisibility(View.GONE);
        buttonWrap.setVisibility(View.VISIBLE);
        buttonWrap.startAnimation(anim);

        if (switchHelper != null) {
            switchHelper.clearStatList();
        }
    }

    /**
     * Builds a grid with four tours per row. When the cache returns null or an empty list, nothing
     * changes and historyWrap keeps its previous visibility.
     */
    private void inflateHistory(Context c) {
        List<TourVO> tours = DBHelper.getInstance(c).getCachedTours();
        if (tours != null && tours.size() > 0) {
            historyWrap.setVisibility(View.VISIBLE);

            // onStart calls this on every start, so the old rows are removed first; otherwise the
            // grid would be duplicated.
            if (history.getChildCount() > 0) {
                history.removeAllViews();
            }

            final int cols = 4;
            // Ceiling division: 9 tours gives 9/4 = 2 plus 1 for the remainder, so 3 rows, and the
            // last row holds a single tour.
            int rows = tours.size()/cols + (tours.size()%cols > 0 ? 1 : 0);
            if (rows == 0) {
                rows = 1;
            }
            for (int i=0; i<rows; i++) {
                LinearLayout row = new LinearLayout(c);
                row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.setOrientation(LinearLayout.HORIZONTAL);
                // With a weight sum of 4 and weight 1 per cell, each cell takes a quarter of the
                // width, even in a short last row.
                row.setWeightSum(cols);
                history.addView(row);

                for (int j=0; j<cols; j++) {
                    // Stops once the flat index passes the end, leaving the final row partly
                    // filled.
                    if (i*cols+j >= tours.size()) {
                        break;
                    }

                    createItem(row, tours.get(i*cols+j), searchedClickListener);
                }
            }
        }
    }

    /**
     * One cell: a weighted RelativeLayout tagged with the tour (read back by
     * searchedClickListener), holding a vertical column with a 50-unit logo above an 85-unit
     * title. Both sizes are scaled by the Configuros.getDpi factor.
     */
    private void createItem(LinearLayout row, TourVO t, View.OnClickListener clickListener) {
        Context c = row.getContext();
        float dpi = Configuros.getDpi(c);
        // The 5-unit padding is multiplied by the getDpi factor; a factor of 2.0 gives 10 px.
        int pad = (int) (5.0F*dpi);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        RelativeLayout wrap = new RelativeLayout(c);
        wrap.setLayoutParams(lp);
        wrap.setTag(t);
        wrap.setPadding(0, pad, 0, pad);
        wrap.setBackgroundResource(R.drawable.lenta_cl);
        wrap.setOnClickListener(searchedClickListener);
        row.addView(wrap);

        LinearLayout col = new LinearLayout(c);
        col.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        col.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        col.setOrientation(LinearLayout.VERTICAL);
        wrap.addView(col);

        ImageView logo = new ImageView(c);
        logo.setLayoutParams(new LinearLayout.LayoutParams((int) (50.0F * dpi), (int) (50.0F * dpi)));
        logo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        try {
            // Looks up a drawable named "ic_stat_" + sport, for example ic_stat_football.
            // getIdentifier returns 0 when there is no such drawable, so the check leaves the
            // image empty in that case.
            int iconId = getResources().getIdentifier("ic_stat_"+t.sport, "drawable", logo.getContext().getPackageName());
            if (iconId > 0) {
                logo.setImageResource(iconId);
            }

            // Only logos starting with "http" are fetched. The sport icon stays as a placeholder
            // until the image arrives, and a successfully loaded bitmap switches to CENTER_CROP so
            // it fills the square.
            if (t.logo != null && t.logo.startsWith("http")) {
                UrlImageViewHelper.setUrlDrawable(logo, t.logo,  new UrlImageViewCallback() {
                    @Override
                    public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
                        if (loadedBitmap != null) {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }
                });
            }

            // Reached only if nothing above threw; on an exception the logo view is never added
            // and the title sits at the top of the column.
            col.addView(logo);
        }
        catch (Exception e) {
            // the item is shown without a logo
        }

        TextView nam = new TextView(c);
        nam.setLayoutParams(new LinearLayout.LayoutParams((int) (85.0F*dpi), ViewGroup.LayoutParams.WRAP_CONTENT));
        nam.setGravity(Gravity.CENTER_HORIZONTAL);
        nam.setTextAppearance(c, R.style.button_2lines_small);
        nam.setText(t.title);
        col.addView(nam);
    }

    /**
     * Reads the TourVO set as the cell's tag and opens StatActivity with it under "data" and
     * "calendar" under "type". Views without a tag are ignored.
     */
    private View.OnClickListener searchedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TourVO tour = (TourVO) view.getTag();
            if (tour != null) {
                Intent intent = new Intent(view.getContext(), StatActivity.class);
                intent.putExtra("data", tour);
                intent.putExtra("type", "calendar");
                view.getContext().startActivity(intent);
            }
        }
    };

    /**
     * The activity is cast to MainActivity, so this fragment must be hosted by one; nothing is
     * sent when it is detached.
     */
    private void openList(String url, String type) {
        Activity activity = getActivity();
        if (activity != null) {
            ((MainActivity)activity).goStatList(url, type, sport);
        }
    }

    /**
     * No data loading happens here; the grid is built from the cache in onStart.
     */
    @Override
    public void showData(boolean force) {
    }

    /**
     * Nothing to cancel, because this fragment starts no background task.
     */
    @Override
    protected void cancelTask() {

    }
}
