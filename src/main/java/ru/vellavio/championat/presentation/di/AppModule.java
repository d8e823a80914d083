/*
 * Dagger module that provides the App as the app-wide Context and one Analytical for each
 * component.
 */
package ru.vellavio.championat.presentation.di;

import android.content.Context;

import dagger.Provides;

import ru.vellavio.championat.presentation.App;
import ru.vellavio.championat.presentation.analytics.Analytical;
import ru.vellavio.championat.presentation.analytics.Analytics;

@dagger.Module
public class AppModule {

    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    @AppScope
    Context provideContext() {
        return app;
    }

    @Provides
    @AppScope
    Analytical provideAnalytics() {
        return createAnalytical();
    }

    /**
     * Can be overridden, for example to return AnalyticsStub, while provideAnalytics keeps its app
     * scope.
     */
    protected Analytical createAnalytical() {
        return new Analytics(app);
    }
}
