/*
 * Shows one article. setLentaItemRef must be called before initialize, which shows progress and
 * loads the article for that ref. Each loaded article is kept for the title, link and bookmark
 * calls, is drawn by the view, and is then marked read and checked for a bookmark. Only the
 * bookmark result reaches the view, while the read and embed results are dropped. Bookmark add and
 * remove reuse the stored article, so they assume a load has already delivered it. The Twitter
 * sign-in reports only failures, as a toast.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import android.app.Activity;
import android.net.Uri;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import javax.inject.Inject;
import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.interactor.bookmark.AddLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.HasLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.lenta.GetArticleInteractor;
import ru.vellavio.championat.domain.interactor.lenta.SaveEmbedInteractor;
import ru.vellavio.championat.domain.interactor.lenta.SetLentaItemReadInteractor;
import ru.vellavio.championat.domain.model.lenta.Article;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.DefaultSubscriber;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.ArticleView;
import rx.Subscriber;

/**
 * Loads the article of the ref set beforehand, marks it read, and keeps its bookmark state; a tweet
 * action that needs Twitter's sign-in asks the Twitter client for it.
 */
public class ArticlePresenter extends Presenter<ArticleView, MainRouter> {

    @Inject
    GetArticleInteractor getArticleInteractor;

    @Inject
    SetLentaItemReadInteractor setLentaItemReadInteractor;

    @Inject
    TwitterAuthClient twitterAuthClient;

    @Inject
    SaveEmbedInteractor saveEmbedInteractor;

    @Inject
    HasLentaBookmarkInteractor hasLentaBookmarkInteractor;

    @Inject
    AddLentaBookmarkInteractor addLentaBookmarkInteractor;

    @Inject
    RemoveLentaBookmarkInteractor removeLentaBookmarkInteractor;

    @Inject
    Activity activity;

    /**
     * Set by setLentaItemRef; initialize passes it to the article query and, after each load, to
     * the read and bookmark queries.
     */
    private LentaItemRef lentaItemRef;
    /**
     * Null until the first onNext, and getTitle and getURI fall back to empty values while it is
     * null.
     */
    private Article article;

    @Inject
    public ArticlePresenter() {
    }

    public void setLentaItemRef(LentaItemRef lentaItemRef) {
        this.lentaItemRef = lentaItemRef;
    }

    @Override
    public void initialize() {
        view.startProgress();
        getArticleInteractor.execute(lentaItemRef, new Subscriber<Article>() {
            @Override
            public void onCompleted() {
                // Progress stops only on completion; on error stopProgress is not called here, and
                // showErrorState takes its place.
                view.stopProgress();
                view.hideLayoutWithInformation();
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorState();
            }

            @Override
            public void onNext(Article article) {
                ArticlePresenter.this.article = article;
                view.inflateArticle(article);
                // The ref goes in through updateParameter before execute, and the empty subscriber
                // ignores the result of marking it read.
                setLentaItemReadInteractor.updateParameter(lentaItemRef);
                setLentaItemReadInteractor.execute(new DefaultSubscriber<Void>());
                hasLentaBookmarkInteractor.updateParameter(lentaItemRef);
                // This is a presence check, so a true result shows the article as bookmarked.
                hasLentaBookmarkInteractor.execute(new BookmarkedSubscriber(true));
            }
        });
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Only the article load and the bookmark check are cancelled; the read, add, remove and
        // embed calls are left running.
        getArticleInteractor.unsubscribe();
        hasLentaBookmarkInteractor.unsubscribe();
    }

    public String getTitle() {
        // With no article loaded yet, the title is an empty string rather than a null dereference.
        return article == null ? "" : article.getTitle();
    }

    public Uri getURI() {
        return article == null ? Uri.EMPTY : Uri.parse(article.getLink());
    }

    public void addBookmark() {
        addLentaBookmarkInteractor.updateParameter(article);
        // With true expected, a true result from the add shows the article as bookmarked and a
        // false one shows it as not bookmarked.
        addLentaBookmarkInteractor.execute(new BookmarkedSubscriber(true));
    }

    public void removeBookmark() {
        removeLentaBookmarkInteractor.updateParameter(article);
        // With false expected, a true result from the removal gives true == false, so
        // setBookmarked(false); a false result gives setBookmarked(true).
        removeLentaBookmarkInteractor.execute(new BookmarkedSubscriber(false));
    }

    /**
     * Stores the embed of a tweet after an action on it changed it.
     */
    public void saveEmbed(MediaBody mediaBody) {
        saveEmbedInteractor.updateParameter(mediaBody);
        saveEmbedInteractor.execute(new DefaultSubscriber<Void>());
    }

    public void onAuthTwitter() {
        // Success is left empty, so only a failed sign-in reaches the user, as the auth_error
        // toast.
        twitterAuthClient.authorize(activity, new Callback<Void>() {
            @Override
            public void success(Result<Void> result) {
            }

            @Override
            public void failure(TwitterException exception) {
                view.showToast(R.string.auth_error);
            }
        });
    }

    /**
     * A true result means the item now is in the bookmarks when bookmarked is true, and is not
     * when it is false.
     */
    private class BookmarkedSubscriber extends DefaultSubscriber<Boolean> {
        private final boolean bookmarked;

        BookmarkedSubscriber(boolean bookmarked) {
            this.bookmarked = bookmarked;
        }

        @Override
        public void onNext(Boolean result) {
            // Compares rather than copies the result: with bookmarked true the view gets the
            // result as it is, and with false it gets the inverse.
            view.setBookmarked(result == bookmarked);
        }
    }
}
