/*
 * Walks the discovery features from the main screen's pages into their own screens: store
 * recommendations, the banner, rank tabs and periods, top ranks, categories, tags and book lists,
 * checking which books each list shows and which book a tap opens. row() lays a list out so its
 * rows exist, tap() clicks one, and bookOpened() reads the book id of the screen a tap started.
 * Pager helpers instantiate pages directly and commit them, then wait until their lists fill from
 * the server.
 */
package com.eldarix.cjboss.ui.activity;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.BooksByCats;
import com.eldarix.cjboss.bean.CategoryListLv2;
import com.eldarix.cjboss.bean.RankingList;
import com.eldarix.cjboss.manager.CacheManager;
import com.eldarix.cjboss.ui.ScreenTest;
import com.eldarix.cjboss.ui.fragment.FindBookFragment_xsm;
import com.eldarix.cjboss.ui.fragment.FindFragment_xsm;
import com.eldarix.cjboss.ui.fragment.MyFragment_xsm;
import com.eldarix.cjboss.ui.fragment.TopRankFragment_xsm;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Discovery's jobs, from the main screen's pages as the app joins them, against the server stand-in. */
public class DiscoveryScreensTest extends ScreenTest {

    private MainActivity_xsm main;

    @Before
    public void openMain() {
        // Each test starts on a main screen opened directly, not through the splash that main()
        // walks.
        main = open(MainActivity_xsm.class, null);
    }

    private static int count(RecyclerView list) {
        // -1 for no adapter yet keeps it apart from an empty list, so a wait for a count never
        // passes before the adapter is set.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    private static <T> T item(RecyclerView list, int position) {
        return (T) ((RecyclerArrayAdapter<?>) list.getAdapter()).getItem(position);
    }

    /** Lays the list out and taps (or long-presses) its row. */
    private static View row(RecyclerView list, int position) {
        // Without a measure and layout the list binds no rows and findViewHolderForAdapterPosition
        // returns null; 1000 by 3000 pixels gives room for the rows these tests reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView list, int position) {
        click(row(list, position));
    }

    private static String bookOpened(Activity a) {
        // Consumes the started intent; throws NullPointerException if nothing was started.
        return shadowOf(a).getNextStartedActivity().getStringExtra("bookId");
    }

