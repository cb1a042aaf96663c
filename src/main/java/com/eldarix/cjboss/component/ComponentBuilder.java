/*
 * Fills the presenter fields of most of the app's screens. Construction passes the Builder's
 * AppComponent to BaseComponent, which fixes the source of ApiClient and Context once; every
 * inject method after that only reads through apiClientProvider and contextProvider. Each inject
 * builds that screen's MembersInjector from a no-op injector for its base class plus one provider
 * per presenter, then runs it on the screen at once, so a screen should call inject before
 * touching its presenters. Presenters come either from a generated factory given the providers, or
 * from an anonymous Provider that builds a new one on every get().
 */
package com.eldarix.cjboss.component;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.BookSource;
import com.eldarix.cjboss.ui.activity.BookSourceActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.BookSourceActivity_xsm;
import com.eldarix.cjboss.ui.activity.ReportActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.ReportActivity_xsm;
import com.eldarix.cjboss.ui.activity.SettingActivity_xsm;
import com.eldarix.cjboss.ui.activity.WebActivity_xsm;
import com.eldarix.cjboss.ui.presenter.BookSourcePresenter;
import com.eldarix.cjboss.ui.presenter.ReportPresenter;

import javax.inject.Provider;

import dagger.internal.MembersInjectors;
import com.eldarix.cjboss.base.BaseFragment;
import com.eldarix.cjboss.base.BaseRVFragment_MembersInjector;
import com.eldarix.cjboss.bean.BookListDetail;
import com.eldarix.cjboss.bean.BooksByCats;
import com.eldarix.cjboss.ui.activity.BooksByTagActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.BooksByTagActivity_xsm;
import com.eldarix.cjboss.ui.activity.SubOtherHomeRankActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.SubOtherHomeRankActivity_xsm;
import com.eldarix.cjboss.ui.activity.SubjectBookListActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.SubjectBookListActivity_xsm;
import com.eldarix.cjboss.ui.activity.SubjectBookListDetailActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.SubjectBookListDetailActivity_xsm;
import com.eldarix.cjboss.ui.activity.TopCategoryListActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.TopCategoryListActivity_xsm;
import com.eldarix.cjboss.ui.activity.TopRankActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.TopRankActivity_xsm;
import com.eldarix.cjboss.ui.fragment.CategoryFragment_MembersInjector;
import com.eldarix.cjboss.ui.fragment.CategoryFragment_xsm;
import com.eldarix.cjboss.ui.fragment.FindBookFragment_xsm;
import com.eldarix.cjboss.ui.fragment.SubCategoryFragment_xsm;
import com.eldarix.cjboss.ui.presenter.CategoryListPresenter;
import com.eldarix.cjboss.ui.presenter.CategoryPresenter;
import com.eldarix.cjboss.ui.presenter.CategoryListPresenterFactory;
import com.eldarix.cjboss.ui.presenter.RankBooksPresenter;
import com.eldarix.cjboss.ui.presenter.RankingPresenter;
import com.eldarix.cjboss.ui.presenter.RankingPresenterFactory;
import com.eldarix.cjboss.ui.presenter.SubjectDetailPresenter;
import com.eldarix.cjboss.ui.presenter.SubjectPresenter;
import com.eldarix.cjboss.ui.presenter.SubjectPresenterFactory;
import com.eldarix.cjboss.ui.presenter.TagBooksPresenter;
import android.support.v7.app.AppCompatActivity;
import com.eldarix.cjboss.bean.CommentList;
import com.eldarix.cjboss.bean.SearchDetail;
import com.eldarix.cjboss.ui.activity.BookDetailActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.BookDetailActivity_xsm;
import com.eldarix.cjboss.ui.activity.BookHelpDetailActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.BookHelpDetailActivity_xsm;
import com.eldarix.cjboss.ui.activity.BookReviewDetailActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.BookReviewDetailActivity_xsm;
import com.eldarix.cjboss.ui.activity.EndActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.EndActivity_xsm;
import com.eldarix.cjboss.ui.activity.MainActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.MainActivity_xsm;
import com.eldarix.cjboss.ui.activity.SearchActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.SearchActivity_xsm;
import com.eldarix.cjboss.ui.activity.SplashActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.SplashActivity_xsm;
import com.eldarix.cjboss.ui.presenter.BookDetailPresenter;
import com.eldarix.cjboss.ui.presenter.BookDetailPresenterFactory;
import com.eldarix.cjboss.ui.presenter.BookHelpPresenter;
import com.eldarix.cjboss.ui.presenter.BookReviewDetailPresenter;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenterFactory;
import com.eldarix.cjboss.ui.presenter.ChapterPresenter;
import com.eldarix.cjboss.ui.presenter.EndPresenter;
import com.eldarix.cjboss.ui.presenter.EndPresenterFactory;
import com.eldarix.cjboss.ui.presenter.HomePresenter;
import com.eldarix.cjboss.ui.presenter.HomePresenterFactory;
import com.eldarix.cjboss.ui.presenter.SearchPresenter;

