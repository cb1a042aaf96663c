/*
 * Reserves space after each row that qualifies through getItemOffsets and paints a rectangle of
 * that size in the gap in onDraw. Both use hasLine, so the space and the paint always agree. The
 * line is one dp thick, rounded and never under one pixel, and spans the list's width or height
 * inside its padding.
 */
package com.eldarix.cjboss.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eldarix.cjboss.R;

/**
 * A thin line after each row of a list (below it in a vertical list, right of it in a horizontal
 * one); after the last row too when drawLast is set.
 */
public class SupportDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int orientation;
    private final boolean drawLast;

    public SupportDividerItemDecoration(Context context, int orientation, boolean drawLast) {
        paint.setColor(ContextCompat.getColor(context, R.color.divider));
        // Density 2.75 gives 3px and 0.75 rounds to 1; max keeps a density under 0.5 from giving
        // 0.
        size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        this.orientation = orientation;
        this.drawLast = drawLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasLine(view, parent)) {
            return;
        }
        // Any orientation other than VERTICAL is laid out as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so rows off screen cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The rectangle starts at the child's bottom edge, in the space reserved by
                // getItemOffsets.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    private boolean hasLine(View child, RecyclerView parent) {
        // The last position is itemCount - 1: with 5 items, positions 0..3 get a line and 4 gets
        // one only when drawLast is set.
        return drawLast || parent.getChildAdapterPosition(child) < parent.getAdapter().getItemCount() - 1;
    }
}
