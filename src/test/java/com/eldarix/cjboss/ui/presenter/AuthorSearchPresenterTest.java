/*
 * Checks AuthorSearchPresenter against the test book server through a recording view: an exact
 * author name gives only that author's two books, a partial name gives an empty list, and with the
 * server stopped only stopRefreshing arrives. The three searches share one Calls record, so later
 * waits count the earlier calls too.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.bean.BooksByTag;
import com.eldarix.cjboss.ui.contract.SearchContract;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AuthorSearchPresenterTest extends ServerTest {

    private final Calls calls = new Calls();

    @Test
    public void theAuthorsBooksThenNoneForAnUnknownAuthorThenOnlyTheSpinnerStopsWithoutServer()
            throws Exception {
        AuthorSearchPresenter presenter = new AuthorSearchPresenter(api);
        presenter.attachView(calls.as(SearchContract.SearchView.class));
        presenter.searchByAuthor("林墨舟");
        await(() -> calls.has("stopRefreshing"));
        List<String> ids = new ArrayList<>();
        for (BooksByTag.TagBook book : calls.<List<BooksByTag.TagBook>>arg("onBooksLoaded")) {
            assertEquals("林墨舟", book.author);
            ids.add(book._id);
        }
        assertTrue(ids.containsAll(Arrays.asList("m01", "m04")));
        assertEquals(2, ids.size());

        presenter.searchByAuthor("林墨");
        // The first search left two calls, so four means the second search's onBooksLoaded and
        // stopRefreshing have both arrived; arg(2, 0) is its list, empty because the partial name
        // matches no author.
        await(() -> calls.names.size() == 4);
        assertEquals(Arrays.asList("onBooksLoaded", "stopRefreshing"), calls.names.subList(2, 4));
        assertTrue(calls.<List<?>>arg(2, 0).isEmpty());

        server.stop();
        presenter.searchByAuthor("林墨舟");
        // With no server the fifth call is stopRefreshing alone, with no onBooksLoaded before it.
        await(() -> calls.names.size() == 5);
        assertEquals("stopRefreshing", calls.names.get(4));
    }
}
