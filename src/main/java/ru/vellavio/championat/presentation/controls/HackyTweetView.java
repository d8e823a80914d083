/*
 * TweetView whose action area is rebuilt to show the favorite and retweet counts as text.
 * initViews empties the info container and re-adds the header, a favorite count label, the action
 * view and a retweet count label in that order. setTweet fills the two labels after the parent has
 * bound the tweet. The labels take the parent's private secondary text color, read by reflection.
 */
package ru.vellavio.championat.presentation.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.twitter.sdk.android.tweetui.BaseTweetView;
import com.twitter.sdk.android.tweetui.TweetView;

import com.twitter.sdk.android.core.models.Tweet;

import ru.rambler.utils.ReflectionUtils;
import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.utils.Utils;

public class HackyTweetView extends TweetView {
    public TextView primaryText;
    public TextView secondaryText;
    public ViewGroup container;

    /**
     * Without an explicit style, the light tweet style is used.
     */
    public HackyTweetView(final Context context, final AttributeSet attrs) {
        this(context, attrs, R.style.tw__TweetLightStyle);
    }

    public HackyTweetView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public HackyTweetView(final Context context, final Tweet tweet, final int styleResId) {
        super(context, tweet, styleResId);
        initViews();
    }

    public final void initViews() {
        // Returns early when the views are already built, so the call from setTweet does not
        // rebuild them, and also when the inflated layout has no info container.
        if (container != null) return;
        container = findViewById(R.id.tweet_info_container);
        if (container == null) return;

        final View header = findViewById(R.id.tweet_header);
        final View action = findViewById(R.id.tweet_action);
        final RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) header.getLayoutParams();
        final RelativeLayout.LayoutParams actionLayoutParams = (RelativeLayout.LayoutParams) action.getLayoutParams();
        // One params object is shared by both count labels, so both get the same bottom margin and
        // alignWithParent setting.
        final RelativeLayout.LayoutParams secondaryTextLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        secondaryTextLayoutParams.alignWithParent = true;

        headerLayoutParams.rightMargin = 0;
        actionLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.tweet_action_margin);
        secondaryTextLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.tweet_count_margin);

        // Everything is removed so that the four views added below are the container's only
        // children, in the given order.
        container.removeAllViews();

        primaryText = new TextView(getContext(), null, R.style.tw__TweetActionCountStyle);
        secondaryText = new TextView(getContext(), null, R.style.tw__TweetActionCountStyle);

        Integer secondaryTextColor = null;
        try {
            secondaryTextColor = (Integer) ReflectionUtils.getFieldValue(BaseTweetView.class, this, "secondaryTextColor");
        } catch (Exception ex) {
            // the default text color is kept
        }
        if (secondaryTextColor != null) {
            primaryText.setTextColor(secondaryTextColor);
            secondaryText.setTextColor(secondaryTextColor);
        }

        container.addView(header, headerLayoutParams);
        container.addView(primaryText, secondaryTextLayoutParams);
        container.addView(action, actionLayoutParams);
        container.addView(secondaryText, secondaryTextLayoutParams);
    }

    @Override
    public void setTweet(Tweet tweetData) {
        // The parent binds the tweet first; the counts below then come from the retweeted original
        // when there is one.
        super.setTweet(tweetData);
        tweetData = unwrapTweet(tweetData);
        if (container == null) {
            initViews();
        }
        if (tweetData != null) {
            primaryText.setText(Utils.formatCount(tweetData.favoriteCount.intValue()));
            secondaryText.setText(Utils.formatCount(tweetData.retweetCount));
        } else {
            primaryText.setText(null);
            secondaryText.setText(null);
        }

    }

    /**
     * Returns the retweeted original for a retweet, and otherwise the tweet itself, null included.
     */
    public static Tweet unwrapTweet(Tweet tweetData) {
        return tweetData != null && tweetData.retweetedStatus != null ? tweetData.retweetedStatus : tweetData;
    }
}
