/*
 * Declares the composition hook: subclasses return a new interactor whose result stream passes
 * through an Rx transformer.
 */
package ru.vellavio.championat.domain.interactor;

import rx.Observable;

public abstract class BaseInteractor<ResultType, ParameterType> {

    public abstract <NewResultType> BaseInteractor<NewResultType, ParameterType> compose(Observable.Transformer<ResultType, NewResultType> transformer);
}
