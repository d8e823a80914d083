package ru.vellavio.championat.presentation.presenters.lenta;

import android.app.Activity;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import javax.inject.Inject;
import ru.vellavio.championat.domain.interactor.bookmark.AddLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.HasLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.lenta.GetArticleInteractor;
import ru.vellavio.championat.domain.interactor.lenta.SaveEmbedInteractor;
import ru.vellavio.championat.domain.interactor.lenta.SetLentaItemReadInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.ArticleView;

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

    @Inject
    public ArticlePresenter() {
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
