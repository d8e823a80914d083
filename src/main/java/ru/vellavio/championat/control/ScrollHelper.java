/*
 * Drives a floating label that follows a scroll position and shows a time string, fading it in on
 * show() and out about a second after hide(). The two flags are shared between the animation
 * listeners, the delayed hide task and the public methods: isVisible becomes true only when
 * fade-in finishes and false when fade-out starts, and preventHiding keeps the label up while
 * scrolling continues. A hide() that arrives during fade-in is honoured when the fade-in ends.
 */
package ru.vellavio.championat.control;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.vellavio.championat.R;

public class ScrollHelper {

    private final TextView scroller;
    private boolean isVisible;
    private boolean preventHiding;
    private Animation fadeOutAnim;
    private Animation fadeInAnim;

    public ScrollHelper(TextView scroll) {
        scroller = scroll;

        isVisible = false;
        preventHiding = false;
        fadeInAnim = AnimationUtils.loadAnimation(scroller.getContext(), R.anim.fade_in);
        fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                scroller.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If hide() ran while this fade-in was playing it cleared preventHiding, so the
                // fade-out is started here instead of being lost.
                isVisible = true;
                scroller.setVisibility(View.VISIBLE);
                if (!preventHiding) {
                    hide();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fadeOutAnim = AnimationUtils.loadAnimation(scroller.getContext(), R.anim.fade_out);
        // Overrides the resource's duration, giving a one-second fade-out.
        fadeOutAnim.setDuration(1000);
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isVisible = false;
                preventHiding = false;
                scroller.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scroller.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    public void update(int y, String time) {
        // An empty time string keeps the previous text, so the label is repositioned without being
        // blanked.
        if (time.length() > 0) {
            scroller.setText(time);
        }
        // From API 11 the label is moved with setY; older versions shift it by its top margin
        // instead, which needs the label to have RelativeLayout parameters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            scroller.setY(y);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scroller.getLayoutParams();
            lp.topMargin = y;
            scroller.setLayoutParams(lp);
        }
    }

    public void hide() {
        preventHiding = false;
        // While the label is not yet fully visible nothing is scheduled; the fade-in listener
        // calls hide() again once it ends.
        if (isVisible) {
            // fade out after a second unless show() was called meanwhile
            scroller.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again after the delay so that a show() during that second cancels
                    // the fade-out.
                    if (!preventHiding) {
                        scroller.startAnimation(fadeOutAnim);
                    }
                }
            }, 1000);
        }
    }

    public void show() {
        // A label with empty text is never faded in.
        if (scroller.getText() != null && scroller.getText().length() == 0) {
            return;
        }
        preventHiding = true;
        if (!isVisible) {
            scroller.startAnimation(fadeInAnim);
        }
    }
}
