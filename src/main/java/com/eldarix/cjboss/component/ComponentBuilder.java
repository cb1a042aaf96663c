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
}
