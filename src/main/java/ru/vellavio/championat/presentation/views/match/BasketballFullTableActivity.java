package ru.vellavio.championat.presentation.views.match;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import unnamed.PlayerStat;
import unnamed.StringUtils;
import unnamed.Team;
import unnamed.ViewUtils;

public class BasketballFullTableActivity extends Activity {

    private static final String EXTRA_TEAM = "TEAM";
    private static final String EXTRA_ROWS = "BASKETBALL_PLAYER_STAT_LIST";

    public View rootView;

    public ArrayList<PlayerStat> rows;
    public TableLayout table;
    public Team team;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558431);

        rootView = findViewById(2131362623);
        table = (TableLayout) findViewById(2131362573);

        // Extras must be read before populate, since both the header and the rows depend on team
        // and rows.
        readExtras();
        populate();
    }

    public final void readExtras() {
        Bundle extras = getIntent().getExtras();
        // Throws if the intent carries no extras, because getExtras then returns null.
        team = (Team) extras.getSerializable(EXTRA_TEAM);
        rows = (ArrayList<PlayerStat>) extras.getSerializable(EXTRA_ROWS);
    }

    public final void addPlayerRows() {
        // Throws if the intent had no row list; an empty list adds no rows and leaves only the
        // header.
        for (PlayerStat row : rows) {
            View statRow = createStatRow(row);
            table.addView(statRow);
        }
    }

    public final View createStatRow(PlayerStat row) {
        // Inflated without a parent, so the row's own root layout params are not applied until the
        // table adds it.
        View statRow = getLayoutInflater().inflate(2131558446, null);
        TextView numberView = (TextView) statRow.findViewById(2131362399);
        TextView ampluaView = (TextView) statRow.findViewById(2131362395);
        TextView nameView = (TextView) statRow.findViewById(2131362545);
        TextView timeView = (TextView) statRow.findViewById(2131362406);
        TextView stealView = (TextView) statRow.findViewById(2131362404);
        TextView assistsView = (TextView) statRow.findViewById(2131362396);
        TextView turnoverView = (TextView) statRow.findViewById(2131362407);
        TextView pointView = (TextView) statRow.findViewById(2131362398);

        numberView.setText(row.getNumber());
        ampluaView.setText(row.getAmplua());
        nameView.setText(row.getPlayer().getName());
        Drawable countryFlag = ViewUtils.getCountryFlag(getLayoutInflater().getContext(), row.getPlayer().getCountryCode());
        // The flag is drawn to the right of the name; a null flag leaves no drawable there.
        nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, countryFlag, null);
        timeView.setText(row.getTime());
        stealView.setText(row.getSteal());
        assistsView.setText(row.getAssists());
        turnoverView.setText(row.getTurnover());
        pointView.setText(row.getPoint());

        return statRow;
    }

    public final void bindTeamHeader() {
        // With no team the header is left as in the layout and the root keeps its original layout
        // params.
        if (team == null) return;

        TextView name = (TextView) rootView.findViewById(2131362618);
        ImageView image = (ImageView) rootView.findViewById(2131362617);
        name.setText(team.getName());

        int imageValue = getResources().getDimensionPixelSize(2131165532);

        loadImage(team.getPhotoLink(), image, imageValue, this);

        // The root height is fixed to a dimension resource only when a team header is shown.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(2131165552));
        rootView.setLayoutParams(layoutParams);
    }

    public final void populate() {
        bindTeamHeader();
        addPlayerRows();
    }

    /**
     * An empty or null link hides the image instead of loading; otherwise it is shown and resized
     * to a square of imageValue by imageValue pixels.
     */
    public static void loadImage(String photoLink, ImageView image, int imageValue, Context context) {
        if (StringUtils.isEmpty(photoLink)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Picasso
                    .with(context)
                    .load(photoLink)
                    .resize(imageValue, imageValue)
                    .into(image);
        }
    }

}
