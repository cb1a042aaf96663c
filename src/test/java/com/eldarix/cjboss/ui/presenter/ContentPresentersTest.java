/*
 * Checks the content presenters (book detail, reviews, categories, rankings, discussions, end of
 * book and app recommendations) against the test book server, each with a Calls recorder attached
 * as its view. Each test starts loads, waits for a final call such as complete, then reads
 * arguments by call name or by position in the record. One test seeds the rankings entry in ACache
 * to show the cached copy is delivered before the server's and then overwritten; another stops the
 * server to show the error call comes instead of the data call.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.bean.BookDetail;
import com.eldarix.cjboss.bean.CategoryList;
import com.eldarix.cjboss.bean.DiscussionList;
import com.eldarix.cjboss.bean.EndAdBean;
import com.eldarix.cjboss.bean.HotReview;
import com.eldarix.cjboss.bean.RankingList;
import com.eldarix.cjboss.bean.RecommendBookList;
import com.eldarix.cjboss.bean.cool.EndReadData;
import com.eldarix.cjboss.bean.task.AppInfo;
import com.eldarix.cjboss.ui.contract.AppRecommendContract;
import com.eldarix.cjboss.ui.contract.BookDetailContract;
import com.eldarix.cjboss.ui.contract.BookReviewContract;
import com.eldarix.cjboss.ui.contract.CategoryListContract;
import com.eldarix.cjboss.ui.contract.DiscussionContract;
import com.eldarix.cjboss.ui.contract.EndContract;
import com.eldarix.cjboss.ui.contract.RankContract;
import com.eldarix.cjboss.utils.AppContext;
import com.eldarix.cjboss.utils.CacheKeyUtils;
import com.eldarix.cjboss.utils.ACache;
import com.eldarix.cjboss.utils.RxCacheUtils;
import com.eldarix.filedownloader.util.StorageUtils;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ContentPresentersTest extends ServerTest {

    private final Calls calls = new Calls();

    @Test
    public void bookDetailWithHotReviewsAndBookLists() throws Exception {
        BookDetailPresenter presenter = new BookDetailPresenter(api);
        presenter.attachView(calls.as(BookDetailContract.View.class));
        presenter.loadBookDetail("m01");
        presenter.loadReviews("m01");
        presenter.loadRecommendations("m01", "2");
        // Each of the three loads ends in one view call, in any order, so three names mean all
        // returned; this is why arguments are read by name.
        await(() -> calls.names.size() == 3);
        assertEquals("青云剑录", calls.<BookDetail>arg("displayBookDetail").title);
        assertEquals(3, calls.<BookDetail>arg("displayBookDetail").chaptersCount);
        assertEquals("r01", calls.<List<HotReview.Reviews>>arg("displayHotReviews").get(0)._id);
        List<RecommendBookList.RecommendBook> lists = calls.arg("displayRecommendBooks");
        assertEquals("热血修炼必读", lists.get(0).title);
        assertEquals(2, lists.size());
    }

    @Test
    public void reviewsComeByPageAndSort() throws Exception {
        BookReviewPresenter presenter = new BookReviewPresenter(api);
        presenter.attachView(calls.as(BookReviewContract.View.class));
        presenter.loadReviews("m01", "helpful", 1, 1);
        await(() -> calls.has("complete"));
        assertEquals("r03", calls.<List<HotReview.Reviews>>arg("displayReviewList").get(0)._id);
        // Numbers 1 and 1 select a page past the first, so the helpful sort puts r03 first and the
        // second argument of the first call, displayReviewList, is false.
        assertEquals("not the first page", false, calls.arg(0, 1));
    }

    @Test
    public void categoriesRanksAndDiscussions() throws Exception {
        CategoryListPresenter categories = new CategoryListPresenter(api);
        categories.attachView(calls.as(CategoryListContract.View.class));
        categories.loadCategories();
        await(() -> calls.has("complete"));
        assertEquals("现代言情", calls.<CategoryList>arg("displayCategoryList").female.get(0).name);
        assertEquals(2, calls.<CategoryList>arg("displayCategoryList").female.get(0).bookCount);

        // A fresh recorder per presenter stops the category load's complete from satisfying the
        // rankings wait.
        Calls ranks = new Calls();
        RankingPresenter rankings = new RankingPresenter(api);
        rankings.attachView(ranks.as(RankContract.RankView.class));
        rankings.loadRankings();
        await(() -> ranks.has("complete"));
        RankingList.MaleBean hot = ranks.<RankingList>arg("showRankings").male.get(0);
        assertEquals("rank-m-hot-m", hot.monthRank);

        Calls posts = new Calls();
        DiscussionPresenter discussions = new DiscussionPresenter(api);
        discussions.attachView(posts.as(DiscussionContract.DiscussionView.class));
        discussions.getDiscussionList("comment-count", "true", 0, 10);
        await(() -> posts.has("onStopRefresh"));
        List<DiscussionList.PostsBean> list = posts.arg("onDataLoaded");
        assertEquals("p01", list.get(0)._id);
        assertEquals("p04", list.get(1)._id);
        assertEquals(2, list.size());
    }

    @Test
    public void cachedCopyComesFirstThenTheNetworks() throws Exception {
        RankingList cached = new RankingList();
        cached.male = new ArrayList<>();
        cached.male.add(new RankingList.MaleBean("旧榜"));
        // The key is built by CacheKeyUtils, so the seeded JSON sits under the key the presenter's
        // cache lookup uses.
        String key = CacheKeyUtils.build("book-ranking-list");
        ACache.get(AppContext.getAppContext()).put(key, new Gson().toJson(cached));

        RankingPresenter presenter = new RankingPresenter(api);
        presenter.attachView(calls.as(RankContract.RankView.class));
        presenter.loadRankings();
        await(() -> calls.has("complete"));
        // Call 0 carries the seeded title and call 1 the server's, and afterwards the cache holds
        // the server's copy: cache first, network second, with the result written back.
        assertEquals("旧榜", calls.<RankingList>arg(0, 0).male.get(0).title);
        assertEquals("最热榜", calls.<RankingList>arg(1, 0).male.get(0).title);
        assertEquals("最热榜", RxCacheUtils.loadFromCache(key, RankingList.class).toBlocking().single().male.get(0).title);
    }

    @Test
    public void endOfBookAdAndReads() throws Exception {
        EndPresenter presenter = new EndPresenter(api);
        presenter.attachView(calls.as(EndContract.EndView.class));
        presenter.loadEndAd();
        presenter.loadEndRead(2);
        // The two loads return independently, so the wait needs both calls before reading either.
        await(() -> calls.has("showEndAd") && calls.has("complete"));
        assertEquals(2, calls.<EndAdBean>arg("showEndAd").list.get(0).type);
        EndReadData reads = calls.arg("showEndRead");
        assertEquals("f03", reads.list.get(0)._id);
        assertEquals(2, reads.list.size());
    }

    @Test
    public void appRecommendationsBecomeDownloads() throws Exception {
        // Gives FileDownloadHelper a context before the presenter turns recommendations into
        // download entries.
        FileDownloadHelper.holdContext(AppContext.getAppContext());
        AppRecommendPresenter presenter = new AppRecommendPresenter(api);
        presenter.attachView(calls.as(AppRecommendContract.View.class));
        presenter.loadAppRecommend();
        await(() -> calls.has("complete"));
        ArrayList<AppInfo> apps = calls.arg("showAppRecommend");
        assertEquals("记账小本", apps.get(0).title);
        assertTrue(apps.get(0).path.endsWith(".apk"));
        // Each id must equal StorageUtils.generateId(url, path), so the presenter's ids stay in
        // step with the downloader's.
        assertEquals(StorageUtils.generateId(apps.get(0).url, apps.get(0).path), apps.get(0).id);
        assertFalse(calls.has("showError"));
    }

    @Test
    public void stoppedServerEndsInTheErrorCall() throws Exception {
        // Stopped before the presenter is built, so the review request fails; the test waits for
        // showError and then checks no review list was delivered.
        server.stop();
        BookReviewPresenter presenter = new BookReviewPresenter(api);
        presenter.attachView(calls.as(BookReviewContract.View.class));
        presenter.loadReviews("m01", "updated", 0, 20);
        await(() -> calls.has("showError"));
        assertFalse(calls.has("displayReviewList"));
    }
}
