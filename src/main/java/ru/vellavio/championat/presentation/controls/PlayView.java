/*
 * Pulsing play button: a circle image with a shadow image drawn over it, both centered, scale up
 * to 1.2 and back forever while the shadow fades in and out. One AnimatorSet drives both. It is
 * started from the first global layout, from every layout pass and from attachment, each time
 * through startAnimation's delayed check, and it is cancelled on detach.
 */
package ru.vellavio.championat.presentation.controls;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.utils.Utils;

public class PlayView extends FrameLayout {
    public AnimatorSet animatorSet;

    public PlayView(Context context) {
        super(context);
        initAnimations();
    }


    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations();
    }

    public PlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimations();
    }

    public final void initAnimations() {
        ImageView circle = new ImageView(getContext());
        ImageView shadow = new ImageView(getContext());

        circle.setImageResource(R.drawable.play_circle);
        shadow.setImageResource(R.drawable.play_circle_shadow);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;

        addView(circle, lp);
        addView(shadow, lp);

        float scale = 1.2f;

        // The shadow fades from transparent to opaque; the single-value scale holders animate from
        // the current scale, 1, to 1.2.
        PropertyValuesHolder shadowAlpha = PropertyValuesHolder.ofFloat(ImageView.ALPHA, 0, 1);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(ImageView.SCALE_X, scale);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(ImageView.SCALE_Y, scale);

        ObjectAnimator shadowAnimator = ObjectAnimator.ofPropertyValuesHolder(shadow, shadowAlpha, scaleX, scaleY);
        // REVERSE with INFINITE repeats makes each cycle grow and then shrink, so the pulse never
        // jumps back to its starting size.
        shadowAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        shadowAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator circleAnimator = ObjectAnimator.ofPropertyValuesHolder(circle, scaleX, scaleY);
        circleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        circleAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        animatorSet = new AnimatorSet();
        // The set's duration and interpolator override those of both child animators, so each
        // half-cycle lasts 2000 ms.
        animatorSet.setDuration(2000);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(shadowAnimator, circleAnimator);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isAnimating()) {
                    startAnimation();
                }

                // The listener removes itself after its first call, so later starts rely on
                // onLayout and onAttachedToWindow.
                Utils.removeGlobalViewTreeListener(this, PlayView.this);
            }
        });
    }

    public boolean isAnimating() {
        return animatorSet.isRunning();
    }

    /**
     * Several triggers may post within the 200 ms delay; the recheck inside run starts the set
     * only once, and skips it when the view has no window token, that is, when it is detached.
     */
    public void startAnimation() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!animatorSet.isRunning() && getWindowToken() != null) {
                    animatorSet.start();
                }
            }
        }, 200);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!isAnimating()) {
            startAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isAnimating()) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the infinite animators once the view leaves the window; a later attach
        // starts them again.
        animatorSet.cancel();
        super.onDetachedFromWindow();
    }
}