    /** The rank ids that the pager's pages list. */
    private static List<String> ranks(ViewPager pager) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Each page fragment carries its rank id in the "_id" argument.
            ids.add(((Fragment) pager.getAdapter().instantiateItem(pager, i)).getArguments().getString("_id"));
        }
        // instantiateItem starts a fragment transaction that only finishUpdate commits.
        pager.getAdapter().finishUpdate(pager);
        return ids;
    }

    /** The first book that the pager's page lists, once loaded. */
    private static String firstBook(ViewPager pager, int page) throws Exception {
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        pager.getAdapter().finishUpdate(pager);
        // The page's view exists only after the commit has run, so both the view and a first row
        // are awaited.
        await(() -> f.getView() != null && count(list(f.getView(), R.id.recyclerview)) > 0);
        return ((BooksByCats.BooksBean) item(list(f.getView(), R.id.recyclerview), 0))._id;
    }

    @Test
    public void recommendationRowsOpenDetailsAndComeFromTheCacheWithTheServerStopped() throws Exception {
        FindBookFragment_xsm store = page(main, FindBookFragment_xsm.class);
        await(() -> count(list(store.getView(), R.id.find_male_recy)) == 4
                && count(list(store.getView(), R.id.find_female_recy)) == 3);
        tap(list(store.getView(), R.id.find_female_recy), 0);
        assertEquals("f01", bookOpened(main));

        server.stop();
        FindBookFragment_xsm offline = page(open(MainActivity_xsm.class, null), FindBookFragment_xsm.class);
        await(() -> count(list(offline.getView(), R.id.find_male_recy)) == 4
                && count(list(offline.getView(), R.id.find_female_recy)) == 3);
    }

    @Test
    public void theBannerOpensItsPageInTheApp() throws Exception {
        // chapterMiddleAd is a static that closeScreens() clears; the test waits for it to be set
        // before opening the store tab where the banner lies.
        await(() -> MainActivity_xsm.chapterMiddleAd != null);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        View banner = page(main, FindBookFragment_xsm.class).getView().findViewById(R.id.banner);
        assertTrue(banner.isShown());
        await(() -> ((ImageView) banner).getDrawable() != null);
        click(banner);
        WebActivity_xsm web = next(main, WebActivity_xsm.class);
        // The banner's page is the server's share.html, loaded in the app's own web view.
        assertEquals("http://localhost:" + server.getPort() + "/static/share.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void rankTabsAndPeriodsListThatRanksBooks() throws Exception {
        click(page(main, FindBookFragment_xsm.class).getView().findViewById(R.id.txt_rank));
        RankActivity_xsm rank = next(main, RankActivity_xsm.class);
        ViewPager pager = rank.findViewById(R.id.vp_rank);
        // The rank screen's first list shows three ranks once loaded.
        await(() -> count(list(rank, R.id.recyclerview)) == 3);
        ((TabLayout) rank.findViewById(R.id.rank_tab)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // Tapping a rank under tab 1 pairs it in the pager with a male "-w" rank and opens on its
        // page, 1.
        tap(list(rank, R.id.recyclerview), 1);
        assertEquals(Arrays.asList("rank-m-hot-w", "rank-f-good-w"), ranks(pager));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("f03", firstBook(pager, 1));
        assertEquals("m04", firstBook(pager, 0));
        // Each btn_rank tap moves both pages to the next period: ids ending "-w" become "-m", then
        // "-t".
        click(rank.findViewById(R.id.btn_rank));
        assertEquals(Arrays.asList("rank-m-hot-m", "rank-f-hot-m"), ranks(pager));
        assertEquals("m01", firstBook(pager, 0));
        click(rank.findViewById(R.id.btn_rank));
        assertEquals(Arrays.asList("rank-m-hot-t", "rank-f-hot-t"), ranks(pager));
        assertEquals("f01", firstBook(pager, 1));
        // Page 1's view and rows already exist from firstBook, so its first row can be tapped at
        // once.
        tap(list(((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView(), R.id.recyclerview), 0);
        assertEquals("f01", bookOpened(rank));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void topRanksOpenARanksBooks() throws Exception {
        tap(list(page(main, FindFragment_xsm.class).getView(), R.id.recyclerview), 0);
        TopRankActivity_xsm top = next(main, TopRankActivity_xsm.class);
        await(() -> count(list(top, R.id.elvMale)) == 3);
        tap(list(top, R.id.elvMale), 0);
        SubRankActivity_xsm sub = next(top, SubRankActivity_xsm.class);
        ViewPager pager = sub.findViewById(R.id.sub_rank_pager);
        // The first male rank opens as a pager of three periods of that one rank, in the order
        // "-w", "-m", "-t".
        assertEquals(Arrays.asList("rank-m-hot-w", "rank-m-hot-m", "rank-m-hot-t"), ranks(pager));
        assertEquals("m04", firstBook(pager, 0));
        assertEquals("m01", firstBook(pager, 2));

        // The collapsed ranks show under "别人家的排行榜"; one without month list opens alone.
        assertEquals(View.GONE, top.findViewById(R.id.elvMaleSub).getVisibility());
        tap(list(top, R.id.elvMale), 2);
        assertEquals(View.VISIBLE, top.findViewById(R.id.elvMaleSub).getVisibility());
        // maleSubRanks is private, so reflection reaches it; clearing the first sub-rank's
        // monthRank after loading means the tap below reads the changed entry.
        Field subRanks = TopRankFragment_xsm.class.getDeclaredField("maleSubRanks");
        subRanks.setAccessible(true);
        ((List<RankingList.MaleBean>) subRanks.get(page(top, TopRankFragment_xsm.class))).get(0).monthRank = null;
        tap(list(top, R.id.elvMaleSub), 0);
        SubOtherHomeRankActivity_xsm other = next(top, SubOtherHomeRankActivity_xsm.class);
        await(() -> count(list(other, R.id.recyclerview)) == 4);
        tap(list(other, R.id.recyclerview), 0);
        assertEquals("m01", bookOpened(other));
    }

    @Test
    public void categoriesOpenACategorysBooksBySortAndSubCategory() throws Exception {
        // Row 2 of the discovery page opens the category screen; the chosen category's name and
        // gender travel as intent extras.
        tap(list(page(main, FindFragment_xsm.class).getView(), R.id.recyclerview), 2);
        TopCategoryListActivity_xsm top = next(main, TopCategoryListActivity_xsm.class);
        await(() -> count(list(top, R.id.rvFemaleCategory)) == 2);
        tap(list(top, R.id.rvFemaleCategory), 0);
        SubCategoryListActivity_xsm s = next(top, SubCategoryListActivity_xsm.class);
        assertEquals("现代言情", s.getIntent().getStringExtra("name"));
        assertEquals("female", s.getIntent().getStringExtra("gender"));
        ViewPager pager = s.findViewById(R.id.viewpagerSub);
        Fragment hot = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        await(() -> hot.getView() != null && count(list(hot.getView(), R.id.recyclerview)) == 2);
        // With this category's sub-categories, tab two is shown and tab three hidden.
        assertEquals(View.VISIBLE, s.findViewById(R.id.two).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.three).getVisibility());
        click(s.findViewById(R.id.two));
        // With sub-category two chosen, each sort page lists only f03; tab zero brings both books
        // back.
        await(() -> count(list(hot.getView(), R.id.recyclerview)) == 1);
        assertEquals("f03", ((BooksByCats.BooksBean) item(list(hot.getView(), R.id.recyclerview), 0))._id);
        click(s.findViewById(R.id.txt_new));
        Fragment fresh = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        await(() -> count(list(fresh.getView(), R.id.recyclerview)) == 1);
        click(s.findViewById(R.id.zero));
        await(() -> count(list(fresh.getView(), R.id.recyclerview)) == 2);
        // A sort tab and at once a sub-category, their answers coming back in the other order.
        final List<Runnable> held = new ArrayList<>();
        // Swaps the IO scheduler for one whose executor only stores tasks in held, so both
        // requests wait; the hook is cleared before they run.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(held::add));
        click(s.findViewById(R.id.txt_hot));
        click(s.findViewById(R.id.two));
        RxJavaHooks.setOnIOScheduler(null);
        // Runs the held requests newest first, so the sub-category's answer arrives before the
        // sort's; results reach the screen when the main looper idles.
        for (int i = held.size() - 1; i >= 0; i--) held.get(i).run();
        ShadowLooper.idleMainLooper();
        // Still one book, f03: the list reflects the last choice made, not the answer that came
        // back last.
        assertEquals(1, count(list(hot.getView(), R.id.recyclerview)));
        assertEquals("f03", ((BooksByCats.BooksBean) item(list(hot.getView(), R.id.recyclerview), 0))._id);
        // Nine sub-categories: the last tab shows the eighth, and a tab still selects its own.
        CategoryListLv2.MaleBean nine = new CategoryListLv2.MaleBean();
        nine.major = "现代言情";
        nine.mins = Arrays.asList("一", "二", "三", "四", "五", "六", "七", "八", "九");
        CategoryListLv2 loaded = new CategoryListLv2();
        loaded.female = Arrays.asList(nine);
        // Calls the load callback directly with nine sub-categories instead of a server answer.
        s.onCategoriesLoaded(loaded);
        assertEquals("八", text(s.findViewById(R.id.eight)));
        click(s.findViewById(R.id.one));
        // The selected tab's text turns juhuang.
        assertEquals(s.getResources().getColor(R.color.juhuang), ((TextView) s.findViewById(R.id.one)).getCurrentTextColor());

        // The store page's "分类" opens the same categories in its own pager.
        click(page(main, FindBookFragment_xsm.class).getView().findViewById(R.id.txt_cateroy));
        FindBookItemActivity_xsm items = next(main, FindBookItemActivity_xsm.class);
        // list() is null until the screen's view holds the list, so it is checked before count().
        await(() -> list(items, R.id.rvMaleCategory) != null && count(list(items, R.id.rvMaleCategory)) == 4);
        tap(list(items, R.id.rvMaleCategory), 0);
        assertEquals("male", next(items, SubCategoryListActivity_xsm.class).getIntent().getStringExtra("gender"));
        click(items.findViewById(R.id.img_page));
        // img_page closes the category screen.
        assertTrue(items.isFinishing());
    }

    @Test
    public void aTagsBooks() throws Exception {
        FindBookFragment_xsm store = page(main, FindBookFragment_xsm.class);
        click(store.getView().findViewById(R.id.txt_single));
        // Tapping the tag entry hides its red_img marker.
        assertEquals(View.GONE, store.getView().findViewById(R.id.red_img).getVisibility());
        BooksByTagActivity_xsm tag = next(main, BooksByTagActivity_xsm.class);
        await(() -> count(list(tag, R.id.recyclerview)) == 7);
        tap(list(tag, R.id.recyclerview), 0);
        assertEquals("f01", bookOpened(tag));
    }

    @Test
    public void bookListsOpenTheirBooksAndCollectedOnesAreMineUntilALongPress() throws Exception {
        tap(list(page(main, FindFragment_xsm.class).getView(), R.id.recyclerview), 1);
        SubjectBookListActivity_xsm lists = next(main, SubjectBookListActivity_xsm.class);
        await(() -> count(list(lists, R.id.recyclerview)) == 3);
        tap(list(lists, R.id.recyclerview), 0);
        SubjectBookListDetailActivity_xsm detail = next(lists, SubjectBookListDetailActivity_xsm.class);
        await(() -> count(list(detail, R.id.recyclerview)) == 3);
        tap(list(detail, R.id.recyclerview), 0);
        assertEquals("f01", bookOpened(detail));
        click(detail.findViewById(R.id.txt_collect));
        // Collecting stores the list's own id, l03, not the id of one of its books.
        assertEquals("l03", CacheManager.getInstance().getCollectionList().get(0)._id);

        click(page(main, MyFragment_xsm.class).getView().findViewById(R.id.re_wdsd));
        MyBookListActivity_xsm mine = next(main, MyBookListActivity_xsm.class);
        RecyclerView rows = list(mine, R.id.recyclerview);
        assertEquals(1, count(rows));
        // performLongClick returns true only when a long-click listener handled it; the dialog it
        // shows is an AlertDialog list.
        assertTrue(row(rows, 0).performLongClick());
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Choice 0 removes the list: both the shown rows and the cache are empty afterwards.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(0, count(rows));
        assertTrue(CacheManager.getInstance().getCollectionList().isEmpty());
    }
}
