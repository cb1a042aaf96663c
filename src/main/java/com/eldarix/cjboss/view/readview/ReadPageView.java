/*
 * Lays out and draws a book's chapters one page at a time, and reports to the reader screen
 * through ReadPageListener. open loads a chapter from CacheManager. When the chapter is not
 * cached, open records it as pending and asks the listener for it, and showPage later resumes at
 * the recorded position. paginate rebuilds the pages whenever the text, font size or view size
 * changes, and pageShown then saves the progress and reports the page. A flip moves pageIndex or
 * opens the neighbouring chapter, and startTurn animates from the old Frame to the new one, which
 * onDraw passes to drawTurn while the animator runs. Pages stay null until the view has a size.
 */
package com.eldarix.cjboss.view.readview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.BookMixAToc;
import com.eldarix.cjboss.bean.ChapterRead;
import com.eldarix.cjboss.bean.EventMsg;
import com.eldarix.cjboss.manager.CacheManager;
import com.eldarix.cjboss.manager.SettingManager;
import com.eldarix.cjboss.manager.ThemeManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Shows a book one page at a time. A chapter's text (from CacheManager) is split into lines that
 * fit the width at the font size, and the lines into pages that fit the height. A page is drawn
 * with the chapter title above the text and the battery, time and page number below. Taps on the
 * left or right third (or a swipe) turn pages, across chapters; a tap in the middle asks for the
 * menu. Positions are char offsets in the chapter text (line breaks taken as "\n"); the position
 * on screen and the font size are kept through SettingManager. Subclasses draw the turn.
 */
public abstract class ReadPageView extends View {

    /** A page: chars [start, end) of the chapter text, as lines; "@" ends a paragraph's line. */
    protected static class Page {
        int start;
        int end;
        /**
         * paginate closes a page as soon as it holds the per-page count, so a page never has more
         * lines than that.
         */
        List<String> lines = new ArrayList<>();
    }

    /** What one drawn page shows. */
    protected static class Frame {
        String title;
        Page page;
        /**
         * 0-based; drawPage shows index + 1 over count.
         */
        int index;
        int count;
        /**
         * -1 means no highlight; an index past the page's lines matches no line and draws nothing.
         */
        int highlight = -1;
    }

    /** True once loadPages has put a chapter on screen. */
    public boolean pagesLoaded = false;

    protected final String bookId;
    /**
     * Its size caps the chapter numbers open accepts. An empty list leaves chapters uncapped and
     * makes a flip past the last page do nothing.
     */
    protected final List<BookMixAToc.mixToc.Chapters> chapterList;
    protected final ReadPageListener listener;

    private final float density;
    /**
     * Kept out of both the footer position and the page's line count.
     */
    private final float adSpace;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used for the title and the footer, and also for the battery shapes, whose style drawPage
     * changes and then restores.
     */
    private final Paint smallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint();
    private int backgroundColor;

    /**
     * 1-based chapter on screen; 0 before the first open, so the first open always counts as a
     * change and fires onChapterChanged.
     */
    private int chapter;
    private String title = "";
    /**
     * Chapter body with every line break as one "\n"; null until a chapter opens, which the size
     * and font handlers check before paginating.
     */
    private String text;
    /**
     * Null while the view has no size, which makes currentPage, frame and the flips do nothing.
     */
    private List<Page> pages;
    private int pageIndex;
    /** The offset kept on screen when the pages are built again. */
    private int startPos;
    /** The chapter asked for through onChapterNeeded, and where to open it. */
    private int pendingChapter;
    private int pendingPos;

    /**
     * Stored as given, so 0 draws a full battery and 100 an empty one.
     */
    private int battery;
    /**
     * Only shown until the reader calls setTime.
     */
    private String time = new SimpleDateFormat("HH:mm").format(new Date());
    private int highlightLine = -1;

