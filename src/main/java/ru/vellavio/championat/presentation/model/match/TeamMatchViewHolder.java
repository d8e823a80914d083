/*
 * A row holder for a TeamMatch that shows two teams, each with a logo, name and score, plus a
 * condition label. MatchViewHolder binds the shared fields and then calls bind(TeamMatch), which
 * loads logos through Picasso and reuses the parent's resolveScore and resolveCondition.
 * resolveTxtColor recolours names, condition and non-live scores; for scores it must run before
 * bind, because scores read defaultScoreColor while they are bound.
 */
package ru.vellavio.championat.presentation.model.match;

import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.TeamMatch;

public class TeamMatchViewHolder extends MatchViewHolder<TeamMatch> {

    /**
     * One tag object per holder groups both logo requests of this row in Picasso.
     */
    private final Object picassoTag = new Object();
    private final TextView firstTeamName = (TextView) itemView.findViewById(R.id.score_first_team_name);
    private final ImageView firstTeamLogo = (ImageView) itemView.findViewById(R.id.score_first_team_logo);
    private final TextView firstTeamScore = (TextView) itemView.findViewById(R.id.score_first_team);

    private final TextView secondTeamName = (TextView) itemView.findViewById(R.id.score_second_team_name);
    private final ImageView secondTeamLogo = (ImageView) itemView.findViewById(R.id.score_second_team_logo);
    private final TextView secondTeamScore = (TextView) itemView.findViewById(R.id.score_second_team);

    private final TextView conditionView = (TextView) itemView.findViewById(R.id.score_condition);

    /**
     * The pixel size of the square each logo is resized to before display.
     */
    private final int logoSize = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.score_team_logo_size);

    /**
     * Protected so subclasses can pass another layout, which must contain the same view ids for
     * the field lookups to find views.
     */
    protected TeamMatchViewHolder(ViewGroup parent, @LayoutRes int layout) {
        super(parent, layout);
    }

    public TeamMatchViewHolder(ViewGroup parent) {
        this(parent, R.layout.match_team_item);
    }

    public void resolveTxtColor(@ColorRes int textColor) {
        int mainTextColor = itemView.getContext().getResources().getColor(textColor);
        firstTeamName.setTextColor(mainTextColor);
        secondTeamName.setTextColor(mainTextColor);
        conditionView.setTextColor(mainTextColor);
        // Non-live scores bound later use this colour; scores already shown keep their old colour
        // until the row is bound again.
        defaultScoreColor = mainTextColor;
    }

    @Override
    void bind(final TeamMatch match) {
        // Both teams go through the same three steps: logo, name, score. The live flag colours
        // both scores the same way.
        resolveTeamLogo(match.getTeam1().getPhotoLink(), firstTeamLogo);
        firstTeamName.setText(match.getTeam1().getName());
        resolveScore(firstTeamScore, match.getScore1(), match.isLive());
        resolveTeamLogo(match.getTeam2().getPhotoLink(), secondTeamLogo);
        secondTeamName.setText(match.getTeam2().getName());
        resolveScore(secondTeamScore, match.getScore2(), match.isLive());
        resolveCondition(conditionView, match.getConditions(), match.getSuffixConditions(), match.getTour().getSport());
    }

    private void resolveTeamLogo(String team1Link, ImageView firstTeamLogo) {
        Picasso instance = Picasso.with(firstTeamLogo.getContext());
        // An empty or null link clears the logo. Cancelling first stops a load started for the
        // previous match in this recycled row from arriving afterwards.
        if (Strings.isNullOrEmpty(team1Link)) {
            // only this view's pending load; the tag is shared by both logos
            instance.cancelRequest(firstTeamLogo);
            firstTeamLogo.setImageDrawable(null);
        } else {
            // Picasso replaces any earlier request for the same ImageView when into is called, so
            // rebinding never leaves two loads racing for one view.
            instance.load(team1Link).tag(picassoTag).resize(logoSize,logoSize).into(firstTeamLogo);
        }
    }
}
