/*
 * Wires the right-side settings menu: three font-size labels, notification and autoload switches,
 * and a grid of saved tags, all reading and writing their state through PrefHelper. The
 * constructor looks up child views in the panels it is given, attaches click listeners and sets
 * each switch image from the stored preference. Font and tag changes repaint through update() and
 * updateTags(), which rebuild the highlight and the tag grid from preferences. Tag removal and the
 * add button report back to the owner through AddTagListener.
 */
package ru.vellavio.championat.control;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.SearchTagActivity;
import ru.vellavio.championat.data.vo.TagVO;

public class RightMenuHelper {

    /**
     * Callback to the menu's owner: onAdd when the add button in the tag grid is clicked, onUpdate
     * after a tag has been removed from preferences.
     */
    public interface AddTagListener {
        void onAdd();

        void onUpdate();
    }

    private RelativeLayout fonts;
    private RelativeLayout notif;
    private RelativeLayout tags;
    private TextView fontSmall;
    private TextView fontNormal;
    private TextView fontBig;
    private ImageView notifButton;
    private ImageView autoloadButton;
    private LinearLayout tagsWrap;
    private AddTagListener listener;
    private LayoutInflater inflater;

    /**
     * The autoload panel is used only here to find its switch and is not kept as a field; the font
     * labels are not highlighted until update() is first called.
     */
    public RightMenuHelper(AddTagListener aListener, LayoutInflater aInflater, RelativeLayout aFonts, RelativeLayout aNotif, RelativeLayout aAutoload, RelativeLayout aTags) {
        listener = aListener;
        inflater = aInflater;
        fonts = aFonts;
        notif = aNotif;
        tags = aTags;

        fontSmall = (TextView) aFonts.findViewById(R.id.right_font_small);
        fontNormal = (TextView) aFonts.findViewById(R.id.right_font_normal);
        fontBig = (TextView) aFonts.findViewById(R.id.right_font_big);
        OnClickListener fontClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each font label carries its size key as a String view tag; any key other than
                // "small" or "normal" falls through to the big size, 1.3.
                String tag = (String) v.getTag();
                if (tag.equals("small")) {
                    PrefHelper.setFontSize(v.getContext(), 0.9f);
                } else if (tag.equals("normal")) {
                    PrefHelper.setFontSize(v.getContext(), 1f);
                } else {
                    PrefHelper.setFontSize(v.getContext(), 1.3f);
                }
                // Repaints the label colours from the value just saved, and also rebuilds the tag
                // grid.
                update();
            }
        };
        fontSmall.setOnClickListener(fontClickListener);
        fontNormal.setOnClickListener(fontClickListener);
        fontBig.setOnClickListener(fontClickListener);

        OnClickListener notifClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the stored one inverted, so the image is switched before the
                // preference is written and both end up matching.
                boolean state = !PrefHelper.getNotifState(v.getContext());
                notifButton.setImageResource(state ? R.drawable.ic_switcher_on : R.drawable.ic_switcher_off);
                PrefHelper.setNotifState(v.getContext(), state);
            }
        };
        notifButton = (ImageView) aNotif.findViewById(R.id.right_notif_button);
        notifButton.setOnClickListener(notifClickListener);

        // Sets the switch image from the stored state so the menu opens showing the current
        // setting.
        if (PrefHelper.getNotifState(aNotif.getContext())) {
            notifButton.setImageResource(R.drawable.ic_switcher_on);
        } else {
            notifButton.setImageResource(R.drawable.ic_switcher_off);
        }

        OnClickListener autoLoadClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same invert-then-save toggle as the notification switch, applied to the autoload
                // preference.
                boolean state = !PrefHelper.isAutoLoadAllowed(v.getContext());
                autoloadButton.setImageResource(state ? R.drawable.ic_switcher_on : R.drawable.ic_switcher_off);
                PrefHelper.setAutoLoad(v.getContext(), state);
            }
        };

        autoloadButton = (ImageView) aAutoload.findViewById(R.id.right_autoload_button);
        autoloadButton.setOnClickListener(autoLoadClickListener);

        if (PrefHelper.isAutoLoadAllowed(aAutoload.getContext())) {
            autoloadButton.setImageResource(R.drawable.ic_switcher_on);
        } else {
            autoloadButton.setImageResource(R.drawable.ic_switcher_off);
        }

        tagsWrap = (LinearLayout) aTags.findViewById(R.id.right_tags_wrap);
    }

    public void openTags() {
        // Each open method toggles its panel between VISIBLE and GONE; a panel that is INVISIBLE
        // counts as not visible and is made VISIBLE.
        tags.setVisibility(tags.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void openNotif() {
        notif.setVisibility(notif.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void openFonts() {
        fonts.setVisibility(fonts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * The stored size is compared exactly with 0.9, 1.0 and 1.3, the only values the font listener
     * writes; any other stored value leaves all three label colours as they were.
     */
    public void update() {
        float curSize = PrefHelper.getFontSize(fonts.getContext());
        // selected size is drawn dark, the others grey
        if (curSize == 0.9f) {
            fontSmall.setTextColor(0xff232629);
            fontNormal.setTextColor(0xffadadad);
            fontBig.setTextColor(0xffadadad);
        } else if (curSize == 1f) {
            fontSmall.setTextColor(0xffadadad);
            fontNormal.setTextColor(0xff232629);
            fontBig.setTextColor(0xffadadad);
        } else if (curSize == 1.3f) {
            fontSmall.setTextColor(0xffadadad);
            fontNormal.setTextColor(0xffadadad);
            fontBig.setTextColor(0xff232629);
        }

        updateTags();
    }

    private void updateTags() {
        // Rebuilds the tag grid from the tags stored in preferences, passing the remove and add
        // click listeners so new cells keep working after each rebuild.
        SearchTagActivity.createGrid(inflater, tagsWrap, PrefHelper.getTags(inflater.getContext()), tagRemoveListener, null, true, tagAddListener);
    }

    /**
     * Expects the clicked view to carry its TagVO as the view tag; a view with no tag is ignored,
     * otherwise the tag is removed, the grid redrawn and then the owner told.
     */
    private OnClickListener tagRemoveListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TagVO tag = (TagVO) v.getTag();
            if (tag != null) {
                PrefHelper.removeTag(v.getContext(), tag);
                updateTags();
                if (listener != null) listener.onUpdate();
            }
        }
    };

    private OnClickListener tagAddListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only informs the owner; adding the tag and calling update() afterwards are left to
            // the listener.
            if (listener != null) listener.onAdd();
        }
    };

}
