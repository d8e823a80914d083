/*
 * Shows a full basketball stat table for one team, built from two intent extras: a serialized Team
 * for the header and a serialized list of per-player stats for the rows. onCreate inflates the
 * layout and looks up the header view and the table; readExtras must then run before populate,
 * because populate reads the team and rows fields that readExtras fills. populate binds the header
 * first and then appends one inflated row per player to the table, in list order.
 */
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

import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.protocols.PlayerBasketballStat;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.presentation.utils.Utils;

public class BasketballFullTableActivity extends Activity {

    /**
     * Extra keys the caller must use when starting this activity; both values are read back with
     * getSerializable.
     */
    public static final String EXTRA_TEAM = "TEAM";
    public static final String EXTRA_ROWS = "BASKETBALL_PLAYER_STAT_LIST";

    public View rootView;

    public ArrayList<PlayerBasketballStat> rows;
    public TableLayout table;
    public Team team;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_basketball_full_table);

        rootView = findViewById(R.id.basketball_table_team);
        // Player rows are appended after whatever children the layout already gives this table.
        table = (TableLayout) findViewById(R.id.basketball_table);

        readExtras();
        populate();
    }

    public final void readExtras() {
        Bundle extras = getIntent().getExtras();
        // A missing key leaves the field null; bindTeamHeader returns early on a null team, while
        // addPlayerRows iterates rows directly.
        team = (Team) extras.getSerializable(EXTRA_TEAM);
        rows = (ArrayList<PlayerBasketballStat>) extras.getSerializable(EXTRA_ROWS);
    }

    public final void addPlayerRows() {
        for (PlayerBasketballStat row : rows) {
            View statRow = createStatRow(row);
            table.addView(statRow);
        }
    }

    public final View createStatRow(PlayerBasketballStat row) {
        // With a null parent the row gets no layout params at inflation; the table supplies its
        // default params when the row is passed to addView.
        View statRow = getLayoutInflater().inflate(R.layout.basketball_table_row, null);
        TextView numberView = (TextView) statRow.findViewById(R.id.basketball_row_number);
        TextView ampluaView = (TextView) statRow.findViewById(R.id.basketball_row_amplua);
        TextView nameView = (TextView) statRow.findViewById(R.id.basketball_row_name);
        TextView timeView = (TextView) statRow.findViewById(R.id.basketball_row_time);
        TextView stealView = (TextView) statRow.findViewById(R.id.basketball_row_steal);
        TextView assistsView = (TextView) statRow.findViewById(R.id.basketball_row_assists);
        TextView turnoverView = (TextView) statRow.findViewById(R.id.basketball_row_turnover);
        TextView pointView = (TextView) statRow.findViewById(R.id.basketball_row_point);

        numberView.setText(row.getNumber());
        ampluaView.setText(row.getAmplua());
        nameView.setText(row.getPlayer().getName());
        // The flag goes in the third slot (left, top, right, bottom), so it is drawn after the end
        // of the player's name.
        Drawable countryFlag = Utils.getFlagIconByCountryCode(getLayoutInflater().getContext(), row.getPlayer().getCountryCode());
        nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, countryFlag, null);
        timeView.setText(row.getTime());
        stealView.setText(row.getSteal());
        assistsView.setText(row.getAssists());
        turnoverView.setText(row.getTurnover());
        pointView.setText(row.getPoint());

        return statRow;
    }

    public final void bindTeamHeader() {
        // Without a team the header keeps its layout values and no logo is loaded, but populate
        // still adds the player rows.
        if (team == null) return;

        TextView name = (TextView) rootView.findViewById(R.id.basketball_table_team_name);
        ImageView image = (ImageView) rootView.findViewById(R.id.basketball_table_team_logo);
        name.setText(team.getName());

        // The same pixel size is used for both width and height, so the logo is resized to a
        // square.
        int imageValue = getResources().getDimensionPixelSize(R.dimen.basketball_table_logo_size);

        loadImage(team.getPhotoLink(), image, imageValue, this);

        // Replaces the header's layout params with full width and a fixed height taken from
        // resources.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.basketball_table_team_height));
        rootView.setLayoutParams(layoutParams);
    }

    public final void populate() {
        bindTeamHeader();
        addPlayerRows();
    }

    /**
     * Hides the view with GONE, so it takes no space, when the link is null or empty; otherwise
     * sets it VISIBLE again, which matters if the same view was hidden earlier. Picasso then loads
     * the link asynchronously, resized to imageValue by imageValue pixels.
     */
    public static void loadImage(String photoLink, ImageView image, int imageValue, Context context) {
        if (Strings.isNullOrEmpty(photoLink)) {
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
