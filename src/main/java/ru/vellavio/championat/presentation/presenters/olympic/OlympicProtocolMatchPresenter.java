/*
 * Loads one match's olympic protocol, orders its results by position and hands the protocol to the
 * view. initialize starts progress, asks the view for its match reference, passes it to the
 * interactor and subscribes. onNext sorts the results and sends the protocol to the view.
 * onCompleted hides the information layout and stops progress, and errors go to the base class
 * handler. onStop unsubscribes the interactor, which is the only resource the class holds.
 */
package ru.vellavio.championat.presentation.presenters.olympic;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import ru.vellavio.championat.domain.interactor.olympic.GetMatchOlympicProtocolInteractor;
import ru.vellavio.championat.domain.model.olympic.OlympicMatchProtocol;
import ru.vellavio.championat.domain.model.olympic.OlympicResult;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;

import rx.Subscriber;

@FragmentScope
public class OlympicProtocolMatchPresenter extends Presenter<OlympicProtocolMatchView, MainRouter> {
	/**
	 * Filled by member injection after construction, so it is still null inside the constructor.
	 */
	@Inject
	GetMatchOlympicProtocolInteractor getMatchOlympicProtocolInteractor;

	@Inject
	public OlympicProtocolMatchPresenter() {
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {
		getMatchOlympicProtocolInteractor.unsubscribe();
	}

	@Override
	public void initialize() {

		view.startProgress();

		// The parameter is set before execute so that the request is built for the match this view
		// shows.
		getMatchOlympicProtocolInteractor.updateParameter(getView().getMatchRef());
		getMatchOlympicProtocolInteractor.execute(new Subscriber<OlympicMatchProtocol>() {

			@Override
			public void onCompleted() {
				view.hideLayoutWithInformation();
				getView().stopProgress();
			}

			@Override
			public void onError(Throwable throwable) {
				handleError(throwable);
			}

			@Override
			public void onNext(OlympicMatchProtocol match) {

				final List<OlympicResult> olympicResults = match.getResultList();

				// Sorts in place with non-zero positions ascending and zero positions last, where
				// zeros tie with each other. For example, positions 3, 0, 1 come out as 1, 3, 0.
				// The view is then handed match, not this local list.
				Collections.sort(olympicResults, new Comparator<OlympicResult>() {
					public int compare(OlympicResult o1, OlympicResult o2) {
						//sort basing on position
						//позиция может быть нулевой -> проверяем позицию не ноль
						//если позиция первого ноль -> он больше
						return (o1.getPosition() == 0) ? ((o2.getPosition() == 0) ? 0 : 1) : (o2.getPosition() == 0) ? -1 : (o1.getPosition() <= o2.getPosition()) ? ((o1.getPosition() == o2.getPosition()) ? 0 : -1) : 1;
					}
				});

				getView().inflateData(match);
			}
		});
	}
}
