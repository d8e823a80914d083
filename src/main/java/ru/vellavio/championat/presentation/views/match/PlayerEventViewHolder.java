package ru.vellavio.championat.presentation.views.match;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.protocols.PlayerEvent;
import ru.vellavio.championat.presentation.utils.CenterAlignedImageSpan;
import ru.vellavio.championat.presentation.utils.Utils;

/**
 * Binds one player event row: the number, the amplua text, the player's name, and the event
 * minute. When a flag for the player's country code is found, it is appended to the name as an
 * inline image. The minute is coloured green for "in" and red for "out". Both colours are read
 * once per holder, and an optional colour resource recolours the number and name.
 */
public class PlayerEventViewHolder extends RecyclerView.ViewHolder {
    private final TextView playerNumber = (TextView) itemView.findViewById(R.id.player_number);
    private final TextView playerAmplua = (TextView) itemView.findViewById(R.id.player_amplua);
    private final TextView playerName = (TextView) itemView.findViewById(R.id.player_name);
    private final TextView playerEvent = (TextView) itemView.findViewById(R.id.player_event);
    /**
     * These initializers can read itemView because they run after the super constructor has
     * assigned it.
     */
    private final int colorIn = itemView.getResources().getColor(R.color.green);
    private final int colorOut = itemView.getResources().getColor(R.color.red);

    public PlayerEventViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.protocol_player_event_item, parent, false));
    }

    public PlayerEventViewHolder(ViewGroup parent, @ColorRes int textColor) {
        this(parent);
        resolveTxtColor(textColor);
    }

    private void resolveTxtColor(@ColorRes int textColor) {
        int mainTextColor = itemView.getContext().getResources().getColor(textColor);
        playerNumber.setTextColor(mainTextColor);
        // Amplua and event labels keep their own colours; the event colour is set per event in
        // bind.
        playerName.setTextColor(mainTextColor);
    }

    public void bind(PlayerEvent event) {
        playerNumber.setText(event.getNumber());
        playerAmplua.setText(event.getAmplua());
        Drawable flag = Utils.getFlagIconByCountryCode(itemView.getContext(), event.getPlayer().getCountryCode());
        if (flag != null) {
            // Two trailing spaces: the image span replaces the last one, so one space separates
            // the name from the flag. A 5-char name gives length 7, and the span covers index 6 to
            // 7.
            SpannableStringBuilder playerText = new SpannableStringBuilder(event.getPlayer().getName() + "  ");
            playerText.setSpan(new CenterAlignedImageSpan(flag), playerText.length() - 1, playerText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            playerName.setText(playerText);
        } else {
            playerName.setText(event.getPlayer().getName());
        }
        playerEvent.setText(event.getMinute());
        // Only "in" and "out" set a colour; any other value leaves the label's current text colour
        // as it is.
        switch (event.getEvent()) {
            case "in":
                playerEvent.setTextColor(colorIn);
                break;
            case "out":
                playerEvent.setTextColor(colorOut);
                break;
        }
    }
}