    /**
     * Runs one page turn; onDraw calls drawTurn only while it is running.
     */
    private ValueAnimator animator;
    private Frame turnFrom;
    private boolean turnForward;
    private float turnProgress;
    /**
     * X of the last ACTION_DOWN; on ACTION_UP it picks the tap zone and the swipe direction.
     */
    private float downX;

    public ReadPageView(Context context, String bookId,
                        List<BookMixAToc.mixToc.Chapters> chapterList,
                        ReadPageListener listener, boolean showAd) {
        super(context);
        this.bookId = bookId;
        this.chapterList = chapterList;
        this.listener = listener;
        density = getResources().getDisplayMetrics().density;
        // Room for the banner ad below the page.
        adSpace = showAd ? 50 * density : 0;
        // The last saved size, so the reader's choice carries over.
        textPaint.setTextSize(SettingManager.getInstance().getReadFontSize());
        // 12 sp for the title and footer.
        smallPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        highlightPaint.setColor(0x40FF8C1A);
        // Day colours until the reader calls setColors.
        setColors(ContextCompat.getColor(context, R.color.chapter_content_day),
                ContextCompat.getColor(context, R.color.chapter_title_day));
        // The saved theme; loadPages replaces it with the theme it is given.
        backgroundColor = ThemeManager.getThemeColor(SettingManager.getInstance().getReadTheme());
    }

    /** Draws the change from one page to the other; progress runs from 0 to 1. */
    protected abstract void drawTurn(Canvas canvas, Frame from, Frame to, float progress,
                                     boolean forward);

    /** Opens the reading position kept for the book. */
    public void loadPages(int theme) {
        backgroundColor = ThemeManager.getThemeColor(theme);
        // pos[0] is the chapter and pos[1] the start offset; open clamps the chapter and picks the
        // page holding the offset.
        int[] pos = SettingManager.getInstance().getReadProgress(bookId);
        // Stays false when the chapter is not cached; showPage sets it once the text arrives.
        pagesLoaded = open(pos[0], pos[1]);
    }

    /** Shows a chapter from its start, or where a turn or bookmark that needed it asked. */
    public void showPage(int chapter) {
        // The pending position is reused only for the chapter last asked for. open resets
        // pendingChapter on success, so a second showPage of the same chapter starts at 0.
        if (open(chapter, chapter == pendingChapter ? pendingPos : 0)) {
            pagesLoaded = true;
        }
    }

    /** {chapter, startPos, endPos} of the page on screen. */
    public int[] getReadPos() {
        Page page = currentPage();
        // Zeros before the view is laid out or before any chapter opens.
        return new int[]{chapter, page == null ? 0 : page.start, page == null ? 0 : page.end};
    }

    /** Opens {chapter, startPos, ...} at the page holding startPos. */
    public void setPosition(int[] pos) {
        // Does not touch pagesLoaded, unlike loadPages and showPage.
        open(pos[0], pos[1]);
    }

    /** The first line of text on the page. */
    public String getHeadLine() {
        Page page = currentPage();
        if (page != null) {
            for (String line : page.lines) {
                // Also drops the ideographic spaces that indent a paragraph.
                String trimmed = strip(line).replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
                if (trimmed.length() > 0) {
                    return trimmed;
                }
            }
        }
        return "";
    }

    public void flipForward() {
        if (pages == null) {
            return;
        }
        // Taken before pageIndex changes, so the turn starts from the page that was on screen.
        Frame from = frame();
        if (pageIndex < pages.size() - 1) {
            pageIndex++;
            pageShown();
            startTurn(from, true);
        } else if (chapter < chapterList.size()) {
            if (open(chapter + 1, 0)) {
                startTurn(from, true);
            }
        } else if (!chapterList.isEmpty()) {
            listener.onReadFinished();
        }
    }

