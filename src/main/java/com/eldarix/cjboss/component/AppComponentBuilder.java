/*
 * Serves the rank and sub-category screens. build() hands the Builder's AppComponent, or null, to
 * BaseComponent, which settles where ApiClient and Context come from. Each inject then makes the
 * screen's generated MembersInjector from a no-op injector for its base class plus a presenter
 * provider, and runs it at once. Rank presenters come from RankingPresenterFactory; the rest are
 * built anew on each get() around the shared ApiClient.
 */
package com.eldarix.cjboss.component;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.base.BaseFragment;
import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.base.BaseRVFragment_MembersInjector;
import com.eldarix.cjboss.bean.BooksByCats;
import com.eldarix.cjboss.ui.activity.RankActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.RankActivity_xsm;
import com.eldarix.cjboss.ui.activity.SubCategoryListActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.SubCategoryListActivity_xsm;
import com.eldarix.cjboss.ui.fragment.SubRankFragment_xsm;
import com.eldarix.cjboss.ui.fragment.TopRankFragment_MembersInjector;
import com.eldarix.cjboss.ui.fragment.TopRankFragment_xsm;
import com.eldarix.cjboss.ui.presenter.CategoryPresenter;
import com.eldarix.cjboss.ui.presenter.RankBooksPresenter;
import com.eldarix.cjboss.ui.presenter.RankingPresenter;
import com.eldarix.cjboss.ui.presenter.RankingPresenterFactory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * A screen component in Dagger's generated form: builder().activityModule(m).build().inject(x)
 * runs x's MembersInjector with its presenters' factories.
 */
public final class AppComponentBuilder extends BaseComponent {

    private AppComponentBuilder(Builder builder) {
        super(builder.appComponent);
    }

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
         * Optional; if left null, BaseComponent reads ReaderApplication's component when build()
         * runs.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public AppComponentBuilder build() {
            return new AppComponentBuilder(this);
        }
    }


    /**
     * The fragment's own injector runs with a no-op injector for BaseFragment and the
     * factory-built RankingPresenter.
     */
    public void inject(TopRankFragment_xsm fragment) {
        TopRankFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(),
                RankingPresenterFactory.create(MembersInjectors.<RankingPresenter>noOp(), apiClientProvider))
                .injectMembers(fragment);
    }

    /**
     * Only BaseRVFragment_MembersInjector runs, typed by RankBooksPresenter and
     * BooksByCats.BooksBean; these must match the fragment's base class type arguments or the call
     * won't compile.
     */
    public void inject(SubRankFragment_xsm fragment) {
        BaseRVFragment_MembersInjector.<RankBooksPresenter, BooksByCats.BooksBean>create(
                new Provider<RankBooksPresenter>() {
                    @Override
                    public RankBooksPresenter get() {
                        return new RankBooksPresenter(apiClientProvider.get());
                    }
                }).injectMembers(fragment);
    }

    /**
     * The base type is BaseRVActivity<String>; the presenter comes from the same factory as the
     * fragment's, through a separate injector.
     */
    public void inject(RankActivity_xsm activity) {
        RankActivityMembersInjector.create(MembersInjectors.<BaseRVActivity<String>>noOp(),
                RankingPresenterFactory.create(MembersInjectors.<RankingPresenter>noOp(), apiClientProvider))
                .injectMembers(activity);
    }

    /**
     * Each get() builds a new CategoryPresenter on the shared ApiClient; BaseActivity gets a no-op
     * injector.
     */
    public void inject(SubCategoryListActivity_xsm activity) {
        SubCategoryListActivityMembersInjector.create(MembersInjectors.<BaseActivity>noOp(),
                new Provider<CategoryPresenter>() {
                    @Override
                    public CategoryPresenter get() {
                        return new CategoryPresenter(apiClientProvider.get());
                    }
                }).injectMembers(activity);
    }
}
