/*
 * Root Dagger component at app scope, built from the app, data, domain and presentation modules.
 * It exposes the shared Analytical and UITracker, creates activity subcomponents from an
 * ActivityModule, and injects the three push-related classes listed.
 */
package ru.vellavio.championat.presentation.di;

import dagger.Component;

import ru.vellavio.championat.data.di.DataModule;
import ru.vellavio.championat.domain.di.DomainModule;
import ru.vellavio.championat.presentation.analytics.Analytical;
import ru.vellavio.championat.presentation.push.MatchPushHelper;
import ru.vellavio.championat.presentation.utils.UITracker;
import ru.vellavio.championat.services.push.PushWooshGCMListenerService;
import ru.vellavio.championat.services.push.PushWooshNotificationFactory;

@AppScope
@Component(modules = {
        AppModule.class,
        DataModule.class,
        DomainModule.class,
        PresentationModule.class
})
public interface AppComponent {

    Analytical getAnalytical();

    UITracker getUITracker();

    ActivityComponent createActivityComponent(ActivityModule module);

    void inject(PushWooshGCMListenerService pushWooshGCMListenerService);

    void inject(MatchPushHelper matchPushHelper);

    void inject(PushWooshNotificationFactory pushWooshNotificationFactory);
}
