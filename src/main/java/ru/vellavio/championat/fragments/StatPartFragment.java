/*
 * Base for list fragments that show statistics for a tour; every display request ends in the
 * abstract showData(TourVO, boolean).
 */
package ru.vellavio.championat.fragments;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import ru.vellavio.championat.control.BarMode;
import ru.vellavio.championat.data.vo.TourVO;
import ru.vellavio.championat.fragments.dialog.NoInetDialogFragment;

public abstract class StatPartFragment extends Fragment {

	protected LayoutInflater inflater;
	protected TextView empty;
	protected ListView list;
	protected TourVO tour;

	abstract public void cancelTask();

	abstract public void showData(TourVO tour, boolean force);

	
	/**
	 * Opens the no-connection dialog; its button retries with a forced reload of the stored tour.
	 */
	public void showWarning() {
		NoInetDialogFragment.create(getFragmentManager(), BarMode.ACT_STAT,
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						showData(true);
					}
				});
	}

	/**
	 * Reuses the tour field, so it can pass null until a tour is stored.
	 */
	public void showData(boolean force) {
		showData(tour, force);
	}

	public void showData(TourVO tour) {
		// Passes false, so the data is shown without forcing a reload.
		showData(tour, false);
	}
}
