/*
 * Checks SearchPresenter against the test book server: keyword search by title and author, a blank
 * keyword doing nothing, and the error call when the server is down. The search helper waits for
 * complete and returns the sorted ids, so its caller must clear the record between searches.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.bean.SearchDetail;
import com.eldarix.cjboss.ui.contract.SearchContract;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchPresenterTest extends ServerTest {

    private final Calls calls = new Calls();
    private final SearchPresenter presenter = new SearchPresenter(api);

    {
        presenter.attachView(calls.as(SearchContract.View.class));
    }

    /**
     * Relies on no earlier complete in the record; otherwise the wait passes at once and the old
     * result list is read.
     */
    private List<String> search(String query) throws Exception {
        presenter.getSearchResultList(query);
        await(() -> calls.has("complete"));
        List<String> ids = new ArrayList<>();
        for (SearchDetail.SearchBooks b : calls.<List<SearchDetail.SearchBooks>>arg("showSearchResultList")) ids.add(b._id);
        ids.sort(null);
        return ids;
    }

    @Test
    public void keywordFindsTitlesAndAuthors() throws Exception {
        // The padded keyword must match the same books as the bare name, m01 and m04.
        assertEquals(java.util.Arrays.asList("m01", "m04"), search(" 林墨舟 "));
        calls.names.clear();
        calls.args.clear();
        assertEquals(java.util.Arrays.asList("f03"), search("小食"));
    }

    @Test
    public void blankKeywordSearchesNothing() throws Exception {
        presenter.getSearchResultList("  ");
        // No call is expected, so nothing can be awaited; the pause and one looper idle give any
        // stray call a chance to appear before the empty check.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(calls.names.isEmpty());
    }

    @Test
    public void stoppedServerEndsInTheError() throws Exception {
        server.stop();
        presenter.getSearchResultList("长安");
        await(() -> calls.has("showError"));
    }
}
