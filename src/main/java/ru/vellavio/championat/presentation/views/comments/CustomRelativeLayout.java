/*
 * A RelativeLayout that claims every touch for itself. onInterceptTouchEvent always returns true,
 * so child views never receive touch events and all gestures go to this layout's own onTouchEvent.
 */
package ru.vellavio.championat.presentation.views.comments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CustomRelativeLayout  extends RelativeLayout {

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true also takes over a gesture already sent to a child, which then receives
        // ACTION_CANCEL.
        return true;
    }
}