/**
 * A screen component in Dagger's generated form: builder().activityModule(m).build().inject(x)
 * runs x's MembersInjector with its presenters' factories.
 */
public final class ComponentBuilder extends BaseComponent {

    /**
     * Passes on the Builder's AppComponent, which may be null; BaseComponent then falls back to
     * ReaderApplication's, so every inject below reads from one fixed source.
     */
    private ComponentBuilder(Builder builder) {
        super(builder.appComponent);
    }

    /**
     * Each call returns a new Builder with no AppComponent set.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            return this;
        }

        /**
         * Optional: the given component supplies the ApiClient and Context for all presenters; set
         * it before build(), since the component copies it at construction and later changes to
         * the Builder are not seen.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        /**
         * With no AppComponent set, this is when ReaderApplication.getInstance().getAppComponent()
         * is read; a later change there is not picked up.
         */
        public ComponentBuilder build() {
            return new ComponentBuilder(this);
        }
    }

    public void inject(WebActivity_xsm activity) {
        // No-op injector: the web screen's fields are left as they are, and nothing from
        // apiClientProvider or contextProvider reaches it.
        MembersInjectors.<WebActivity_xsm>noOp().injectMembers(activity);
    }

    public void inject(ReportActivity_xsm activity) {
        // The report screen's base class gets nothing; its presenter comes from a Provider that
        // builds a new ReportPresenter on the shared ApiClient at each get().
        ReportActivityMembersInjector.create(MembersInjectors.<BaseActivity>noOp(),
                new Provider<ReportPresenter>() {
                    @Override
                    public ReportPresenter get() {
                        return new ReportPresenter(apiClientProvider.get());
                    }
                }).injectMembers(activity);
    }

    public void inject(SettingActivity_xsm activity) {
        // Like the web screen, the settings screen runs through a no-op injector and receives no
        // presenter.
        MembersInjectors.<SettingActivity_xsm>noOp().injectMembers(activity);
    }

    public void inject(BookSourceActivity_xsm activity) {
        // BaseRVActivity<BookSource> must be the base type the injector's create accepts, or the
        // call won't compile; a fresh BookSourcePresenter is built at each get().
        BookSourceActivityMembersInjector.create(MembersInjectors.<BaseRVActivity<BookSource>>noOp(),
                new Provider<BookSourcePresenter>() {
                    @Override
                    public BookSourcePresenter get() {
                        return new BookSourcePresenter(apiClientProvider.get());
                    }
                }).injectMembers(activity);
    }


    public void inject(FindBookFragment_xsm fragment) {
        // The find-book fragment takes nothing from this component; injecting it leaves its fields
        // unchanged.
        MembersInjectors.<FindBookFragment_xsm>noOp().injectMembers(fragment);
    }

    public void inject(TopRankActivity_xsm activity) {
        // RankingPresenterFactory gets a no-op injector for the presenter's own members plus the
        // ApiClient provider, and supplies the top-rank screen's presenter.
        TopRankActivityMembersInjector.create(MembersInjectors.<BaseActivity>noOp(),
                RankingPresenterFactory.create(MembersInjectors.<RankingPresenter>noOp(), apiClientProvider))
                .injectMembers(activity);
    }

    public void inject(SubOtherHomeRankActivity_xsm activity) {
        // The base type is the list screen over BooksByCats.BooksBean, the same item type the rank
        // fragment in AppComponentBuilder uses; each get() makes a new RankBooksPresenter.
        SubOtherHomeRankActivityMembersInjector.create(
                MembersInjectors.<BaseRVActivity<BooksByCats.BooksBean>>noOp(),
                new Provider<RankBooksPresenter>() {
                    @Override
                    public RankBooksPresenter get() {
                        return new RankBooksPresenter(apiClientProvider.get());
                    }
                }).injectMembers(activity);
    }

    public void inject(TopCategoryListActivity_xsm activity) {
        // The top category screen's presenter comes from CategoryListPresenterFactory over the
        // shared ApiClient provider.
        TopCategoryListActivityMembersInjector.create(MembersInjectors.<BaseActivity>noOp(),
                CategoryListPresenterFactory.create(MembersInjectors.<CategoryListPresenter>noOp(), apiClientProvider))
                .injectMembers(activity);
    }

    public void inject(CategoryFragment_xsm fragment) {
        // Same factory as the top category screen, but each call makes its own injector, so the
        // fragment and that screen never share one.
        CategoryFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(),
                CategoryListPresenterFactory.create(MembersInjectors.<CategoryListPresenter>noOp(), apiClientProvider))
                .injectMembers(fragment);
    }

    public void inject(SubCategoryFragment_xsm fragment) {
        // Only BaseRVFragment_MembersInjector runs here, typed by CategoryPresenter and
        // BooksByCats.BooksBean; each get() builds a new CategoryPresenter on the shared
        // ApiClient.
        BaseRVFragment_MembersInjector.<CategoryPresenter, BooksByCats.BooksBean>create(
                new Provider<CategoryPresenter>() {
                    @Override
                    public CategoryPresenter get() {
                        return new CategoryPresenter(apiClientProvider.get());
                    }
                }).injectMembers(fragment);
    }

    public void inject(BooksByTagActivity_xsm activity) {
        // For books by tag, a new TagBooksPresenter on the shared ApiClient is built at each
        // get(), and the base class gets a no-op injector.
        BooksByTagActivityMembersInjector.create(MembersInjectors.<BaseActivity>noOp(),
                new Provider<TagBooksPresenter>() {
                    @Override
                    public TagBooksPresenter get() {
                        return new TagBooksPresenter(apiClientProvider.get());
                    }
                }).injectMembers(activity);
    }

    public void inject(SubjectBookListActivity_xsm activity) {
        // SubjectPresenterFactory gets the no-op presenter injector and the ApiClient provider,
        // and builds the subject list screen's presenter.
        SubjectBookListActivityMembersInjector.create(MembersInjectors.<BaseActivity>noOp(),
                SubjectPresenterFactory.create(MembersInjectors.<SubjectPresenter>noOp(), apiClientProvider))
                .injectMembers(activity);
    }

    public void inject(SubjectBookListDetailActivity_xsm activity) {
        // The list item type is BookListDetail.BookListBean.BooksBean, the book-with-comment entry
        // of a list; a new SubjectDetailPresenter is made per get().
        SubjectBookListDetailActivityMembersInjector.create(
                MembersInjectors.<BaseRVActivity<BookListDetail.BookListBean.BooksBean>>noOp(),
                new Provider<SubjectDetailPresenter>() {
                    @Override
                    public SubjectDetailPresenter get() {
                        return new SubjectDetailPresenter(apiClientProvider.get());
                    }
                }).injectMembers(activity);
    }

    // ---- the post and review pages
    public void inject(BookHelpDetailActivity_xsm activity) {
        // BookHelpPresenter is built with no arguments, so this presenter gets neither ApiClient
        // nor Context from the component; list items are CommentList.CommentsBean.
        BookHelpDetailActivityMembersInjector.create(
                MembersInjectors.<BaseRVActivity<CommentList.CommentsBean>>noOp(),
                new Provider<BookHelpPresenter>() {
                    @Override
                    public BookHelpPresenter get() {
                        return new BookHelpPresenter();
                    }
                }).injectMembers(activity);
    }

    public void inject(BookReviewDetailActivity_xsm activity) {
        // Same shape as the post page: a BookReviewDetailPresenter built with no arguments, and
        // comment list items.
        BookReviewDetailActivityMembersInjector.create(
                MembersInjectors.<BaseRVActivity<CommentList.CommentsBean>>noOp(),
                new Provider<BookReviewDetailPresenter>() {
                    @Override
                    public BookReviewDetailPresenter get() {
                        return new BookReviewDetailPresenter();
                    }
                }).injectMembers(activity);
    }

    // ---- the launch, the main screen and search
    public void inject(SplashActivity_xsm activity) {
        // Two providers in a fixed order, home presenter then book-status presenter;
        // BookStatusPresenterFactory takes the Context provider before the ApiClient one. The base
        // type here is AppCompatActivity, not BaseActivity as on most screens.
        SplashActivityMembersInjector.create(
                MembersInjectors.<AppCompatActivity>noOp(),
                HomePresenterFactory.create(
                        MembersInjectors.<HomePresenter>noOp(),
                        apiClientProvider),
                BookStatusPresenterFactory.create(
                        MembersInjectors.<BookStatusPresenter>noOp(),
                        contextProvider, apiClientProvider)).injectMembers(activity);
    }

    public void inject(MainActivity_xsm activity) {
        // Same presenters as the launch screen, built by the same factories, but with BaseActivity
        // as the no-op base type and a separate injector per call.
        MainActivityMembersInjector.create(
                MembersInjectors.<BaseActivity>noOp(),
                HomePresenterFactory.create(
                        MembersInjectors.<HomePresenter>noOp(),
                        apiClientProvider),
                BookStatusPresenterFactory.create(
                        MembersInjectors.<BookStatusPresenter>noOp(),
                        contextProvider, apiClientProvider)).injectMembers(activity);
    }

    public void inject(SearchActivity_xsm activity) {
        // The base is the list screen over SearchDetail.SearchBooks; each get() makes a new
        // SearchPresenter on the shared ApiClient.
        SearchActivityMembersInjector.create(
                MembersInjectors.<BaseRVActivity<SearchDetail.SearchBooks>>noOp(),
                new Provider<SearchPresenter>() {
                    @Override
                    public SearchPresenter get() {
                        return new SearchPresenter(apiClientProvider.get());
                    }
                }).injectMembers(activity);
    }

    public void inject(BookDetailActivity_xsm activity) {
        // Three providers, in the order the injector expects: book detail, chapter, then book
        // status. Their types differ, so a swapped order fails to compile rather than filling the
        // wrong field.
        BookDetailActivityMembersInjector.create(
                MembersInjectors.<BaseActivity>noOp(),
                BookDetailPresenterFactory.create(
                        MembersInjectors.<BookDetailPresenter>noOp(),
                        apiClientProvider),
                new Provider<ChapterPresenter>() {
                    @Override
                    public ChapterPresenter get() {
                        return new ChapterPresenter(apiClientProvider.get());
                    }
                },
                BookStatusPresenterFactory.create(
                        MembersInjectors.<BookStatusPresenter>noOp(),
                        contextProvider, apiClientProvider)).injectMembers(activity);
    }

    public void inject(EndActivity_xsm activity) {
        // EndPresenterFactory gets the no-op presenter injector and the ApiClient provider; this
        // screen gets no Context provider.
        EndActivityMembersInjector.create(
                MembersInjectors.<BaseActivity>noOp(),
                EndPresenterFactory.create(
                        MembersInjectors.<EndPresenter>noOp(),
                        apiClientProvider)).injectMembers(activity);
    }
}
