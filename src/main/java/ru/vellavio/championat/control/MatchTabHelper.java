/*
 * Manages four toggle tabs of a match screen, the divider beside them and their shared
 * LinearLayout parent. The go methods check exactly one tab and uncheck the other three. The hide
 * and show methods change one tab's visibility and then call checkVisible. checkVisible sets the
 * parent's weight sum to the number of tabs not GONE, and it hides the whole row and the divider
 * when one tab or none remains.
 */
package ru.vellavio.championat.control;

import android.graphics.Point;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

public class MatchTabHelper {
    /**
     * Tab indexes reported as the y of countVisible's result; ALL is the tab count that x starts
     * from.
     */
    public static final int T_ASTAT = 0;
    public static final int T_ABOUT = 1;
    public static final int T_LINEUP = 2;
    public static final int T_TRANS = 3;
    private static final int ALL = 4;

    private View divider;
    private ToggleButton astat;
    private ToggleButton about;
    private ToggleButton lineUp;
    private ToggleButton trans;

    public MatchTabHelper(View divider, ToggleButton astat, ToggleButton about, ToggleButton lineUp, ToggleButton trans) {
        this.divider = divider;
        this.astat = astat;
        this.about = about;
        this.lineUp = lineUp;
        this.trans = trans;
    }

    /**
     * Checks only the astat tab. None of the go methods changes visibility, so a hidden tab can
     * still end up checked.
     */
    public void goAstat() {
        astat.setChecked(true);
        about.setChecked(false);
        lineUp.setChecked(false);
        trans.setChecked(false);
    }

    public void goAbout() {
        astat.setChecked(false);
        about.setChecked(true);
        lineUp.setChecked(false);
        trans.setChecked(false);
    }

    public void goLineUp() {
        astat.setChecked(false);
        about.setChecked(false);
        lineUp.setChecked(true);
        trans.setChecked(false);
    }

    public void goTrans() {
        astat.setChecked(false);
        about.setChecked(false);
        lineUp.setChecked(false);
        trans.setChecked(true);
    }

    public void hideAstat() {
        astat.setVisibility(View.GONE);
        checkVisible();
    }

    public void hideAbout() {
        about.setVisibility(View.GONE);
        checkVisible();
    }

    public void hideLineUp() {
        lineUp.setVisibility(View.GONE);
        checkVisible();
    }

    public void hideTrans() {
        trans.setVisibility(View.GONE);
        checkVisible();
    }

    public void showTrans() {
        trans.setVisibility(View.VISIBLE);
        checkVisible();
    }

    /**
     * x counts the tabs not GONE. y ends as the lowest index among visible tabs, because the
     * checks run from trans down to astat and each visible tab overwrites y. Example: with astat
     * and about gone, x is 2 and y is T_LINEUP. With every tab gone, x is 0 and y keeps its start
     * value 0, the same as T_ASTAT.
     */
    public Point countVisible() {
        Point p = new Point(ALL, 0);
        if (trans.getVisibility() == View.GONE) {
            p.x--;
        } else {
            p.y = T_TRANS;
        }
        if (lineUp.getVisibility() == View.GONE) {
            p.x--;
        } else {
            p.y = T_LINEUP;
        }
        if (about.getVisibility() == View.GONE) {
            p.x--;
        } else {
            p.y = T_ABOUT;
        }
        if (astat.getVisibility() == View.GONE) {
            p.x--;
        } else {
            p.y = T_ASTAT;
        }
        return p;
    }

    private void checkVisible() {
        // The cast throws ClassCastException if lineUp's parent is not a LinearLayout.
        LinearLayout parent = (LinearLayout) lineUp.getParent();
        int vis = countVisible().x;
        // The weight sum follows the visible count, for example 3 after one of the four tabs is
        // hidden.
        parent.setWeightSum(vis);
        // With one tab or none left, the row and the divider are hidden. A later showTrans that
        // brings the count back to two shows both again.
        if (vis <= 1) {

            parent.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            parent.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }
}
