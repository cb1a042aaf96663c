/*
 * Serves the reader screen with a book's table of contents and with single chapter texts, each
 * fetched through ApiClient and delivered on the main thread. A successful table of contents is
 * saved through CacheManager under the book id before it is shown, and a failed request falls back
 * to that saved copy. Chapter requests carry the caller's chapter index through to the view, so
 * each reply or error names the chapter that asked for it.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.BookMixAToc;
import com.eldarix.cjboss.bean.ChapterRead;
import com.eldarix.cjboss.manager.CacheManager;
import com.eldarix.cjboss.ui.contract.ReadContract;
import com.eldarix.cjboss.utils.AppContext;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads a book's table of contents and its chapters' text for the reader. The table of contents
 * is kept on disk, and the kept one is used when the server cannot be reached.
 */
public class ChapterPresenter extends BasePresenter<ReadContract.ReadView>
        implements ReadContract.Presenter<ReadContract.ReadView> {

    private final ApiClient api;

    @Inject
    public ChapterPresenter(ApiClient api) {
        this.api = api;
    }

    @Override
    public void loadChapters(final String bookId, String viewChapters) {
        addSubscription(api.getBookMixAToc(bookId, viewChapters)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookMixAToc>() {
                    @Override
                    public void onNext(BookMixAToc toc) {
                        // A reply with no mixToc is treated the same as one with no chapters.
                        List<BookMixAToc.mixToc.Chapters> list = toc.mixToc == null ? null
                                : toc.mixToc.chapters;
                        // A missing or empty list reports the book as not found and neither reads
                        // nor overwrites the saved copy. Only a non-empty list replaces it.
                        if (list == null || list.isEmpty()) {
                            view.onBookNotFound();
                        } else {
                            CacheManager.getInstance().saveTocList(AppContext.getAppContext(),
                                    bookId, list);
                            view.onChaptersLoaded(list);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed request reaches this fallback. For example, when offline
                        // with a list saved by an earlier successful load, the reader still gets
                        // its chapters.
                        List<BookMixAToc.mixToc.Chapters> kept = CacheManager.getInstance()
                                .getTocList(AppContext.getAppContext(), bookId);
                        if (kept != null) {
                            view.onChaptersLoaded(kept);
                        } else {
                            // With no saved list either, the error is reported with chapter index
                            // 0.
                            view.onChapterLoadError(0);
                        }
                    }
                }));
    }

    @Override
    public void loadChapter(String link, final int chapter) {
        addSubscription(api.getChapterRead(link)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChapterRead>() {
                    @Override
                    public void onNext(ChapterRead data) {
                        // A reply without chapter content counts as a failure for that index, the
                        // same as a network error.
                        if (data.chapter != null) {
                            view.onChapterLoaded(data.chapter, chapter);
                        } else {
                            view.onChapterLoadError(chapter);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onChapterLoadError(chapter);
                    }
                }));
    }
}
