package com.eldarix.cjboss.component;

/**
 * A screen component in Dagger's generated form: builder().activityModule(m).build().inject(x)
 * runs x's MembersInjector with its presenters' factories.
 */
public final class ComponentBuilder extends BaseComponent {

    private ComponentBuilder(Builder builder) {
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

        public ComponentBuilder build() {
            return new ComponentBuilder(this);
        }
    }

    // Issue 5's reading screens stay on the pom's excludes until the main screen compiles, and
    // these inject methods name them: whoever takes BookDetailActivity_xsm and EndActivity_xsm
    // off that list drops the two lines that comment the methods out.
    /*
    public void inject(com.eldarix.cjboss.ui.activity.BookDetailActivity_xsm activity) {
        com.eldarix.cjboss.ui.activity.BookDetailActivityMembersInjector.create(
                dagger.internal.MembersInjectors.<com.eldarix.cjboss.base.BaseActivity>noOp(),
                com.eldarix.cjboss.ui.presenter.BookDetailPresenterFactory.create(
                        dagger.internal.MembersInjectors
                                .<com.eldarix.cjboss.ui.presenter.BookDetailPresenter>noOp(),
                        apiClientProvider),
                new javax.inject.Provider<com.eldarix.cjboss.ui.presenter.ChapterPresenter>() {
                    @Override
                    public com.eldarix.cjboss.ui.presenter.ChapterPresenter get() {
                        return new com.eldarix.cjboss.ui.presenter.ChapterPresenter(
                                apiClientProvider.get());
                    }
                },
                com.eldarix.cjboss.ui.presenter.ContextPresenterFactory.create(
                        dagger.internal.MembersInjectors
                                .<com.eldarix.cjboss.ui.presenter.BookStatusPresenter>noOp(),
                        contextProvider, apiClientProvider)).injectMembers(activity);
    }

    public void inject(com.eldarix.cjboss.ui.activity.EndActivity_xsm activity) {
        com.eldarix.cjboss.ui.activity.EndActivityMembersInjector.create(
                dagger.internal.MembersInjectors.<com.eldarix.cjboss.base.BaseActivity>noOp(),
                com.eldarix.cjboss.ui.presenter.EndPresenterFactory.create(
                        dagger.internal.MembersInjectors
                                .<com.eldarix.cjboss.ui.presenter.EndPresenter>noOp(),
                        apiClientProvider)).injectMembers(activity);
    }
    */
}