    public void flipBackward() {
        if (pages == null) {
            return;
        }
        Frame from = frame();
        if (pageIndex > 0) {
            pageIndex--;
            pageShown();
            startTurn(from, false);
        } else if (chapter > 1) {
            // Every page start is at most MAX_VALUE, so paginate lands on the previous chapter's
            // last page.
            if (open(chapter - 1, Integer.MAX_VALUE)) {
                startTurn(from, false);
            }
        }
    }

    /** The text size in px; it is kept and the pages are built again. */
    public void setFontSize(int px) {
        // Saved before repaginating, so the new size is also the one the next view starts with.
        SettingManager.getInstance().saveReadFontSize(px);
        textPaint.setTextSize(px);
        if (text != null) {
            // paginate keeps the page that holds startPos. For example, with startPos 500 and new
            // page starts 0, 420 and 840, it shows the second page, so the first line read stays
            // on screen.
            paginate();
            pageShown();
        }
    }

    public void setColors(int textColor, int titleColor) {
        textPaint.setColor(textColor);
        smallPaint.setColor(titleColor);
        invalidate();
    }

    /** The page background; the theme is kept (the night theme apart, see SettingManager). */
    public void setTheme(int theme) {
        SettingManager.getInstance().saveReadTheme(theme);
        backgroundColor = ThemeManager.getThemeColor(theme);
        invalidate();
    }

    /** The battery as the reader passes it: 100 minus the charge level. */
    public void setBattery(int battery) {
        this.battery = battery;
        invalidate();
    }

    public void setTime(String time) {
        this.time = time;
        invalidate();
    }

    /** "DrawLine": the line being read aloud (an index into the page's lines), -1 for none. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMsg msg) {
        // Other messages are ignored; pageShown sets the highlight back to -1 on every page
        // change.
        if ("DrawLine".equals(msg.getMsg())) {
            highlightLine = msg.getIndex();
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws when an object registers twice, and the view can be attached again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        // Cancelling ends the turn, whose end listener clears turnFrom.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A chapter opened before layout got no pages. This first size gives it pages, and
        // pageShown then reports it to the listener.
        if (text != null) {
            paginate();
            pageShown();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Moves are ignored; only where the finger went down and came up counts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float w = getWidth();
            // A swipe is a horizontal move larger than the system touch slop.
            boolean swipe = Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // A tap in the middle third, e.g. 360 < x < 720 on a 1080 px view, asks for the menu.
            // A tap exactly at the one-third line turns back.
            if (!swipe && downX > w / 3 && downX < w * 2 / 3) {
                listener.onMenuRequested();
            } else {
                listener.onFlip();
                // A swipe to the left or a tap in the right third goes forward; everything else
                // goes back.
                if (swipe ? dx < 0 : downX >= w * 2 / 3) {
                    flipForward();
                } else {
                    flipBackward();
                }
            }
        }
        // Consuming ACTION_DOWN is what makes ACTION_UP arrive.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Built fresh on each draw, so it reflects the current page and highlight.
        Frame frame = frame();
        // Without a running animator and a starting frame, only the current page is drawn.
        if (animator != null && animator.isRunning() && turnFrom != null && frame != null) {
            drawTurn(canvas, turnFrom, frame, turnProgress, turnForward);
        } else {
            drawPage(canvas, frame);
        }
    }

    /** Draws one page over the whole view. */
    protected void drawPage(Canvas canvas, Frame frame) {
        // The background is painted even when there is no page yet.
        canvas.drawColor(backgroundColor);
        if (frame == null) {
            return;
        }
        float margin = margin();
        float small = smallPaint.getTextSize();
        float width = getWidth() - 2 * margin;
        String head = frame.title == null ? "" : frame.title;
        // breakText cuts the title at the width that fits between the margins; its baseline sits
        // one text height below the top margin.
        canvas.drawText(head, 0, smallPaint.breakText(head, true, width, null), margin,
                margin + small, smallPaint);
        float y = textTop();
        for (int i = 0; i < frame.page.lines.size(); i++) {
            if (i == frame.highlight) {
                canvas.drawRect(margin, y, getWidth() - margin, y + lineHeight(), highlightPaint);
            }
            // Each baseline is one text size below the top of its 1.5-line slot; the paragraph "@"
            // is not drawn.
            canvas.drawText(strip(frame.page.lines.get(i)), margin,
                    y + textPaint.getTextSize(), textPaint);
            y += lineHeight();
        }
        // Battery outline filled to the charge level, then the time and the page number.
        float base = getHeight() - adSpace - margin;
        float batteryWidth = 20 * density;
        float batteryHeight = small * 0.8f;
        Paint.Style style = smallPaint.getStyle();
        smallPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(margin, base - batteryHeight, margin + batteryWidth, base, smallPaint);
        smallPaint.setStyle(Paint.Style.FILL);
        // The small cap on the battery's right side.
        canvas.drawRect(margin + batteryWidth, base - batteryHeight * 0.7f,
                margin + batteryWidth + 2 * density, base - batteryHeight * 0.3f, smallPaint);
        // For example, battery 30 fills 70 % of the inside. Values outside 0 to 100 draw it empty
        // or full.
        float charge = Math.max(0, Math.min(100, 100 - battery)) / 100f;
        canvas.drawRect(margin + density, base - batteryHeight + density,
                margin + density + (batteryWidth - 2 * density) * charge, base - density,
                smallPaint);
        // Restored because the same paint draws the title and the footer text.
        smallPaint.setStyle(style);
        canvas.drawText(time, margin + batteryWidth + 8 * density, base, smallPaint);
        String number = (frame.index + 1) + "/" + frame.count;
        canvas.drawText(number, getWidth() - margin - smallPaint.measureText(number), base,
                smallPaint);
    }

