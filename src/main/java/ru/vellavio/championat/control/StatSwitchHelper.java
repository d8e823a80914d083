/*
 * Switches the statistics screen among its calendar, table and players fragments in one fragment
 * transaction, showing the chosen one and hiding the other two. After committing, it waits 300 ms
 * and then hands the chosen fragment the current TourVO pulled from the DataDeliverer, so the
 * fragment always gets the latest data instead of a copy taken at switch time. cancelTask passes
 * cancellation to all three fragments.
 */
package ru.vellavio.championat.control;

import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.vo.TourVO;
import ru.vellavio.championat.fragments.StatPartFragment;

public class StatSwitchHelper {

    public interface DataDeliverer {
        TourVO getData();
    }

    private FragmentManager fm;
    private StatPartFragment calendar;
    private StatPartFragment table;
    private StatPartFragment players;
    private DataDeliverer deliverer;

    public StatSwitchHelper(DataDeliverer aDeliverer, FragmentManager aFm, StatPartFragment aCalendar, StatPartFragment aTable, StatPartFragment aPlayers) {
        fm = aFm;
        deliverer = aDeliverer;
        calendar = aCalendar;
        table = aTable;
        players = aPlayers;
    }

    /**
     * Defaults to the slide animation.
     */
    public void setMode(StatMode aMode) {
        setMode(aMode, true);
    }

    public void setMode(StatMode aMode, boolean animated) {
        StatPartFragment fr = null;
        FragmentTransaction ft = fm.beginTransaction();
        // Without the flag the switch happens with no animation, for example when restoring a
        // mode.
        if (animated) ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        switch (aMode) {
            case CALENDAR:
                ft.show(calendar);
                ft.hide(table);
                ft.hide(players);
                fr = calendar;
                break;
            case TABLE:
                ft.hide(calendar);
                ft.show(table);
                ft.hide(players);
                fr = table;
                break;
            case PLAYERS:
                ft.hide(calendar);
                ft.hide(table);
                ft.show(players);
                fr = players;
                break;
        }
        ft.commit();
        if (fr != null) {
            final StatPartFragment rfr = fr;
            // The Handler is bound to the calling thread's Looper; the 300 ms delay gives the
            // transaction and its slide time to run before data is pushed, and the deliverer is
            // queried only when the task runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (deliverer != null)
                        rfr.showData(deliverer.getData());
                }
            }, 300);
        }
    }

    public void cancelTask() {
        calendar.cancelTask();
        table.cancelTask();
        players.cancelTask();
    }
}
