package com.eldarix.cjboss.component;

/**
 * A screen component in Dagger's generated form: builder().activityModule(m).build().inject(x)
 * runs x's MembersInjector with its presenters' factories.
 */
public final class SearchComponentBuilder extends BaseComponent {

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

    public void inject(com.eldarix.cjboss.ui.activity.ReadActivity_xsm activity) {
        com.eldarix.cjboss.ui.activity.ReadActivityMembersInjector.create(
                dagger.internal.MembersInjectors.<com.eldarix.cjboss.base.BaseActivity>noOp(),
                new javax.inject.Provider<com.eldarix.cjboss.ui.presenter.ChapterPresenter>() {
                    @Override
                    public com.eldarix.cjboss.ui.presenter.ChapterPresenter get() {
                        return new com.eldarix.cjboss.ui.presenter.ChapterPresenter(
                                apiClientProvider.get());
                    }
                },
                com.eldarix.cjboss.ui.presenter.BookStatusPresenterFactory.create(
                        dagger.internal.MembersInjectors
                                .<com.eldarix.cjboss.ui.presenter.BookStatusPresenter>noOp(),
                        contextProvider, apiClientProvider)).injectMembers(activity);
    }

    public void inject(com.eldarix.cjboss.ui.activity.SearchByAuthorActivity_xsm activity) {
        com.eldarix.cjboss.ui.activity.SearchByAuthorActivityMembersInjector.create(
                dagger.internal.MembersInjectors.<com.eldarix.cjboss.base.BaseRVActivity<
                        com.eldarix.cjboss.bean.SearchDetail.SearchBooks>>noOp(),
                new javax.inject.Provider<com.eldarix.cjboss.ui.presenter.AuthorSearchPresenter>() {
                    @Override
                    public com.eldarix.cjboss.ui.presenter.AuthorSearchPresenter get() {
                        return new com.eldarix.cjboss.ui.presenter.AuthorSearchPresenter(
                                apiClientProvider.get());
                    }
                }).injectMembers(activity);
    }
}
