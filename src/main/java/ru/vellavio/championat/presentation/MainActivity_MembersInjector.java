/*
 * Fills the injected fields of a MainActivity. Members declared for BaseToolBarActivity are
 * injected first through the supertype injector. Then the navigation block, the push helper
 * factory and the subscriptions strategy are each taken from their Provider and assigned directly
 * to the activity's fields.
 */
package ru.vellavio.championat.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.presentation.presenters.deciding.SubscriptionsDefaultDecisionStrategy;
import ru.vellavio.championat.presentation.push.PushHelperFactory;
import ru.vellavio.championat.presentation.views.NavigationBlock;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final MembersInjector<BaseToolBarActivity> supertypeInjector;
    private final Provider<NavigationBlock> navigationBlockProvider;
    private final Provider<PushHelperFactory> pushHelperFactoryProvider;
    private final Provider<SubscriptionsDefaultDecisionStrategy> subscriptionsDefaultDecisionStrategyProvider;

    public MainActivity_MembersInjector(MembersInjector<BaseToolBarActivity> supertypeInjector, Provider<NavigationBlock> navigationBlockProvider, Provider<PushHelperFactory> pushHelperFactoryProvider, Provider<SubscriptionsDefaultDecisionStrategy> subscriptionsDefaultDecisionStrategyProvider) {
        // These assert statements run only when Java assertions are enabled; otherwise a null
        // argument is stored and fails later, when injectMembers calls it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert navigationBlockProvider != null;
        this.navigationBlockProvider = navigationBlockProvider;
        assert pushHelperFactoryProvider != null;
        this.pushHelperFactoryProvider = pushHelperFactoryProvider;
        assert subscriptionsDefaultDecisionStrategyProvider != null;
        this.subscriptionsDefaultDecisionStrategyProvider = subscriptionsDefaultDecisionStrategyProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members come first, so they are in place before the subclass fields are set.
        supertypeInjector.injectMembers(instance);
        // get() is called on every injection; whether each activity receives a new object or a
        // shared one depends on how the provider is bound.
        instance.navigationBlock = navigationBlockProvider.get();
        instance.pushHelperFactory = pushHelperFactoryProvider.get();
        instance.subscriptionsDefaultDecisionStrategy = subscriptionsDefaultDecisionStrategyProvider.get();
    }

    /**
     * Static factory that passes its arguments straight to the constructor.
     */
    public static MembersInjector<MainActivity> create(MembersInjector<BaseToolBarActivity> supertypeInjector, Provider<NavigationBlock> navigationBlockProvider, Provider<PushHelperFactory> pushHelperFactoryProvider, Provider<SubscriptionsDefaultDecisionStrategy> subscriptionsDefaultDecisionStrategyProvider) {
        return new MainActivity_MembersInjector(supertypeInjector, navigationBlockProvider, pushHelperFactoryProvider, subscriptionsDefaultDecisionStrategyProvider);
    }
}
