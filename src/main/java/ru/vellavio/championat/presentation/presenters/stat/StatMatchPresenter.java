/*
 * Loads a tour's match calendar in two halves through a single interactor. onStart reads the tour
 * reference from the view. initialize requests future matches and sorts them with
 * Utils.matchComparator, while loadPastCalendar requests past matches and sorts them with the
 * reversed comparator. Both paths show progress, pass the sorted list to the matching view method,
 * and on completion stop progress and hide the information layout. onStop unsubscribes the shared
 * interactor.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.stat.GetStatMatchInteractor;
import ru.vellavio.championat.domain.model.match.TeamMatch;
import ru.vellavio.championat.domain.model.stat.CalendarStatFilter;
import ru.vellavio.championat.domain.model.tour.TourRef;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.utils.Utils;
import ru.vellavio.championat.presentation.views.interfaces.StatCalendarView;

import rx.Subscriber;

@FragmentScope
public class StatMatchPresenter extends Presenter<StatCalendarView, MainRouter> {
	@Inject
	@Named("getStatMatchInteractorNew")
	GetStatMatchInteractor getStatMatchInteractor;

	/**
	 * Read from the view in onStart. initialize and loadPastCalendar put it into their filters, so
	 * calling either of them before onStart builds the filter with null.
	 */
	private TourRef tourRef;

	@Inject
	public StatMatchPresenter() {
	}

	@Override
	public void onStart() {
		tourRef = getView().getTourRef();
	}

	@Override
	public void onStop() {
		getStatMatchInteractor.unsubscribe();
	}

	@Override
	public void initialize() {
		// The parameter is replaced before each execute because the same interactor serves both
		// the future and the past request.
		getStatMatchInteractor.updateParameter(CalendarStatFilter.future(tourRef));
		view.startProgress();
		getStatMatchInteractor.execute(new Subscriber<List<TeamMatch>>() {
			@Override
			public void onCompleted() {
				view.stopProgress();
				view.hideLayoutWithInformation();
			}

			@Override
			public void onError(Throwable throwable) {
				handleError(throwable);
			}

			@Override
			public void onNext(List<TeamMatch> matches) {
				// Sorts in place the list emitted by the interactor before the view gets it.
				Collections.sort(matches, Utils.matchComparator);
				view.inflateFeatureCalendar(matches);
			}
		});
	}

	public void loadPastCalendar() {
		getStatMatchInteractor.updateParameter(CalendarStatFilter.past(tourRef));
		view.startProgress();
		getStatMatchInteractor.execute(new Subscriber<List<TeamMatch>>() {
			@Override
			public void onCompleted() {
				view.stopProgress();
				view.hideLayoutWithInformation();
			}

			@Override
			public void onError(Throwable throwable) {
				handleError(throwable);
			}

			@Override
			public void onNext(List<TeamMatch> matches) {
				// Past matches use the reverse of the order used for future ones.
				Collections.sort(matches, Utils.matchComparatorReversed);
				view.inflatePastCalendar(matches);
			}
		});
	}
}
