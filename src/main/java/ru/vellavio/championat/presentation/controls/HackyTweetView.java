package ru.vellavio.championat.presentation.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.twitter.sdk.android.tweetui.BaseTweetView;
import com.twitter.sdk.android.tweetui.TweetView;

import ru.rambler.utils.ReflectionUtils;

import unnamed.TweetData;
import unnamed.ViewUtils;

/**
 * TweetView that rebuilds one container to show a header, two count labels and the action view in
 * a fixed order.
 */
public class HackyTweetView extends TweetView {
    public TextView primaryText;
    public TextView secondaryText;
    public ViewGroup container;

    public HackyTweetView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 2131952304);
    }

    public HackyTweetView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public final void initViews() {
        // Guards against rebuilding twice, since setTweet may call this again.
        if (container != null) return;
        container = findViewById(2131362702);
        // If the container id is absent, the method returns and the count labels stay null.
        if (container == null) return;

        final View header = findViewById(2131362706);
        final View action = findViewById(2131362709);
        final RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) header.getLayoutParams();
        final RelativeLayout.LayoutParams actionLayoutParams = (RelativeLayout.LayoutParams) action.getLayoutParams();
        final RelativeLayout.LayoutParams secondaryTextLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        secondaryTextLayoutParams.alignWithParent = true;

        headerLayoutParams.rightMargin = 0;
        actionLayoutParams.leftMargin = getResources().getDimensionPixelSize(2131165627);
        secondaryTextLayoutParams.bottomMargin = getResources().getDimensionPixelSize(2131165635);

        // Children are removed before header and action are re-added, because a view cannot be
        // added while it still has a parent.
        container.removeAllViews();

        primaryText = new TextView(getContext(), null, 2131952297);
        secondaryText = new TextView(getContext(), null, 2131952297);

        Integer secondaryTextColor = null;
        try {
            // Reads a private field of the base class by name; any failure leaves the labels with
            // their style's color.
            secondaryTextColor = (Integer) ReflectionUtils.getFieldValue(BaseTweetView.class, this, "secondaryTextColor");
        } catch (Exception ex) {
            // the default text color is kept
        }
        if (secondaryTextColor != null) {
            primaryText.setTextColor(secondaryTextColor);
            secondaryText.setTextColor(secondaryTextColor);
        }

        // Both count labels share one LayoutParams object.
        container.addView(header, headerLayoutParams);
        container.addView(primaryText, secondaryTextLayoutParams);
        container.addView(action, actionLayoutParams);
        container.addView(secondaryText, secondaryTextLayoutParams);
    }

    @Override
    public void setTweet(TweetData tweetData) {
        super.setTweet(tweetData);
        // The counts come from the nested tweet when there is one, while super still receives the
        // outer tweet.
        tweetData = unwrapTweet(tweetData);
        if (container == null) {
            initViews();
        }
        if (tweetData != null) {
            primaryText.setText(ViewUtils.formatCount(tweetData.primaryCount.intValue()));
            secondaryText.setText(ViewUtils.formatCount(tweetData.secondaryCount));
        } else {
            primaryText.setText(null);
            secondaryText.setText(null);
        }

    }

    public static TweetData unwrapTweet(TweetData tweetData) {
        return tweetData != null && tweetData.nestedTweet != null ? tweetData.nestedTweet : tweetData;
    }
}
