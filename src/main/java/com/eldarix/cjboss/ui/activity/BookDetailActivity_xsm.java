/*
 * Shows one book's detail screen and acts on it. initData takes the book id, and optionally a
 * RecommendBooks, from the intent. initViews attaches the injected BookDetailPresenter and asks it
 * for the detail, the reviews and the recommended lists. The presenter calls back through the
 * display methods, and displayBookDetail rebuilds book. book is what the clicks use to open the
 * reader, open the author search, and add or remove the book on the shelf through
 * CollectionsManager. The shelf button label is refreshed on resume and after each toggle.
 */
package com.eldarix.cjboss.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.bean.BookDetail;
import com.eldarix.cjboss.bean.BookStatus;
import com.eldarix.cjboss.bean.HotReview;
import com.eldarix.cjboss.bean.RecommendBookList;
import com.eldarix.cjboss.bean.RecommendBooks;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.manager.CollectionsManager;
import com.eldarix.cjboss.manager.SettingManager;
import com.eldarix.cjboss.ui.contract.BookDetailContract;
import com.eldarix.cjboss.ui.presenter.BookDetailPresenter;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;
import com.eldarix.cjboss.ui.presenter.ChapterPresenter;
import com.eldarix.cjboss.utils.DateUtils;
import com.eldarix.cjboss.utils.ToastUtils;
import com.eldarix.cjboss.volley.toolbox.VolleyClient;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * A book's page: cover, title, author, intro, hot reviews and the book lists that hold it. The
 * book goes on or off the shelf and opens in the reader; the author opens the author's books.
 */
