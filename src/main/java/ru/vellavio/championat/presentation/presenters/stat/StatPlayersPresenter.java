/*
 * Drives a player statistics screen in two steps. setTour stores the tour. initialize loads the
 * stat headers for that tour and passes them to the view, and getStatPlayers loads the players for
 * one header's type and returns them to the view paired with that header. Each request shows
 * progress, stops it on completion and sends errors to the base handler. onStop unsubscribes both
 * interactors.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.stat.GetStatHeadersInteractor;
import ru.vellavio.championat.domain.interactor.stat.GetStatPlayersInteractor;
import ru.vellavio.championat.domain.model.stat.StatHeader;
import ru.vellavio.championat.domain.model.stat.StatPlayersFilter;
import ru.vellavio.championat.domain.model.stat.StatPlayersVO;
import ru.vellavio.championat.domain.model.tour.TourRef;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.StatPlayersView;

import rx.Subscriber;

@FragmentScope
public class StatPlayersPresenter extends Presenter<StatPlayersView, MainRouter> {
	@Inject
	@Named("getStatPlayersInteractor")
	GetStatPlayersInteractor getStatPlayersInteractor;
	@Inject
	@Named("getStatHeadersInteractor")
	GetStatHeadersInteractor getStatHeadersInteractor;
	/**
	 * Must be set through setTour before initialize or getStatPlayers; otherwise both requests are
	 * built with a null tour.
	 */
	private TourRef tour;

	@Inject
	public StatPlayersPresenter() {
	}

	public void setTour(final TourRef tour) {
		this.tour = tour;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {
		getStatPlayersInteractor.unsubscribe();
		getStatHeadersInteractor.unsubscribe();
	}

	@Override
	public void initialize() {
		// The headers request takes the tour itself as its parameter, while the players request
		// wraps it in a filter.
		getStatHeadersInteractor.updateParameter(tour);
		view.startProgress();
		getStatHeadersInteractor.execute(new Subscriber<List<StatHeader>>() {
			@Override
			public void onCompleted() {
				view.stopProgress();
			}

			@Override
			public void onError(Throwable e) {
				handleError(e);
			}

			@Override
			public void onNext(List<StatHeader> statHeaders) {
				view.inflateHeaders(statHeaders);
			}
		});
	}

	public void getStatPlayers(final StatHeader statHeader) {
		view.startProgress();
		// statHeader must not be null, because getType is read from it here. The filter pairs the
		// stored tour with that header's type, so each header selects its own player list.
		getStatPlayersInteractor.updateParameter(new StatPlayersFilter(tour, statHeader.getType()));
		getStatPlayersInteractor.execute(new Subscriber<List<StatPlayersVO>>() {
			@Override
			public void onCompleted() {
				view.stopProgress();
			}

			@Override
			public void onError(Throwable e) {
				handleError(e);
			}

			@Override
			public void onNext(List<StatPlayersVO> playersVOs) {
				// The header comes from the method argument, so the view learns which header these
				// players belong to even when several requests are made.
				view.inflatePlayersForHeader(statHeader, playersVOs);
			}
		});
	}
}
