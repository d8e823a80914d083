/*
 * Turns a match push into a navigation operation. The constructor injects repositories, builds the
 * match protocol interactor from them and reads the match id from the custom JSON payload.
 * getRouteOperation returns an empty operation when the current screen already shows that match.
 * Otherwise it returns an Observable that, on subscription, loads the match through the interactor
 * and emits an operation that either sets the protocol screen as root or adds it to the back
 * stack. stop unsubscribes the interactor shared by those Observables.
 */
package ru.vellavio.championat.presentation.push;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

import ru.vellavio.championat.domain.interactor.match.GetMatchProtocolInteractor;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.presentation.App;
import ru.vellavio.championat.presentation.BasePlatformRouter;
import ru.vellavio.championat.presentation.fragments.FragmentFactories;
import ru.vellavio.championat.presentation.navigation.BaseRouter;
import ru.vellavio.championat.presentation.utils.UITracker;
import ru.vellavio.championat.presentation.views.match.BaseMatchProtocolFragment;

import rx.Observable;
import rx.Subscriber;

public class MatchPushHelper extends BasePushHelper {

    private final GetMatchProtocolInteractor getMatchProtocolInteractor;
    private final PayloadModel payloadModel;

    @Inject
    ChampionatRepository championatRepository;

    @Inject
    CommentsRepository commentsRepository;

    @Inject
    UITracker uiTracker;

    MatchPushHelper(Context context, JsonObject customPayload, Bundle data) {
        super(context, customPayload, data);
        // Injection must run before the next line, which reads the injected repositories; they are
        // null until then.
        App.get(context).getAppComponent().inject(this);
        getMatchProtocolInteractor = new GetMatchProtocolInteractor(championatRepository, commentsRepository);
        // Only the "_id" field is read; PayloadModel ignores every other payload field.
        payloadModel = new Gson().fromJson(customPayload, PayloadModel.class);
    }

    @Override
    public Observable<? extends BasePlatformRouter.Operation> getRouteOperation(BaseRouter router, boolean makeRoot) {
        // The fragment is captured now, not at subscription, so the root-or-back-stack choice
        // below reflects the screen at call time.
        Fragment fragment = uiTracker.getCurrentFragment();
        if (fragment instanceof BaseMatchProtocolFragment) {
            MatchRef currentMatch = BaseMatchProtocolFragment.getMatch((BaseMatchProtocolFragment) fragment);
            // The same match is already on screen, so the EMPTY operation is emitted instead of
            // opening it again.
            if (currentMatch != null && currentMatch.getUid().equals(payloadModel.getId())) {
                return Observable.just(BasePlatformRouter.Operation.EMPTY);
            }
        }
        // With makeRoot the protocol screen always becomes the root; otherwise it is pushed on the
        // back stack, or set as root when no fragment is current.
        return makeRoot
                ? Observable.create(new OnSubscribe<BasePlatformRouter.Operation>() {
            @Override
            protected void onNext(Subscriber<? super BasePlatformRouter.Operation> subscriber, Match match) {
                subscriber.onNext(router.startSetRootFragmentOperation(FragmentFactories.matchProtocolFragmentFactory(match)));
            }
        })
                : Observable.create(new OnSubscribe<BasePlatformRouter.Operation>() {
            @Override
            protected void onNext(Subscriber<? super BasePlatformRouter.Operation> subscriber, Match match) {
                BasePlatformRouter.Operation result;
                if (fragment == null) {
                    result = router.startSetRootFragmentOperation(FragmentFactories.matchProtocolFragmentFactory(match));
                } else {
                    result = router.startAddBackStackOperation(FragmentFactories.matchProtocolFragmentFactory(match).getFragment());
                }
                subscriber.onNext(result);
            }
        });
    }

    @Override
    @Nullable
    public String getNotificationTag() {
        // For an id of "42" the tag is "match-42".
        return "match-" + payloadModel.getId();
    }

    @Override
    public void stop() {
        // Unsubscribes the one interactor that every Observable from this helper runs through.
        getMatchProtocolInteractor.unsubscribe();
    }

    /**
     * Bridges the interactor to an Observable: each subscription points the interactor at the
     * payload's match id and runs it. Completion and errors pass through unchanged, and each
     * loaded Match goes to onNext, which maps it to an operation.
     */
    abstract class OnSubscribe<T extends BasePlatformRouter.Operation> implements Observable.OnSubscribe<T> {

        @Override
        public void call(final Subscriber<? super T> subscriber) {
            // The push supplies only the id, so the other two MatchRef parts are null.
            getMatchProtocolInteractor.updateParameter(new MatchRef(payloadModel.getId(), null, null));
            getMatchProtocolInteractor.execute(new Subscriber<Match>() {
                @Override
                public void onCompleted() {
                    subscriber.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    subscriber.onError(e);
                }

                @Override
                public void onNext(Match match) {
                    OnSubscribe.this.onNext(subscriber, match);
                }
            });
        }

        protected abstract void onNext(Subscriber<? super T> subscriber, Match match);
    }

    /**
     * Gson target for the custom payload; the JSON "_id" maps onto id.
     */
    static class PayloadModel {
        @SerializedName("_id")
        String id;

        public String getId() {
            return id;
        }
    }
}