public class BookDetailActivity_xsm extends BaseActivity implements BookDetailContract.View,
        View.OnClickListener {

    /**
     * The intent extras read by initData; start sets only the id.
     */
    public static final String BOOK_ID_KEY = "bookId";
    public static final String RECOMMEND_BOOKS_KEY = "recommendBooks";

    /**
     * The three presenters are filled when injectComponent runs ComponentBuilder's inject.
     */
    @Inject
    BookDetailPresenter bookDetailPresenter;

    @Inject
    ChapterPresenter chapterPresenter;

    @Inject
    BookStatusPresenter bookStatusPresenter;

    private String bookId;

    /** The book as the shelf and the reader take it: the reader's, until the detail comes. */
    private RecommendBooks book;

    private ImageView ivCover;
    private TextView tvTitle;
    private TextView tvAuthor;
    private TextView tvInfo;
    private TextView tvIntro;
    private Button btnShelf;

    /**
     * With only the id passed, book stays null until displayBookDetail, so clicks do nothing
     * before then.
     */
    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, BookDetailActivity_xsm.class)
                .putExtra(BOOK_ID_KEY, id));
    }

    public static void launch(Context context, String id) {
        start(context, id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder()
                .activityModule(activityModule)
                .build()
                .inject(this);
    }

    @Override
    public void initToolbar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
    }

    @Override
    public void initData() {
        book = (RecommendBooks) getIntent().getSerializableExtra(RECOMMEND_BOOKS_KEY);
        bookId = getIntent().getStringExtra(BOOK_ID_KEY);
        // When no id extra is given, the passed book's _id is used.
        if (bookId == null && book != null) {
            bookId = book._id;
        }
    }

    @Override
    public void initViews() {
        ivCover = findViewById(R.id.ivBookCover);
        tvTitle = findViewById(R.id.tvBookTitle);
        tvAuthor = findViewById(R.id.tvAuthor);
        tvInfo = findViewById(R.id.tvBookInfo);
        tvIntro = findViewById(R.id.tvIntro);
        btnShelf = findViewById(R.id.btnShelf);
        // A passed book fills the title and author at once, before the network detail arrives.
        if (book != null) {
            tvTitle.setText(book.title);
            tvAuthor.setText(book.author);
        }
        tvAuthor.setOnClickListener(this);
        btnShelf.setOnClickListener(this);
        findViewById(R.id.btnRead).setOnClickListener(this);
        // The view is attached before the three loads so their results reach this activity.
        bookDetailPresenter.attachView(this);
        bookDetailPresenter.loadBookDetail(bookId);
        bookDetailPresenter.loadReviews(bookId);
        bookDetailPresenter.loadRecommendations(bookId, "3");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reader may have put the book on the shelf meanwhile.
        showShelfState();
    }

    private void showShelfState() {
        // The label is chosen by bookId, so it works before book is known.
        btnShelf.setText(CollectionsManager.getInstance().isCollected(bookId)
                ? R.string.detail_remove_shelf : R.string.detail_add_shelf);
    }

    @Override
    public void displayBookDetail(BookDetail data) {
        // A fresh RecommendBooks replaces any passed one. Its shortIntro takes the detail's long
        // intro.
        book = new RecommendBooks();
        book._id = data._id;
        book.title = data.title;
        book.author = data.author;
        book.cover = data.cover;
        book.shortIntro = data.longIntro;
        book.latelyFollower = data.latelyFollower;
        book.retentionRatio = data.retentionRatio;
        book.updated = data.updated;
        book.chaptersCount = data.chaptersCount;
        book.lastChapter = data.lastChapter;
        tvTitle.setText(data.title);
        tvAuthor.setText(data.author);
        // The info line combines category, word count and either the serial or the finished label.
        tvInfo.setText(getString(R.string.detail_info, data.minorCate, data.wordCount,
                getString(data.isSerial ? R.string.detail_serial : R.string.detail_finished)));
        tvIntro.setText(data.longIntro);
        if (!TextUtils.isEmpty(data.cover)) {
            // The cover is fetched through Volley with max sizes of 0, which means no downscaling,
            // and decoded as RGB_565. There is no error listener, so a failed load leaves the view
            // as it was.
            VolleyClient.getInstance().addRequest(new ImageRequest(data.cover,
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap bitmap) {
                            ivCover.setImageBitmap(bitmap);
                        }
                    }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, null));
        }
    }

    @Override
    public void displayHotReviews(List<HotReview.Reviews> list) {
        // Each call clears the section and refills it. A review with no author gets an empty
        // subtitle.
        LinearLayout rows = showSection(R.id.tvHotReviews, R.id.llHotReviews);
        for (HotReview.Reviews review : list) {
            addRow(rows, review.title, review.author == null ? "" : review.author.nickname,
                    review.content);
        }
    }

    @Override
    public void displayRecommendBooks(List<RecommendBookList.RecommendBook> list) {
        LinearLayout rows = showSection(R.id.tvBookLists, R.id.llBookLists);
        for (RecommendBookList.RecommendBook bookList : list) {
            addRow(rows, bookList.title, bookList.desc, getString(R.string.detail_book_list_info,
                    bookList.bookCount, bookList.collectorCount));
        }
    }

    @Override
    public void showError() {
        ToastUtils.showToast(R.string.net_error);
    }

    @Override
    public void onClick(View v) {
        // All three actions need book, so clicks before the detail or a passed book are ignored.
        if (book == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvAuthor:
                SearchByAuthorActivity_xsm.launch(this, book.author);
                break;
            case R.id.btnRead:
                ReadActivity_xsm.start(this, book);
                break;
            case R.id.btnShelf:
                if (CollectionsManager.getInstance().isCollected(book._id)) {
                    CollectionsManager.getInstance().remove(book._id);
                } else {
                    // Adding the book stamps it with the current time, so it has a recent reading
                    // time on the shelf.
                    book.recentReadingTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                    CollectionsManager.getInstance().add(book);
                    BookStatus status = new BookStatus();
                    status.id = book._id;
                    // The reported status carries the last chapter from SettingManager, which is 1
                    // for an unread book.
                    status.chapter = SettingManager.getInstance().getLastChapter(book._id);
                    bookStatusPresenter.updateStatus(false, Collections.singletonList(status));
                }
                // The label is refreshed after either branch to match the new shelf state.
                showShelfState();
                break;
            default:
                break;
        }
    }

    /** Shows a section's heading and empties its rows. */
    private LinearLayout showSection(int headingId, int rowsId) {
        // The heading becomes visible only when data arrives, and the old rows are removed so a
        // repeated load does not duplicate them.
        findViewById(headingId).setVisibility(View.VISIBLE);
        LinearLayout rows = findViewById(rowsId);
        rows.removeAllViews();
        return rows;
    }

    private void addRow(LinearLayout rows, String title, String subTitle, String info) {
        // Inflating with rows as parent but not attached gives the row the right layout params;
        // addView then attaches it.
        View row = LayoutInflater.from(this).inflate(R.layout.item_text_row, rows, false);
        ((TextView) row.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) row.findViewById(R.id.tvSubTitle)).setText(subTitle);
        ((TextView) row.findViewById(R.id.tvInfo)).setText(info);
        rows.addView(row);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached after the base class's onDestroy.
        bookDetailPresenter.detachView();
    }
}
