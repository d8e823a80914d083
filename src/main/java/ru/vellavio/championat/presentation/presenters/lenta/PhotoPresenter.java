/*
 * Adds comment counts to a list of photos. setPhotos stores the list, and initialize passes it to
 * GetPhotoCommentsCountInteractor and shows progress. The view receives photos either way: on
 * failure a toast is shown and the view still gets the stored list.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.lenta.GetPhotoCommentsCountInteractor;
import ru.vellavio.championat.domain.model.lenta.Photo;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.CommentRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.PhotoFragmentView;

import rx.Subscriber;

@FragmentScope
public class PhotoPresenter extends Presenter<PhotoFragmentView, CommentRouter> {

    @Inject
    @Named("GetPhotoCommentsCountInteractor")
    GetPhotoCommentsCountInteractor getPhotoCommentsCountInteractor;

    /**
     * Must be set before initialize; it is the interactor parameter and the fallback shown on
     * error.
     */
    private List<Photo> photos;

    @Inject
    public PhotoPresenter() {
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Cancels a pending count request when the screen stops.
        getPhotoCommentsCountInteractor.unsubscribe();
    }

    @Override
    public void initialize() {
        view.startProgress();
        getPhotoCommentsCountInteractor.updateParameter(photos);
        getPhotoCommentsCountInteractor.execute(new Subscriber<List<Photo>>() {
            @Override
            public void onCompleted() {
                view.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                handleErrorAsToast(e);
                view.resolvePhotoWithCommentsCount(photos);
            }

            @Override
            public void onNext(List<Photo> photos) {
                view.resolvePhotoWithCommentsCount(photos);
            }
        });
    }

}
