/*
 * Decides per gesture whether the refresh layout may take it. A move that first goes past the
 * touch slop more sideways than down marks the gesture horizontal, and from then on interception
 * is declined so the child keeps the events; all other events go to SwipeRefreshLayout as usual.
 */
package com.galtadex.huanghk.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves horizontal drags to its children (a banner's ViewPager).
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontalDrag;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                // With a slop of 16, dx 20 and dy 5 turns horizontal, while dx 20 and dy 30 stays
                // with the refresh layout.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    horizontalDrag = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
