/*
 * Loads one photo article for the screen. setLentaItemRef supplies the reference, and initialize
 * passes it to GetPhotoInteractor and shows progress. The loaded article is both stored and handed
 * to the view, and the getters expose it with empty fallbacks until it arrives.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import android.net.Uri;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.lenta.GetPhotoInteractor;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.PhotoArticle;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.PhotoArticleView;

import rx.Subscriber;

@FragmentScope
public class PhotoArticlePresenter extends Presenter<PhotoArticleView, MainRouter> {

    @Inject
    @Named("getPhotoInteractor")
    GetPhotoInteractor getPhotoInteractor;

    private LentaItemRef ref;
    /**
     * Null until onNext delivers a result; while it is null, getURI falls back to Uri.EMPTY and
     * getTitle to an empty string.
     */
    private PhotoArticle photoArticle;

    @Inject
    public PhotoArticlePresenter() {
    }

    @Override
    public void initialize() {
        // The reference must be set before initialize, since it becomes the interactor parameter
        // here.
        getPhotoInteractor.updateParameter(ref);
        view.startProgress();
        getPhotoInteractor.execute(new Subscriber<PhotoArticle>() {
            @Override
            public void onCompleted() {
                view.stopProgress();
                view.hideLayoutWithInformation();
            }

            @Override
            public void onError(Throwable throwable) {
                // Error display is left to the base class handleError.
                handleError(throwable);
            }

            @Override
            public void onNext(PhotoArticle photoArticle) {
                PhotoArticlePresenter.this.photoArticle = photoArticle;
                view.inflateData(photoArticle);
            }
        });
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Cancels a pending load when the screen stops.
        getPhotoInteractor.unsubscribe();
    }

    public Uri getURI() {
        return photoArticle == null ? Uri.EMPTY : Uri.parse(photoArticle.getLink());
    }

    public String getTitle() {
        return photoArticle == null ? "" : photoArticle.getTitle();
    }

    public void setLentaItemRef(LentaItemRef ref) {
        this.ref = ref;
    }

    public PhotoArticle getPhotoArticle() {
        return photoArticle;
    }
}