    /**
     * Puts chars at offset pos of a chapter on screen (Integer.MAX_VALUE: its last page). If the
     * chapter is not cached, asks the listener for it and keeps the page on screen.
     */
    private boolean open(int chapter, int pos) {
        if (chapter < 1) {
            chapter = 1;
        }
        // A chapter past the list becomes the last chapter, from its start.
        if (!chapterList.isEmpty() && chapter > chapterList.size()) {
            chapter = chapterList.size();
            pos = 0;
        }
        ChapterRead.Chapter data = CacheManager.getInstance().getChapterFile(bookId, chapter);
        // Recorded so that showPage can open the chapter at the position asked for once it is
        // cached.
        if (data == null) {
            pendingChapter = chapter;
            pendingPos = pos;
            listener.onChapterNeeded(chapter);
            return false;
        }
        pendingChapter = 0;
        // Compared before the field is overwritten.
        boolean changed = chapter != this.chapter;
        this.chapter = chapter;
        // The cached title first, then the table of contents entry (1-based), then an empty title.
        title = data.title != null && data.title.length() > 0 ? data.title
                : chapter <= chapterList.size() ? chapterList.get(chapter - 1).title : "";
        // "\r\n" becomes one char, so offsets stored by SettingManager keep matching the text.
        text = data.body == null ? "" : data.body.replace("\r\n", "\n").replace('\r', '\n');
        startPos = pos;
        paginate();
        // The listener hears of the chapter before it hears of the page.
        if (changed) {
            listener.onChapterChanged(chapter);
        }
        pageShown();
        return true;
    }

