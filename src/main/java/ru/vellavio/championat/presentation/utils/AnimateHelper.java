/*
 * Fades a single view in or out and tracks whether it is shown. showView and hideView act only
 * when the state differs and no animation is running. The inAnimation flag is set when a fade
 * starts and cleared in its end callback, and viewShown changes only when the fade finishes. As a
 * result, calls made during an animation are dropped, not queued.
 */
package ru.vellavio.championat.presentation.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimateHelper {
    private final View view;
    private boolean viewShown;
    private boolean inAnimation = false;
    /**
     * Duration in milliseconds, as passed to the view's property animator.
     */
    private final int DEFAULT_DURATION = 200;

    public AnimateHelper(View view, boolean viewShown) {
        this.view = view;
        this.viewShown = viewShown;
    }

    public void showView(int duration) {
        if (!viewShown && !inAnimation) {
            animateShowView(true, duration, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    viewShown = true;
                }
            });
        }
    }

    public void showView() {
        showView(DEFAULT_DURATION);
    }

    public void hideView() {
        hideView(DEFAULT_DURATION);
    }

    public void hideView(int duration) {
        if (viewShown && !inAnimation) {
            animateShowView(false, duration, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    viewShown = false;
                }
            });
        }
    }

    public boolean isViewShown() {
        return viewShown;
    }

    private void animateShowView(boolean show, int duration, final AnimatorListenerAdapter listener) {
        inAnimation = true;
        if (show) {
            // The view is made visible at zero alpha first, so it fades in from transparent even
            // if it was gone.
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0);
            view.animate().alpha(1).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(animation);
                    inAnimation = false;
                }
            });
        } else {
            view.animate().alpha(0).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view is set GONE only after the fade ends, so it stays visible while
                    // fading out.
                    view.setVisibility(View.GONE);
                    listener.onAnimationEnd(animation);
                    inAnimation = false;
                }
            });
        }
    }
}
