/*
 * Shifts the first child with translationY while the view sits at an end and the finger keeps
 * pulling outward, and consumes those moves itself. Other moves, and every down, up and cancel,
 * still go to ScrollView's own handling. On up or cancel the shift animates back to zero over 200
 * ms. lastY, the only state, holds the previous touch y so each move's delta can be measured.
 */
package com.eldarix.cjboss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose content can be pulled past either end by half the drag, and springs back
 * when the finger lifts.
 */
public class ReboundScrollView extends ScrollView {

    private float lastY;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // lastY must be set on down, or the first move's delta would be measured from
                    // the previous gesture.
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - lastY;
                    lastY = ev.getY();
                    // canScrollVertically(-1) is false when there is no room upward, that is, at
                    // the top.
                    boolean atTop = !canScrollVertically(-1);
                    boolean atBottom = !canScrollVertically(1);
                    float shift = content.getTranslationY();
                    // Once the content is shifted, every move changes the shift in either
                    // direction until it is back at rest.
                    if (shift != 0 || (atTop && dy > 0) || (atBottom && dy < 0)) {
                        // Half the finger's travel: pulling 40px down at the top moves the content
                        // 20px.
                        float next = shift + dy / 2;
                        // A pull that is pushed back stops at the rest position.
                        content.setTranslationY(shift * next < 0 ? 0 : next);
                        // Returning true keeps ScrollView from also scrolling during the pull.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (content.getTranslationY() != 0) {
                        content.animate().translationY(0).setDuration(200).start();
                    }
                    break;
                default:
                    break;
            }
        }
        // ScrollView still gets these events, so it keeps tracking the gesture.
        return super.onTouchEvent(ev);
    }
}