    /** Splits the text into pages for the view's size; nothing before the view has a size. */
    private void paginate() {
        if (getWidth() == 0 || getHeight() == 0) {
            pages = null;
            return;
        }
        // The height between the top of the text and the footer (footer text, 10 dp gap, bottom
        // margin, ad space), in whole lines, and at least 1. At density 2 with a 24 px small text,
        // a 40 px body text, 1280 px height and no ad: (1280 − 30 − 24 − 20 − 74) / 60 = 18 lines.
        int perPage = Math.max(1, (int) ((getHeight() - adSpace - margin()
                - smallPaint.getTextSize() - 10 * density - textTop()) / lineHeight()));
        float width = getWidth() - 2 * margin();
        pages = new ArrayList<>();
        Page page = new Page();
        int pos = 0;
        int length = text.length();
        while (pos < length) {
            int newline = text.indexOf('\n', pos);
            int paragraphEnd = newline < 0 ? length : newline;
            // breakText counts the chars that fit the width, but never past the paragraph end.
            // Taking at least 1 makes a char wider than the line still advance, so the loop always
            // ends.
            int next = pos + Math.max(1, Math.min(paragraphEnd - pos,
                    textPaint.breakText(text, pos, paragraphEnd, true, width, null)));
            String line = text.substring(pos, Math.min(next, paragraphEnd));
            // An empty paragraph gives an empty line that becomes "@" here. Taking the "\n" into
            // the line keeps page offsets continuous.
            if (next >= paragraphEnd && newline >= 0) {
                // The paragraph's line break belongs to its last line, shown as "@".
                line += "@";
                next = paragraphEnd + 1;
            }
            page.lines.add(line);
            pos = next;
            if (page.lines.size() == perPage) {
                // The page ends after its last line, and the next page starts at that same offset.
                page.end = pos;
                pages.add(page);
                page = new Page();
                page.start = pos;
            }
        }
        // Left-over lines make the last page. Empty text still yields one empty page, so
        // currentPage is never null after paginating.
        if (!page.lines.isEmpty() || pages.isEmpty()) {
            page.end = pos;
            pages.add(page);
        }
        pageIndex = 0;
        // Pages come in increasing start order, so this picks the last page starting at or before
        // startPos: 0 picks the first page and MAX_VALUE the last.
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).start <= startPos) {
                pageIndex = i;
            }
        }
    }

    /** Keeps the page on screen as the reading position and hands its lines to the listener. */
    private void pageShown() {
        Page page = currentPage();
        if (page == null) {
            return;
        }
        // Later repagination keeps this page's first char on screen.
        startPos = page.start;
        highlightLine = -1;
        // Saved on every page change, so the position survives without a separate save.
        SettingManager.getInstance().saveReadProgress(bookId, chapter, page.start, page.end);
        // The listener gets its own copy of the lines.
        listener.onPageTurned(chapter, pageIndex, new Vector<>(page.lines));
        invalidate();
    }

    private void startTurn(Frame from, boolean forward) {
        if (animator != null) {
            // Must come before turnFrom is set: cancelling runs the old end listener, which clears
            // turnFrom.
            animator.cancel();
        }
        turnFrom = from;
        turnForward = forward;
        turnProgress = 0;
        // 300 ms from 0 to 1, the progress drawTurn receives.
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                turnProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // With turnFrom null, onDraw draws the plain page again.
                turnFrom = null;
                invalidate();
            }
        });
        animator.start();
    }

    private Page currentPage() {
        // pageIndex is always in range: paginate resets it, and the flips move it only within the
        // pages.
        return pages == null ? null : pages.get(pageIndex);
    }

    private Frame frame() {
        Page page = currentPage();
        if (page == null) {
            return null;
        }
        Frame frame = new Frame();
        frame.title = title;
        frame.page = page;
        frame.index = pageIndex;
        frame.count = pages.size();
        frame.highlight = highlightLine;
        return frame;
    }

    private float margin() {
        // 15 dp margin on every side.
        return 15 * density;
    }

    private float textTop() {
        // The title's height and a 10 dp gap below the top margin.
        return margin() + smallPaint.getTextSize() + 10 * density;
    }

    private float lineHeight() {
        // Lines are 1.5 times the text size apart.
        return textPaint.getTextSize() * 1.5f;
    }

    private static String strip(String line) {
        return line.endsWith("@") ? line.substring(0, line.length() - 1) : line;
    }
}
