/*
 * Lists the watched tournaments alongside a fixed set of sports for a sport picker. initialize
 * shows progress and runs the interactor without setting a parameter. onNext passes getSports and
 * the tournaments to the view, onCompleted stops progress, and errors are shown as a toast through
 * the base class. onStop unsubscribes the interactor.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.tour.GetWatchedTourInteractor;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.StatSelectSportView;

import rx.Subscriber;

@FragmentScope
public class StatSelectSportPresenter extends Presenter<StatSelectSportView, MainRouter> {
	@Inject
	@Named("getWatchedTourInteractor")
	GetWatchedTourInteractor getWatchedToursInteractor;

	@Inject
	public StatSelectSportPresenter() {
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {
		getWatchedToursInteractor.unsubscribe();
	}

	@Override
	public void initialize() {
		view.startProgress();
		getWatchedToursInteractor.execute(new Subscriber<List<Tournament>>() {
			@Override
			public void onCompleted() {
				view.stopProgress();
			}

			@Override
			public void onError(Throwable e) {
				handleErrorAsToast(e);
			}

			@Override
			public void onNext(List<Tournament> tournaments) {
				view.inflate(getSports(), tournaments);
			}
		});
	}

	/**
	 * Returns the same three sports in this order on every call. Arrays.asList gives a fixed-size
	 * list, so adding or removing entries throws UnsupportedOperationException.
	 */
	List<Sport> getSports() {
		return Arrays.asList(Sport.FOOTBALL, Sport.HOCKEY, Sport.BASKETBALL);
	}
}
