/*
 * Coordinator behavior that slides its child down out of view and back by animating translationY.
 * show, hide and onDirectionChanged share the hidden flag and one lazily created animator. A fling
 * reveals the child when the scrolled target, or a dependent scrolling view named by a layout
 * attribute, is at its bottom; otherwise the fling type goes to onDirectionChanged. After the
 * first layout, scroll listeners on that dependent view also reveal the child whenever it reaches
 * the bottom.
 */
package ru.vellavio.championat.presentation.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.widget.NestedScrollView;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.StyleableAttrs;
import unnamed.ViewUtils;

public class BottomViewBehavior<V extends View> extends VerticalScrollingBehavior<V> {
    public static final Interpolator interpolator = new LinearOutSlowInInterpolator();
    public ViewPropertyAnimatorCompat animator;
    /**
     * Resource id of the dependent scrolling view, read from the first styled attribute; it is -1
     * when absent, and onLayoutChild treats 0 the same way.
     */
    public int dependentViewId;
    public boolean hidden = false;
    /**
     * Keeps the global layout listener to a single registration per behavior, since layout runs
     * repeatedly.
     */
    public boolean listenerAdded = false;

    public BottomViewBehavior() {
    }

    public BottomViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.BottomViewBehavior_Params);
        dependentViewId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, final V child, int layoutDirection) {

        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        if (!listenerAdded && dependentViewId != -1 && dependentViewId != 0) {
            listenerAdded = true;
            // The dependent view is looked up only after a layout pass, and the listener removes
            // itself first so the scroll listener is attached a single time.
            child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewUtils.removeOnGlobalLayoutListener(this, child);
                    View v = parent.findViewById(dependentViewId);
                    if (v instanceof ViewGroup) {
                        setScrollListener((ViewGroup) v, child);
                    }
                }
            });
        }

        return handled;
    }

    @Override
    public void onDirectionPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {

    }

    @Override
    public boolean onDirectionFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, int type) {
        // findViewById may return null here; isAtBottom then yields false for it.
        boolean succes = isAtBottom(target) || ((dependentViewId != -1) && isAtBottom(coordinatorLayout.findViewById(dependentViewId)));
        if (succes) {
            show(child);
        } else {
            onDirectionChanged(child, type);
        }
        return true;
    }

    @Override
    public void onVerticalScroll(CoordinatorLayout coordinatorLayout, V child, int scrollState, int directioN, final int direction) {

    }

    public final void onDirectionChanged(V child, int direction) {
        if (direction == -1 && hidden) {
            show(child);
        } else if (direction == 1 && !hidden) {
            hide(child);
        }
    }

    public final void show(V child) {
        hidden = false;
        animateTranslation(child, 0);
    }

    public final void hide(V child) {
        hidden = true;
        // Translating by the child's own height moves it fully below its laid-out position.
        animateTranslation(child, child.getHeight());
    }

    public final void animateTranslation(V child, int translationY) {
        prepareAnimator(child);
        animator.translationY(translationY)
                .start();
    }

    /**
     * The animator is bound to the first child passed in; later calls cancel a running animation
     * so the new translation starts from wherever the previous one stopped.
     */
    public final void prepareAnimator(V child) {
        if (animator == null) {
            animator = ViewCompat.animate(child);
            animator.setDuration(500);
            animator.setInterpolator(interpolator);
        } else {
            animator.cancel();
        }
    }

    public final boolean isAtBottom(View target) {
        if (target instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) target;
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                int visibleItemCount = llm.getChildCount();
                int totalItemCount = llm.getItemCount();

                // Counts the end as reached with one item of slack; e.g. 10 items, first visible
                // 6, 3 visible: 3 + 6 + 1 = 10 >= 10 gives true.
                boolean isLastItem = (visibleItemCount + llm.findFirstVisibleItemPosition() + 1 >= totalItemCount);

                return isLastItem;
            }
        } else if (target instanceof NestedScrollView) {
            NestedScrollView nsv = (NestedScrollView) target;
            int diff = (nsv.computeVerticalScrollRange() - nsv.computeVerticalScrollExtent());
            // Range minus extent is the largest scroll offset, so being within 1 pixel of it
            // counts as the bottom; e.g. range 2000, extent 800, offset 1199 gives 1200 <= 1200.
            return diff <= (nsv.computeVerticalScrollOffset() + 1);
        }

        // Other views, including RecyclerViews without a LinearLayoutManager, are judged by
        // whether they can scroll upward; null gives false.
        return target != null && ViewCompat.canScrollVertically(target, -1);
    }

    public final void setScrollListener(ViewGroup view, final V child) {
        // Only RecyclerView and NestedScrollView get a listener; other view groups get none. The
        // NestedScrollView setter replaces any listener already set there.
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (isAtBottom(recyclerView)) {
                        show(child);
                    }
                }
            });
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (isAtBottom(v)) {
                        show(child);
                    }
                }
            });
        }
    }
}
