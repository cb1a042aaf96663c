/*
 * Checks the discovery presenters (rank books, categories, tag books, book lists and their detail)
 * against the test book server, plus the collection list in CacheManager and AsyncLoader's
 * fallback to ACache. Each presenter reports to a Calls recorder; tests that run several loads on
 * one recorder either clear it between passes or count names, assuming each load ends with a data
 * call followed by complete. The last test shares a two-slot result array with its callback: the
 * online load stores the bean in ACache, and the load after the server stops must get that copy
 * back through onFailure.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.UpdateHelper;
import com.eldarix.cjboss.base.ApiPaths;
import com.eldarix.cjboss.bean.BookListDetail;
import com.eldarix.cjboss.bean.BookLists;
import com.eldarix.cjboss.bean.BooksByCats;
import com.eldarix.cjboss.bean.BooksByTag;
import com.eldarix.cjboss.bean.CategoryListLv2;
import com.eldarix.cjboss.bean.MaleHotBean;
import com.eldarix.cjboss.manager.CacheManager;
import com.eldarix.cjboss.ui.contract.BooksByTagContract;
import com.eldarix.cjboss.ui.contract.SubCategoryView;
import com.eldarix.cjboss.ui.contract.SubRankContract;
import com.eldarix.cjboss.ui.contract.SubjectBookListContract;
import com.eldarix.cjboss.ui.contract.SubjectBookListDetailContract;
import com.eldarix.cjboss.utils.AppContext;
import com.eldarix.cjboss.utils.AsyncLoader;
import com.eldarix.cjboss.utils.ACache;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DiscoveryPresentersTest extends ServerTest {

    private final Calls calls = new Calls();

    @Test
    public void aRanksPeriodsListItsBooks() throws Exception {
        RankBooksPresenter presenter = new RankBooksPresenter(api);
        presenter.attachView(calls.as(SubRankContract.SubRankView.class));
        presenter.loadBooks("rank-m-hot-w");
        await(() -> calls.has("complete"));
        presenter.loadBooks("rank-m-hot-t");
        // The second wait holds once a later complete exists; then call 0 is the first period's
        // books and call 2 the second's.
        await(() -> calls.names.lastIndexOf("complete") > calls.names.indexOf("complete"));
        assertEquals("m04", calls.<BooksByCats>arg(0, 0).books.get(0)._id);
        assertEquals("m01", calls.<BooksByCats>arg(2, 0).books.get(0)._id);
        assertEquals(4, calls.<BooksByCats>arg(2, 0).books.size());
    }

    @Test
    public void categoriesGiveSubCategoriesAndBooksBySort() throws Exception {
        CategoryPresenter presenter = new CategoryPresenter(api);
        presenter.attachView(calls.as(SubCategoryView.class));
        presenter.getCategoryList();
        await(() -> calls.has("complete"));
        CategoryListLv2.MaleBean major = calls.<CategoryListLv2>arg("onCategoriesLoaded").male.get(0);
        assertEquals("玄幻", major.major);
        // The first minor category is compared after conversion with UpdateHelper.toTraditional.
        assertEquals("東方玄幻", UpdateHelper.toTraditional(major.mins.get(0)));

        String[] sorts = {"hot", "reputation", "over"};
        String[] firsts = {"f01", "f03", "f03"};
        // Each pass clears both lists so has("complete") and arg by name see only that sort; hot
        // and reputation return two books and over one, hence the size check with i == 2.
        for (int i = 0; i < sorts.length; i++) {
            calls.names.clear();
            calls.args.clear();
            presenter.getCategoryBooks("female", "现代言情", "", sorts[i], 0, 20);
            await(() -> calls.has("complete"));
            List<BooksByCats.BooksBean> books = calls.arg("showCategoryBooks");
            assertEquals(sorts[i], firsts[i], books.get(0)._id);
            assertEquals(sorts[i], i == 2 ? 1 : 2, books.size());
        }
        // The record still holds the last pass's two calls, so four names mean this load's data
        // and complete arrived; the false second argument of call 2 marks start 20 as a later
        // page.
        presenter.getCategoryBooks("female", "现代言情", "美食", "new", 20, 20);
        await(() -> calls.names.size() == 4);
        assertEquals("a later page", false, calls.arg(2, 1));
    }

    @Test
    public void tagBooksNullMeansEveryBook() throws Exception {
        TagBooksPresenter presenter = new TagBooksPresenter(api);
        presenter.attachView(calls.as(BooksByTagContract.View.class));
        // The literal string "null" is sent as the tag and must return all seven books, while the
        // tag in the next call returns two.
        presenter.getBooksByTag("null", 0, 20);
        await(() -> calls.has("complete"));
        presenter.getBooksByTag("少年", 0, 20);
        await(() -> calls.names.size() == 4);
        assertEquals(7, calls.<List<BooksByTag.TagBook>>arg(0, 0).size());
        List<BooksByTag.TagBook> tagged = calls.arg(2, 0);
        assertEquals("m01", tagged.get(0)._id);
        assertEquals("m04", tagged.get(1)._id);
        assertEquals(2, tagged.size());
    }

    @Test
    public void aBookListIsOpenedCollectedAndRemoved() throws Exception {
        SubjectPresenter lists = new SubjectPresenter(api);
        lists.attachView(calls.as(SubjectBookListContract.View.class));
        lists.loadBookLists("", "", "collectorCount", 0, 20);
        await(() -> calls.has("complete"));
        BookLists.BookListsBean first = calls.<List<BookLists.BookListsBean>>arg("showBookLists").get(0);
        assertEquals("l03", first._id);

        Calls detail = new Calls();
        SubjectDetailPresenter presenter = new SubjectDetailPresenter(api);
        presenter.attachView(detail.as(SubjectBookListDetailContract.View.class));
        presenter.getBookListDetail(first._id);
        await(() -> detail.has("complete"));
        List<BookListDetail.BookListBean.BooksBean> books = detail.<BookListDetail>arg("showBookListDetail").bookList.books;
        assertEquals("f01", books.get(0).book._id);
        assertEquals("深夜留灯的上司。", books.get(0).comment);

        CacheManager.getInstance().addCollection(first);
        // Adding the same list twice leaves one entry, and removing by its id empties the
        // collection.
        CacheManager.getInstance().addCollection(first);
        assertEquals("l03", CacheManager.getInstance().getCollectionList().get(0)._id);
        assertEquals(1, CacheManager.getInstance().getCollectionList().size());
        CacheManager.getInstance().removeCollection("l03");
        assertTrue(CacheManager.getInstance().getCollectionList().isEmpty());
    }

    @Test
    public void recommendationsComeFromTheCacheWhenTheServerIsDown() throws Exception {
        // Slot 0 holds the loaded or cached bean, slot 1 marks a failure; the online load must run
        // first, or the cache would be empty when the offline load falls back.
        final Object[] result = new Object[2];
        AsyncLoader.LoadCallback callback = new AsyncLoader.LoadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object object) {
                result[0] = object;
                // Writes the successful result under the same key onFailure reads, which is what
                // lets the second load recover it.
                ACache.get(AppContext.getAppContext()).put("CACHE_RECOMMEND1", (MaleHotBean) object);
            }

            @Override
            public void onFailure() {
                result[1] = "failed";
                result[0] = ACache.get(AppContext.getAppContext()).getAsObject("CACHE_RECOMMEND1");
            }
        };
        new AsyncLoader().load(ApiPaths.MALE_RECOMMEND_URL, MaleHotBean.class, callback);
        await(() -> result[0] != null);
        assertEquals("m01", ((MaleHotBean) result[0]).getData().getList().get(0)._id);

        server.stop();
        result[0] = null;
        new AsyncLoader().load(ApiPaths.MALE_RECOMMEND_URL, MaleHotBean.class, callback);
        await(() -> result[0] != null);
        assertEquals("failed", result[1]);
        // The offline bean must come from the cache written by the online load, with four entries.
        assertEquals(4, ((MaleHotBean) result[0]).getData().getList().size());
    }
}
