/*
 * Drives search from the main screen's store tab through Robolectric, with three keywords in turn:
 * a blank one, one that lists two books, and one with no match. A tap on a listed book must open
 * its detail, and the third keyword must show a toast and leave the list empty.
 */
package com.eldarix.cjboss.ui.activity;

import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.SearchDetail;
import com.eldarix.cjboss.ui.ScreenTest;
import com.eldarix.cjboss.view.recyclerview.EasyRecyclerView;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Search, opened from the main screen's store page, against the server stand-in. */
public class SearchScreenTest extends ScreenTest {

    @Test
    public void keywordListsMatchingBooksATapOpensTheDetailAndAnEmptyOneListsNothing() throws Exception {
        MainActivity_xsm main = main();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        click(main.findViewById(R.id.txt_search));
        SearchActivity_xsm search = next(main, SearchActivity_xsm.class);
        EditText keyword = search.findViewById(R.id.etSearch);
        final RecyclerArrayAdapter<?> books = (RecyclerArrayAdapter<?>) ((EasyRecyclerView)
                search.findViewById(R.id.recyclerview)).getRecyclerView().getAdapter();

        // Whitespace only: no search runs, so the empty list is checked at once, without waiting.
        keyword.setText("  ");
        click(search.findViewById(R.id.tvSearch));
        assertEquals(0, books.getItemCount());

        keyword.setText("林墨舟");
        click(search.findViewById(R.id.tvSearch));
        await(() -> books.getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertEquals("林墨舟", ((SearchDetail.SearchBooks) books.getItem(i)).author);
        }
        ((EasyRecyclerView) search.findViewById(R.id.recyclerview)).getRecyclerView()
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        // The detail receives the tapped row's id.
        assertEquals(((SearchDetail.SearchBooks) books.getItem(1))._id,
                next(search, BookDetailActivity_xsm.class).getIntent().getStringExtra("bookId"));

        keyword.setText("没有这本书");
        click(search.findViewById(R.id.tvSearch));
        await(() -> "没有找到相关的书".equals(ShadowToast.getTextOfLatestToast()));
        // The two earlier results are gone as well.
        assertEquals(0, books.getItemCount());
    }
}
