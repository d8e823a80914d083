/*
 * Binds one match event into a row with a left half and a right half. The event's team number
 * picks the half to show and hides the other. The event text comes from one of two
 * ExtendedMatchEventTextResolver instances, one per team, built once per holder. That text is
 * handed with the half's text and icon views to MatchHelper. The minute label gets an apostrophe
 * suffix only for football. When the event has a video, tapping its view opens the link through an
 * ACTION_VIEW intent, and a toast is shown if starting the activity throws.
 */
package ru.vellavio.championat.presentation.views.match;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.protocols.MatchEvent;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.utils.MatchHelper;

public class EventMatchHolder extends RecyclerView.ViewHolder {
    /**
     * These initializers can read itemView because field initializers run after the super
     * constructor call has assigned it; the suffix 1 marks the left (team 1) half and 2 the right
     * (team 2) half.
     */
    private final View wrap1 = itemView.findViewById(R.id.match_events_left);
    private final ImageView eventIcon1 = (ImageView) itemView.findViewById(R.id.match_events_icon_left);
    private final TextView eventText1 = (TextView) itemView.findViewById(R.id.match_events_text_left);
    private final TextView player1 = (TextView) itemView.findViewById(R.id.match_events_player_left);
    private final TextView description1 = (TextView) itemView.findViewById(R.id.match_events_description_left);
    private final View video1 = itemView.findViewById(R.id.match_events_video_left);
    private final View wrap2 = itemView.findViewById(R.id.match_events_right);
    private final ImageView eventIcon2 = (ImageView) itemView.findViewById(R.id.match_events_icon_right);
    private final TextView eventText2 = (TextView) itemView.findViewById(R.id.match_events_text_right);
    private final TextView player2 = (TextView) itemView.findViewById(R.id.match_events_player_right);
    private final TextView description2 = (TextView) itemView.findViewById(R.id.match_events_description_right);
    private final View video2 = itemView.findViewById(R.id.match_events_video_right);
    private final TextView minute = (TextView) itemView.findViewById(R.id.match_events_minute);
    private final View verticalDivider = itemView.findViewById(R.id.match_events_vertical_divider);
    /**
     * Apostrophe for football, empty for any other sport; it is appended to every minute in bind.
     */
    private final String minutePostfix;

    /**
     * Both resolvers share the same styling values and differ only in team number, which decides
     * on which side of the text the removal prefix goes.
     */
    private final ExtendedMatchEventTextResolver team1MatchEventTextResolver;
    private final ExtendedMatchEventTextResolver team2MatchEventTextResolver;

    public EventMatchHolder(ViewGroup parent, Sport sport) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.protocol_match_events, parent, false));

        // Sport.FOOTBALL.equals keeps this from throwing when sport is null, which simply yields
        // an empty suffix.
        minutePostfix = Sport.FOOTBALL.equals(sport) ? "'" : "";

        // Resources are read once here, not on every bind, because the holder is reused for many
        // events.
        String removalPrefix = itemView.getContext().getString(R.string.team_match_hpen_removal_prefix);
        int colorStrikePart = itemView.getContext().getResources().getColor(R.color.red);
        int smallTextSize = itemView.getResources().getDimensionPixelSize(R.dimen.subtext_small);
        int smallFontColor = itemView.getContext().getResources().getColor(R.color.third_font_color);

        team1MatchEventTextResolver = new ExtendedMatchEventTextResolver(1, removalPrefix, smallTextSize, colorStrikePart, smallFontColor);
        team2MatchEventTextResolver = new ExtendedMatchEventTextResolver(2, removalPrefix, smallTextSize, colorStrikePart, smallFontColor);
    }

    /**
     * Same as the two-argument constructor, then recolours the minute, event text and player
     * labels; description and video views keep their layout colours.
     */
    public EventMatchHolder(ViewGroup parent, Sport sport, @ColorRes int textColor) {
        this(parent, sport);
        resolveTxtColor(textColor);
    }

    private void resolveTxtColor(@ColorRes int textColor) {
        int mainTextColor = itemView.getContext().getResources().getColor(textColor);
        minute.setTextColor(mainTextColor);
        eventText1.setTextColor(mainTextColor);
        eventText2.setTextColor(mainTextColor);
        player1.setTextColor(mainTextColor);
        player2.setTextColor(mainTextColor);
    }

    public void bind(final MatchEvent event, boolean hasVerticalDivider) {
        // Only team values 1 and 2 are handled; for any other value neither half's visibility or
        // content is touched here, but the minute and divider below are still updated.
        switch (event.getTeam()) {
            case 1:
                wrap1.setVisibility(View.VISIBLE);
                wrap2.setVisibility(View.GONE);
                // The raw type is passed together with the resolved text so MatchHelper can fill
                // both the text and the icon view for that type.
                MatchHelper.resolveMatchEvent(event.getType(), team1MatchEventTextResolver.resolve(event.getType(), event.getScore()), eventText1, eventIcon1);
                resolveVideo(video1, event);
                player1.setText(event.getPlayer());
                description1.setText(event.getDescription());
                break;
            case 2:
                wrap1.setVisibility(View.GONE);
                wrap2.setVisibility(View.VISIBLE);
                MatchHelper.resolveMatchEvent(event.getType(),team2MatchEventTextResolver.resolve(event.getType(), event.getScore()), eventText2, eventIcon2);
                resolveVideo(video2, event);
                player2.setText(event.getPlayer());
                description2.setText(event.getDescription());
                break;
        }
        // "%s" accepts any minute type, so a minute of 45 in football shows as "45'" and in other
        // sports as "45".
        minute.setText(String.format("%s%s", event.getMinute(), minutePostfix));
        if (hasVerticalDivider) {
            // The divider is hidden when the flag is true; no branch here sets it back to visible.
            verticalDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Shows and wires the given half's video view when the event carries a video, otherwise hides
     * it.
     */
    private void resolveVideo(View video, final MatchEvent event) {
        if (event.hasVideo()) {
            video.setVisibility(View.VISIBLE);
            // The listener captures this event, so rebinding the holder replaces it with one for
            // the new event.
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(event.getLinkVideo()));
                    try {
                        itemView.getContext().startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(itemView.getContext(), R.string.match_protocol_video_open_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the view's space, so the row layout stays the same
            // whether or not a video exists.
            video.setVisibility(View.INVISIBLE);
        }
    }
}
