/*
 * Shows an embedded tweet using one TweetView per holder, built once and placed in the container
 * frame; each bind swaps in the model's tweet. Tweet actions are enabled. A successful action
 * replaces the media body's embed with the returned tweet and reports it through onLikeTweet. An
 * auth failure asks the callback to sign in through onAuthTwitter. The action callback reads the
 * model field, so it acts on whichever tweet was bound last.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TweetView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.body.TweetEmbed;
import ru.vellavio.championat.presentation.controls.HackyTweetView;
import ru.vellavio.championat.presentation.model.articlecontent.TwitterViewModel;
import ru.vellavio.championat.presentation.views.lenta.article.ArticleContentAdapter;

public class TwitterViewHolder extends BaseViewHolder<TwitterViewModel> {
    @Bind(R.id.tweet_container)
    FrameLayout tweetContainerView;
    /**
     * Created once in the constructor and reused for every tweet this holder shows.
     */
    TweetView tweetView;
    /**
     * Shared between bind and the action callback; null until the first bind.
     */
    TwitterViewModel model;
    private final ArticleContentAdapter.CallBack callBack;

    public TwitterViewHolder(View view, ArticleContentAdapter.CallBack callBack) {
        super(view);
        this.callBack = callBack;
        // initTweetView uses tweetContainerView, so it must run after super(view) has the views
        // assigned.
        initTweetView();
    }

    private void initTweetView() {
        // Starts with no tweet; the view stays empty until the first bind supplies one.
        tweetView = new HackyTweetView(getContext(), (Tweet) null, R.style.tw__TweetLightWithActionsStyle);
        tweetView.setTweetActionsEnabled(true);
        tweetView.setOnActionCallback(new Callback<Tweet>() {
            @Override
            public void success(Result<Tweet> result) {
                // An action result arriving before any bind finds model null and is dropped.
                if (model != null) {
                    // The embed is replaced by the tweet object the action returned, and the
                    // updated media body is then handed to the callback.
                    model.getMediaBody().setEmbed(new TweetEmbed(result.data));
                    callBack.onLikeTweet(model.getMediaBody());
                }
            }

            @Override
            public void failure(TwitterException e) {
                // Only TwitterAuthException leads to sign-in; any other failure is ignored without
                // a message.
                if (e instanceof TwitterAuthException) {
                    logIn();
                }
            }
        });
        // The view is added only here and never removed in the shown code, so each container holds
        // this one TweetView for the holder's lifetime.
        tweetContainerView.addView(tweetView);
    }

    @Override
    public void bind(TwitterViewModel viewModel) {
        // model is assigned before setTweet, so an action on the newly shown tweet updates this
        // model, not the previous one.
        model = viewModel;
        tweetView.setTweet(model.getTweet());
    }

    private void logIn() {
        callBack.onAuthTwitter();
    }
}
