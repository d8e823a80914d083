/*
 * Switches the match screen among four tab fragments in one transaction and remembers the chosen
 * tab. For each tab except NOTHING, it waits 300 ms after committing and then passes the fragment
 * the current FullMatchVO from the DataDeliverer. The lineup and broadcast navigation methods
 * forward to their fragments whether or not those tabs are shown.
 */
package ru.vellavio.championat.control;

import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.vo.FullMatchVO;
import ru.vellavio.championat.fragments.MatchLineUpFragment;
import ru.vellavio.championat.fragments.MatchPartFragment;
import ru.vellavio.championat.fragments.MatchTransFragment;

public class TabSwitchHelper {

    public interface DataDeliverer {
        FullMatchVO getData();
    }

    private FragmentManager fm;
    private DataDeliverer deliverer;
    private MatchPartFragment astat;
    private MatchPartFragment about;
    private MatchLineUpFragment lineUp;
    private MatchTransFragment trans;
    /**
     * Set at the start of every setMode call, even when the commit below fails.
     */
    private TabMode current;

    public TabSwitchHelper(DataDeliverer aDeliverer, FragmentManager aFm, MatchPartFragment aAstat, MatchPartFragment aAbout, MatchLineUpFragment aLineUp, MatchTransFragment aTrans) {
        deliverer = aDeliverer;
        fm = aFm;
        astat = aAstat;
        about = aAbout;
        lineUp = aLineUp;
        trans = aTrans;
    }

    public void setMode(TabMode aMode) {
        setMode(aMode, true);
    }

    public void setMode(TabMode aMode, boolean animated) {
        current = aMode;
        MatchPartFragment fr = null;
        FragmentTransaction ft = fm.beginTransaction();
        if (animated) ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        switch (aMode) {
            case ASTAT:
                ft.show(astat);
                ft.hide(about);
                ft.hide(lineUp);
                ft.hide(trans);
                fr = astat;
                break;
            case ABOUT:
                ft.hide(astat);
                ft.show(about);
                ft.hide(lineUp);
                ft.hide(trans);
                fr = about;
                break;
            case LINEUP:
                ft.hide(astat);
                ft.hide(about);
                ft.show(lineUp);
                ft.hide(trans);
                fr = lineUp;
                break;
            case TRANS:
                ft.hide(astat);
                ft.hide(about);
                ft.hide(lineUp);
                ft.show(trans);
                fr = trans;
                break;
            // All four fragments are hidden and fr stays null, so no data is delivered.
            case NOTHING:
                ft.hide(astat);
                ft.hide(about);
                ft.hide(lineUp);
                ft.hide(trans);
                fr = null;
                break;
        }
        // Any exception from commit is swallowed, and data is still scheduled for the chosen
        // fragment.
        try {
            ft.commit();
        } catch (Exception e) {
        }
        if (fr != null) {
            final MatchPartFragment rfr = fr;
            // The delayed task fetches the data when it runs, so it delivers whatever the
            // deliverer holds 300 ms after the switch.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (deliverer != null)
                        rfr.showData(deliverer.getData(), true);
                }
            }, 300);
        }
    }

    /**
     * Returns null until setMode has been called once.
     */
    public TabMode getCurrent(){
        return current;
    }

    /**
     * These four methods forward straight to the lineup or broadcast fragment and do not change
     * current.
     */
    public void goLeftTeam(){
        lineUp.goLeftTeam();
    }

    public void goRightTeam(){
        lineUp.goRightTeam();
    }

    public void goTextTrans(){
        trans.goTextTrans();
    }

    public void goVideoTrans(){
        trans.goVideoTrans();
    }
}
