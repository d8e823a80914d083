/*
 * Shows an embedded tweet. The constructor builds one tweet view, hooks its action callback and
 * adds it to the container, and bind only swaps the tweet it shows. A successful action replaces
 * the bound article's embed with the returned tweet and notifies the listener. Auth failures go to
 * the listener as well.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.tweetui.TweetView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.HackyTweetView;

import unnamed.ArticleContract;
import unnamed.BaseViewHolder;
import unnamed.TweetData;
import unnamed.TweetEmbed;
import unnamed.TweetItem;
import unnamed.TwitterCallback;
import unnamed.TwitterResult;

public class TwitterViewHolder extends BaseViewHolder<TweetItem> {

    @Bind(R.id.tweet_container_view)
    FrameLayout tweetContainerView;

    TweetView tweetView;

    TweetItem item;
    private final ArticleContract.Listener listener;

    public TwitterViewHolder(View itemView, ArticleContract.Listener listener) {
        super(itemView);
        this.listener = listener;
        // Runs once per holder, so the container gets a single tweet view that every bind reuses.
        setupTweetView();
    }

    private void setupTweetView() {
        // Starts without a tweet; bind supplies one through setTweet.
        tweetView = new HackyTweetView(getContext(), (TweetData) null, 2131493416);
        tweetView.setTweetActionsEnabled(true);
        tweetView.setOnActionCallback(new TwitterCallback<TweetData>() {
            @Override
            public void onSuccess(TwitterResult<TweetData> result) {
                // Reads the field, not a captured item, so the callback acts on whatever was bound
                // last and does nothing before the first bind.
                if (item != null) {
                    item.getArticle().setEmbed(new TweetEmbed(result.data));
                    listener.onArticleChanged(item.getArticle());
                }
            }

            @Override
            public void onFailure(TwitterException e) {
                // Failures that are not auth errors are ignored.
                if (e instanceof TwitterAuthException) {
                    onAuthExpired();
                }
            }
        });
        tweetContainerView.addView(tweetView);
    }

    @Override
    public void bind(TweetItem item) {
        this.item = item;
        tweetView.setTweet(item.getTweet());
    }

    private void onAuthExpired() {
        listener.onTwitterAuthError();
    }
}
