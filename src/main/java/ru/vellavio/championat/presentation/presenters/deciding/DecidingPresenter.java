/*
 * Feeds the base presenter's two hooks from injected fields: the named strategy list, which is
 * tried first, and the default strategy, which is used when none of the listed strategies decides.
 */
package ru.vellavio.championat.presentation.presenters.deciding;

import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.presentation.di.FragmentScope;

@FragmentScope
public class DecidingPresenter extends BaseDecidingPresenter {


    /**
     * Set by field injection after construction, so it is null until then; the base class treats a
     * null list as empty.
     */
    @Inject
    @Named("decisionStrategies")
    List<? extends DecisionStrategy> decisionStrategies;

    @Inject
    public DecidingPresenter() {}

    @NonNull
    @Override
    protected DecisionStrategy getDefaultDecisionStrategy() {
        return defaultDecisionStrategy;
    }

    @Inject
    DefaultDecisionStrategy defaultDecisionStrategy;

    @Override
    protected Collection<? extends DecisionStrategy> getDecisionStrategies(){
        return decisionStrategies;
    }

}
