/*
 * Stand-in for Twitter Kit's BaseTweetView (Twitter Kit is not served): a RelativeLayout that shows a
 * tweet's text and, in a container below it, a header line and the like action. Liking needs a
 * signed-in Twitter user, which the stand-in never has: the action reports a TwitterAuthException.
 */
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.models.Tweet;

import ru.vellavio.championat.R;

public abstract class BaseTweetView extends RelativeLayout {

    private final TextView textView;
    private final TextView actionView;
    private Integer secondaryTextColor;
    boolean actionsEnabled;
    Callback<Tweet> actionCallback;

    BaseTweetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        textView = new TextView(context);
        textView.setId(R.id.tweet_text);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        secondaryTextColor = textView.getCurrentTextColor();

        RelativeLayout container = new RelativeLayout(context);
        container.setId(R.id.tweet_info_container);
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        containerParams.addRule(BELOW, R.id.tweet_text);
        addView(container, containerParams);

        TextView header = new TextView(context);
        header.setId(R.id.tweet_header);
        header.setText(R.string.tweet_header);
        container.addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        actionView = new TextView(context);
        actionView.setId(R.id.tweet_action);
        actionView.setText(R.string.tweet_like);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        actionParams.addRule(RIGHT_OF, R.id.tweet_header);
        container.addView(actionView, actionParams);
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionsEnabled && actionCallback != null) {
                    actionCallback.failure(new TwitterAuthException("no signed-in Twitter user"));
                }
            }
        });
    }

    /**
     * Only the tweet's text is shown here, whereas Twitter Kit's view also draws the author,
     * avatar and media.
     */
    public void setTweet(Tweet tweet) {
        textView.setText(tweet == null ? null : tweet.text);
    }

    public void setTweetActionsEnabled(boolean enabled) {
        actionsEnabled = enabled;
        actionView.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setOnActionCallback(Callback<Tweet> actionCallback) {
        this.actionCallback = actionCallback;
    }
}
