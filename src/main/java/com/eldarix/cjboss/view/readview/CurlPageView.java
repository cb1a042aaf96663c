/*
 * Overrides ReadPageView's drawTurn to paint one frame of a folding turn. The page beneath is
 * drawn whole, and the page on top is clipped to the left of the fold line. Then a strip for the
 * back of the paper and a fading shadow are painted right of the fold. progress places the fold
 * line, and forward picks which frame is on top.
 */
package com.eldarix.cjboss.view.readview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.eldarix.cjboss.bean.BookMixAToc;

import java.util.List;

/**
 * Turns pages by folding: a vertical fold line sweeps from the right edge to the left. Left of
 * it the page being turned still shows; right of it the other page; the fold itself is a pale
 * strip, the back of the turned paper, with a shadow on the page beneath.
 */
public class CurlPageView extends ReadPageView {

    private final Paint backPaint = new Paint();
    private final Paint shadowPaint = new Paint();

    public CurlPageView(Context context, String bookId,
                        List<BookMixAToc.mixToc.Chapters> chapterList,
                        ReadPageListener listener, boolean showAd) {
        super(context, bookId, chapterList, listener, showAd);
        backPaint.setColor(0xCCF0F0F0);
    }

    @Override
    protected void drawTurn(Canvas canvas, Frame from, Frame to, float progress,
                            boolean forward) {
        // Going forward the old page folds away; going back the new page unfolds over the old.
        Frame under = forward ? to : from;
        Frame over = forward ? from : to;
        // Going forward the fold moves from the right edge to the left as progress runs 0 to 1;
        // going back it moves from the left edge to the right. With width 1000 and progress 0.25
        // forward, it sits at 750.
        float fold = getWidth() * (forward ? 1 - progress : progress);
        drawPage(canvas, under);
        // save and restore keep the clip to the top page, so the strip and shadow can be drawn
        // over the page beneath.
        canvas.save();
        canvas.clipRect(0, 0, fold, getHeight());
        drawPage(canvas, over);
        canvas.restore();
        // The back of the paper is as wide as half the part already turned.
        float back = (getWidth() - fold) / 2;
        // With the fold at 750 and width 1000, the strip covers 750..875.
        canvas.drawRect(fold, 0, fold + back, getHeight(), backPaint);
        // The shadow is 12dp wide and fades to transparent away from the strip.
        float shadow = 12 * getResources().getDisplayMetrics().density;
        // A new gradient is made each frame because its start follows the fold.
        shadowPaint.setShader(new LinearGradient(fold + back, 0, fold + back + shadow, 0,
                0x50000000, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawRect(fold + back, 0, fold + back + shadow, getHeight(), shadowPaint);
    }
}
