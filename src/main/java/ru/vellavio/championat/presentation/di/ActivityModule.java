/*
 * Supplies the activity-level bindings of a Dagger component: the Activity given to the
 * constructor, a TwitterAuthClient, a current-user interactor built on LocalRepository, and the
 * subscriptions decision strategy built on HasMyFeedFilterInteractor. Every @Provides method here
 * carries @ActivityScope.
 */
package ru.vellavio.championat.presentation.di;

import android.app.Activity;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import dagger.Module;
import dagger.Provides;
import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.interactor.auth.GetCurrentUserInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.HasMyFeedFilterInteractor;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.presentation.presenters.deciding.SubscriptionsDefaultDecisionStrategy;

/**
 * Bindings of one activity: the activity itself and what its drawer and screens share.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    /**
     * Whatever Activity is passed here is returned unchanged by provideActivity; a null is only
     * caught later, when ActivityModule_ProvideActivityFactory.get() checks the result.
     */
    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return activity;
    }

    @Provides
    @ActivityScope
    TwitterAuthClient provideTwitterAuthClient() {
        return new TwitterAuthClient();
    }

    @Provides
    @ActivityScope
    Interactor<User, Void> provideGetCurrentUserInteractor(LocalRepository localRepository) {
        return new GetCurrentUserInteractor(localRepository);
    }

    @Provides
    @ActivityScope
    SubscriptionsDefaultDecisionStrategy provideSubscriptionsDefaultDecisionStrategy(HasMyFeedFilterInteractor hasMyFeedFilterInteractor) {
        return new SubscriptionsDefaultDecisionStrategy(hasMyFeedFilterInteractor);
    }
}
