/*
 * Shows a private copy of a team list, each row with the team's name, its country with a flag icon
 * on the right, and a logo loaded by Picasso. A click reads the Team that bind stored as the row
 * view's tag and asks, through Utils.askAboutRemoveItem, whether to remove it. On confirmation the
 * team leaves the local list, the listener hears of it and the whole list is redrawn.
 */
package ru.vellavio.championat.presentation.adapters;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.presentation.utils.Utils;
import ru.vellavio.championat.presentation.views.interfaces.RemoveTeamItemClickListener;

public class TeamsFilterAdapter extends RecyclerView.Adapter<TeamsFilterAdapter.TeamViewHolder> {

    private final List<Team> teams;
    private final RemoveTeamItemClickListener removeTeamItemClickListener;

    public TeamsFilterAdapter(List<Team> teams, RemoveTeamItemClickListener removeTeamItemClickListener) {
        this.removeTeamItemClickListener = removeTeamItemClickListener;
        // Copied, so removals here leave the caller's list as it was.
        this.teams = new LinkedList<>(teams);
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teams_filter_list_item, parent, false);
        // One shared listener for every row; it finds the team through the view's tag, not the
        // position.
        convertView.setOnClickListener(clickListener);
        return new TeamViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {
        holder.bind(teams.get(position));
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    private DialogInterface.OnClickListener removeTeam(final Team team) {
        // Builds the dialog button callback bound to this one team.
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Removes by equals from the local list, then tells the listener, then refreshes
                // all rows.
                teams.remove(team);
                removeTeamItemClickListener.onRemoveTeam(team);
                TeamsFilterAdapter.this.notifyDataSetChanged();
            }
        };
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Team set by TeamViewHolder.bind for this row.
            Team team = (Team) v.getTag();
            Utils.askAboutRemoveItem(team.getName(), removeTeam(team), v.getContext());
        }
    };

    class TeamViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView country;
        private final ImageView logo;
        private final CheckedTextView checked;

        public TeamViewHolder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.team_logo);
            title = (TextView) itemView.findViewById(R.id.team_title);
            country = (TextView) itemView.findViewById(R.id.team_country);
            checked = (CheckedTextView) itemView.findViewById(R.id.team_checked);
            // The check mark slot shows the delete icon.
            checked.setCheckMarkDrawable(R.drawable.ic_del);
        }

        public void bind(Team team) {
            title.setText(team.getName());
            country.setText(team.getCountry());
            Drawable flag = Utils.getFlagIconByCountryCode(itemView.getContext(), team.getCountryCode());
            // The flag goes at the right end of the country text.
            country.setCompoundDrawablesWithIntrinsicBounds(null, null, flag, null);
            int logoSize = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.score_team_logo_size);
            // A null or empty link clears the logo, so a recycled row does not keep the previous
            // team's image.
            if (Strings.isNullOrEmpty(team.getPhotoLink())) {
                logo.setImageDrawable(null);
            } else {
                // Resized to a square of the score team logo dimension.
                Picasso.with(itemView.getContext()).load(team.getPhotoLink()).resize(logoSize, logoSize).into(logo);
            }
            // Set on every bind, so after recycling a click refers to the team now shown.
            itemView.setTag(team);
        }
    }
}
