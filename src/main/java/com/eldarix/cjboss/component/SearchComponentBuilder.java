/*
 * Builds the injection for the reading screen and the author search screen. The AppComponent from
 * the builder goes to BaseComponent, whose context and API client providers feed the presenters.
 * Each inject overload makes a MembersInjector for its activity type and applies it at once;
 * base-class members get a no-op injector.
 */
package com.eldarix.cjboss.component;

import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.SearchDetail;
import com.eldarix.cjboss.ui.activity.ReadActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.ReadActivity_xsm;
import com.eldarix.cjboss.ui.activity.SearchByAuthorActivityMembersInjector;
import com.eldarix.cjboss.ui.activity.SearchByAuthorActivity_xsm;
import com.eldarix.cjboss.ui.presenter.AuthorSearchPresenter;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenterFactory;
import com.eldarix.cjboss.ui.presenter.ChapterPresenter;

import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * A screen component in Dagger's generated form: builder().activityModule(m).build().inject(x)
 * runs x's MembersInjector with its presenters' factories.
 */
public final class SearchComponentBuilder extends BaseComponent {

    /**
     * The stored AppComponent is passed as is, null if appComponent was skipped.
     */
    private SearchComponentBuilder(Builder builder) {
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

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public SearchComponentBuilder build() {
            return new SearchComponentBuilder(this);
        }
    }

    /**
     * Gives the reading activity a ChapterPresenter and a BookStatusPresenter; BaseActivity's
     * members are left to the no-op injector.
     */
    public void inject(ReadActivity_xsm activity) {
        ReadActivityMembersInjector.create(
                MembersInjectors.<BaseActivity>noOp(),
                new Provider<ChapterPresenter>() {
                    @Override
                    public ChapterPresenter get() {
                        // Each get builds a new ChapterPresenter over the current API client, so
                        // every request of the provider yields a fresh instance.
                        return new ChapterPresenter(apiClientProvider.get());
                    }
                },
                BookStatusPresenterFactory.create(
                        MembersInjectors.<BookStatusPresenter>noOp(),
                        contextProvider, apiClientProvider)).injectMembers(activity);
    }

    /**
     * The author search activity only needs an AuthorSearchPresenter; its BaseRVActivity part over
     * SearchBooks rows is not injected.
     */
    public void inject(SearchByAuthorActivity_xsm activity) {
        SearchByAuthorActivityMembersInjector.create(
                MembersInjectors.<BaseRVActivity<SearchDetail.SearchBooks>>noOp(),
                new Provider<AuthorSearchPresenter>() {
                    @Override
                    public AuthorSearchPresenter get() {
                        // A new presenter per get, over whatever apiClientProvider returns at that
                        // moment.
                        return new AuthorSearchPresenter(apiClientProvider.get());
                    }
                }).injectMembers(activity);
    }
}
