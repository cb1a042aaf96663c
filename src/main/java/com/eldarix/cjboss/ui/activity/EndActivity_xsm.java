/*
 * Fills the end-of-book screen from two independent presenter requests. start passes the book's id
 * and title. initViews captions the screen, keeps the id, attaches the presenter and fires both
 * loads. showEndAd wires the first ad's click and fetches its picture through Volley, while
 * showEndRead rebuilds the follow-up list without the book just read; the two replies touch
 * different views, so either may arrive first.
 */
package com.eldarix.cjboss.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.bean.EndAdBean;
import com.eldarix.cjboss.bean.cool.EndReadData;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.ui.contract.EndContract;
import com.eldarix.cjboss.ui.presenter.EndPresenter;
import com.eldarix.cjboss.utils.ToastUtils;
import com.eldarix.cjboss.volley.toolbox.VolleyClient;

import javax.inject.Inject;

/**
 * The page after a book's last page: the end-of-book ad and other books to read next.
 */
public class EndActivity_xsm extends BaseActivity implements EndContract.EndView {

    /**
     * Keys shared by start and initViews; renaming one side alone breaks the hand-off.
     */
    public static final String BOOK_ID_KEY = "bookId";
    public static final String TITLE_KEY = "title";

    @Inject
    EndPresenter presenter;

    /**
     * The finished book's id; showEndRead compares each suggestion against it.
     */
    private String bookId;

    public static void start(Context context, String bookId, String title) {
        context.startActivity(new Intent(context, EndActivity_xsm.class)
                .putExtra(BOOK_ID_KEY, bookId)
                .putExtra(TITLE_KEY, title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_end;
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
    public void initViews() {
        bookId = getIntent().getStringExtra(BOOK_ID_KEY);
        ((TextView) findViewById(R.id.tvEndTitle)).setText(getString(R.string.end_title,
                getIntent().getStringExtra(TITLE_KEY)));
        // Attached before both loads, because their replies come back through this view.
        presenter.attachView(this);
        presenter.loadEndAd();
        presenter.loadEndRead(4);
    }

    /** The first ad shows once its picture has come; a tap follows it like the find banner. */
    @Override
    public void showEndAd(EndAdBean data) {
        if (data == null || data.list == null || data.list.isEmpty()) {
            return;
        }
        // Only the first entry is used; any further ads in the list are ignored.
        final EndAdBean.EndBean ad = data.list.get(0);
        final ImageView image = findViewById(R.id.ivEndAd);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 opens outside the app, type 1 goes nowhere, any other in WebActivity_xsm.
                if (ad.type == 2) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.url)));
                } else if (ad.type != 1 && ad.url != null && !ad.url.isEmpty()) {
                    startActivity(new Intent(EndActivity_xsm.this, WebActivity_xsm.class)
                            .putExtra("typeurl", ad.url));
                }
            }
        });
        // Width and height 0 ask Volley for the picture at full decoded size, and RGB_565 uses two
        // bytes per pixel instead of four. With a null error listener, a failed download leaves
        // the image as it was, since only onResponse makes it visible.
        VolleyClient.getInstance().addRequest(new ImageRequest(ad.img,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        image.setImageBitmap(bitmap);
                        image.setVisibility(View.VISIBLE);
                    }
                }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, null));
    }

    /** Books to read next, without the one just finished; a tap opens the book's page. */
    @Override
    public void showEndRead(EndReadData data) {
        if (data == null || data.list == null) {
            return;
        }
        LinearLayout rows = findViewById(R.id.llEndRead);
        // Clearing first keeps a repeated reply from doubling the rows.
        rows.removeAllViews();
        for (final EndReadData.ReadBean read : data.list) {
            // Skips the finished book; TextUtils.equals also counts two nulls as equal, so without
            // a bookId extra, suggestions lacking an _id are skipped as well.
            if (TextUtils.equals(read._id, bookId)) {
                continue;
            }
            // Inflating against rows with attachToRoot false gives the row the container's layout
            // params; addView below then attaches it.
            View row = LayoutInflater.from(this).inflate(R.layout.item_text_row, rows, false);
            ((TextView) row.findViewById(R.id.tvTitle)).setText(read.title);
            ((TextView) row.findViewById(R.id.tvSubTitle)).setText(read.author);
            ((TextView) row.findViewById(R.id.tvInfo)).setText(read.shortIntro);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookDetailActivity_xsm.start(EndActivity_xsm.this, read._id);
                }
            });
            rows.addView(row);
        }
        // The "more" label follows the rows actually added: if the reply held only the finished
        // book, no row is added and the label is hidden.
        findViewById(R.id.tvEndReadMore).setVisibility(rows.getChildCount() > 0
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void complete() {
        // Nothing to stop: the page shows no spinner while it loads.
    }

    @Override
    public void showError() {
        ToastUtils.showToast(R.string.net_error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter link made in initViews.
        presenter.detachView();
    }
}
