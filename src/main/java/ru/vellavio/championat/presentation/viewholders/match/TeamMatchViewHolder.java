/*
 * Binds a two-team match row. After the base bind, each team gets a logo loaded by Picasso, a name
 * and a score, and then the condition view is set from the match's conditions, suffix and tour
 * sport. resolveTxtColor lets the owner recolour the names, the condition and the non-live scores.
 */
package ru.vellavio.championat.presentation.viewholders.match;

import android.support.annotation.ColorRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.TeamMatch;
import ru.vellavio.championat.presentation.model.match.TeamMatchViewModel;
import ru.vellavio.championat.presentation.views.interfaces.MatchClickListener;

public class TeamMatchViewHolder extends MatchViewHolder<TeamMatchViewModel> {

    /**
     * One tag per holder, shared by both logos, so cancelTag stops every pending Picasso load this
     * holder started, not only one logo's.
     */
    private final Object picassoTag = new Object();

    private final int logoSize;

    private final TextView firstTeamName;
    private final ImageView firstTeamLogo;
    private final TextView firstTeamScore;

    private final TextView secondTeamName;
    private final ImageView secondTeamLogo;
    private final TextView secondTeamScore;

    private final TextView conditionView;

    public TeamMatchViewHolder(View view, MatchClickListener matchClickListener) {
        super(view, matchClickListener);

        firstTeamName = (TextView) itemView.findViewById(R.id.score_first_team_name);
        firstTeamLogo = (ImageView) itemView.findViewById(R.id.score_first_team_logo);
        firstTeamScore = (TextView) itemView.findViewById(R.id.score_first_team);

        secondTeamName = (TextView) itemView.findViewById(R.id.score_second_team_name);
        secondTeamLogo = (ImageView) itemView.findViewById(R.id.score_second_team_logo);
        secondTeamScore = (TextView) itemView.findViewById(R.id.score_second_team);
        conditionView = (TextView) itemView.findViewById(R.id.score_condition);

        logoSize = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.score_team_logo_size);
    }

    /**
     * Takes a colour resource id. Names and the condition change at once. Scores take the new
     * colour only at the next resolveScore call, since for them only defaultScoreColor is updated;
     * calling this before bind applies it to that bind.
     */
    public void resolveTxtColor(@ColorRes int textColor) {
        int mainTextColor = itemView.getContext().getResources().getColor(textColor);
        firstTeamName.setTextColor(mainTextColor);
        secondTeamName.setTextColor(mainTextColor);
        conditionView.setTextColor(mainTextColor);
        defaultScoreColor = mainTextColor;
    }

    @Override
    public void bind(TeamMatchViewModel model) {
        super.bind(model);
        TeamMatch match = model.getMatch();
        resolveTeamLogo(match.getTeam1().getPhotoLink(), firstTeamLogo);
        firstTeamName.setText(match.getTeam1().getName());
        resolveScore(firstTeamScore, match.getScore1(), match.isLive());

        resolveTeamLogo(match.getTeam2().getPhotoLink(), secondTeamLogo);
        secondTeamName.setText(match.getTeam2().getName());
        resolveScore(secondTeamScore, match.getScore2(), match.isLive());

        resolveCondition(conditionView, match.getConditions(), match.getSuffixConditions(), match.getTour().getSport());
    }

    /**
     * An empty link cancels the tagged loads and clears the old image, so a recycled row does not
     * keep the previous team's logo. Otherwise the image is resized to logoSize square pixels
     * before Picasso sets it into the view.
     */
    private void resolveTeamLogo(String photoLink, ImageView logo) {
        Picasso picasso = Picasso.with(logo.getContext());
        if (Strings.isNullOrEmpty(photoLink)) {
            picasso.cancelTag(picassoTag);
            logo.setImageDrawable(null);
        } else {
            picasso.load(photoLink).tag(picassoTag).resize(logoSize, logoSize).into(logo);
        }
    }

}
