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

    public void inject(WebActivity_xsm activity) {
        MembersInjectors.<WebActivity_xsm>noOp().injectMembers(activity);
    }

    public void inject(ReportActivity_xsm activity) {
        ReportActivityMembersInjector.create(MembersInjectors.<BaseActivity>noOp(),
                new Provider<ReportPresenter>() {
                    @Override
                    public ReportPresenter get() {
                        return new ReportPresenter(apiClientProvider.get());
                    }
                }).injectMembers(activity);
    }

    public void inject(SettingActivity_xsm activity) {
        MembersInjectors.<SettingActivity_xsm>noOp().injectMembers(activity);
    }

    public void inject(BookSourceActivity_xsm activity) {
        BookSourceActivityMembersInjector.create(MembersInjectors.<BaseRVActivity<BookSource>>noOp(),
                new Provider<BookSourcePresenter>() {
                    @Override
                    public BookSourcePresenter get() {
                        return new BookSourcePresenter(apiClientProvider.get());
                    }
                }).injectMembers(activity);
    }

    // ---- the post and review pages (issue 7)
    public void inject(com.eldarix.cjboss.ui.activity.BookHelpDetailActivity_xsm activity) {
        com.eldarix.cjboss.ui.activity.BookHelpDetailActivityMembersInjector.create(
                MembersInjectors.<BaseRVActivity<com.eldarix.cjboss.bean.CommentList.CommentsBean>>noOp(),
                new Provider<com.eldarix.cjboss.ui.presenter.BookHelpPresenter>() {
                    @Override
                    public com.eldarix.cjboss.ui.presenter.BookHelpPresenter get() {
                        return new com.eldarix.cjboss.ui.presenter.BookHelpPresenter();
                    }
                }).injectMembers(activity);
    }

    public void inject(com.eldarix.cjboss.ui.activity.BookReviewDetailActivity_xsm activity) {
        com.eldarix.cjboss.ui.activity.BookReviewDetailActivityMembersInjector.create(
                MembersInjectors.<BaseRVActivity<com.eldarix.cjboss.bean.CommentList.CommentsBean>>noOp(),
                new Provider<com.eldarix.cjboss.ui.presenter.BookReviewPresenter2>() {
                    @Override
                    public com.eldarix.cjboss.ui.presenter.BookReviewPresenter2 get() {
                        return new com.eldarix.cjboss.ui.presenter.BookReviewPresenter2();
                    }
                }).injectMembers(activity);
    }

    // ---- the launch, the main screen and search (issue 7). Their screens are on the pom's left-out
    // list (the cycle): this block becomes code, as it is, when they compile.
    /*
    public void inject(com.eldarix.cjboss.ui.activity.SplashActivity_xsm activity) {
        com.eldarix.cjboss.ui.activity.SplashActivityMembersInjector.create(
                dagger.internal.MembersInjectors.<android.support.v7.app.AppCompatActivity>noOp(),
                com.eldarix.cjboss.ui.presenter.HomePresenterFactory.create(
                        dagger.internal.MembersInjectors.<com.eldarix.cjboss.ui.presenter.HomePresenter>noOp(),
                        apiClientProvider),
                com.eldarix.cjboss.ui.presenter.ContextPresenterFactory.create(
                        dagger.internal.MembersInjectors.<com.eldarix.cjboss.ui.presenter.BookStatusPresenter>noOp(),
                        contextProvider, apiClientProvider)).injectMembers(activity);
    }

    public void inject(com.eldarix.cjboss.ui.activity.MainActivity_xsm activity) {
        com.eldarix.cjboss.ui.activity.MainActivityMembersInjector.create(
                dagger.internal.MembersInjectors.<com.eldarix.cjboss.base.BaseActivity>noOp(),
                com.eldarix.cjboss.ui.presenter.HomePresenterFactory.create(
                        dagger.internal.MembersInjectors.<com.eldarix.cjboss.ui.presenter.HomePresenter>noOp(),
                        apiClientProvider),
                com.eldarix.cjboss.ui.presenter.ContextPresenterFactory.create(
                        dagger.internal.MembersInjectors.<com.eldarix.cjboss.ui.presenter.BookStatusPresenter>noOp(),
                        contextProvider, apiClientProvider)).injectMembers(activity);
    }

    public void inject(com.eldarix.cjboss.ui.activity.SearchActivity_xsm activity) {
        com.eldarix.cjboss.ui.activity.SearchActivityMembersInjector.create(
                dagger.internal.MembersInjectors.<com.eldarix.cjboss.base.BaseRVActivity<
                        com.eldarix.cjboss.bean.SearchDetail.SearchBooks>>noOp(),
                new javax.inject.Provider<com.eldarix.cjboss.ui.presenter.SearchPresenter>() {
                    @Override
                    public com.eldarix.cjboss.ui.presenter.SearchPresenter get() {
                        return new com.eldarix.cjboss.ui.presenter.SearchPresenter(apiClientProvider.get());
                    }
                }).injectMembers(activity);
    }
    */
}
