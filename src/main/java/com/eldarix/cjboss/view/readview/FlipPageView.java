/*
 * Overrides ReadPageView's drawTurn to paint one frame of a sliding turn. The frame beneath is
 * drawn in place, and the frame on top is drawn shifted left by an offset. The offset grows with
 * progress going forward and shrinks going back. A narrow shadow follows at the top page's right
 * edge.
 */
package com.eldarix.cjboss.view.readview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.eldarix.cjboss.bean.BookMixAToc;

import java.util.List;

/**
 * Turns pages by sliding: the page read slides off to the left over the next one, and going back
 * the previous page slides in from the left. A thin shadow marks the sliding page's edge.
 */
public class FlipPageView extends ReadPageView {

    private final Paint shadowPaint = new Paint();

    public FlipPageView(Context context, String bookId,
                        List<BookMixAToc.mixToc.Chapters> chapterList,
                        ReadPageListener listener, boolean showAd) {
        super(context, bookId, chapterList, listener, showAd);
        shadowPaint.setColor(0x40000000);
    }

    @Override
    protected void drawTurn(Canvas canvas, Frame from, Frame to, float progress,
                            boolean forward) {
        Frame under = forward ? to : from;
        Frame over = forward ? from : to;
        // The sliding page's offset: it leaves to the left going forward and comes back going
        // back.
        float offset = -getWidth() * (forward ? progress : 1 - progress);
        drawPage(canvas, under);
        // save, translate and restore shift only the top page, so the shadow is drawn in the
        // view's own coordinates.
        canvas.save();
        canvas.translate(offset, 0);
        drawPage(canvas, over);
        canvas.restore();
        // The top page's right edge after the shift; the 4dp shadow falls on the page beneath.
        float edge = getWidth() + offset;
        canvas.drawRect(edge, 0, edge + 4 * getResources().getDisplayMetrics().density,
                getHeight(), shadowPaint);
    }
}
