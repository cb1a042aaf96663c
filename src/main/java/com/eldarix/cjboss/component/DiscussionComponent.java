/*
 * Builds the injection for the girls' discussion fragment. The AppComponent given to the builder
 * goes to BaseComponent, whose apiClientProvider feeds the presenter factory. inject then fills
 * the fragment in one step.
 */
package com.eldarix.cjboss.component;

import com.eldarix.cjboss.base.BaseRVFragment_MembersInjector;
import com.eldarix.cjboss.bean.DiscussionList;
import com.eldarix.cjboss.ui.fragment.GirlBookDiscussionFragment_xsm;
import com.eldarix.cjboss.ui.presenter.DiscussionPresenter;
import com.eldarix.cjboss.ui.presenter.DiscussionPresenterFactory;

import dagger.internal.MembersInjectors;

/**
 * A screen component in Dagger's generated form: builder().activityModule(m).build().inject(x)
 * runs x's MembersInjector with its presenters' factories.
 */
public final class DiscussionComponent extends BaseComponent {

    /**
     * build passes the stored AppComponent, or null if appComponent was not called first.
     */
    private DiscussionComponent(Builder builder) {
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

        public DiscussionComponent build() {
            return new DiscussionComponent(this);
        }
    }

    // ---- the girls' discussion page
    public void inject(GirlBookDiscussionFragment_xsm fragment) {
        // The fragment goes through BaseRVFragment's injector, typed to DiscussionPresenter with
        // PostsBean rows, so only the presenter field declared on the base class is filled, from a
        // factory over apiClientProvider.
        BaseRVFragment_MembersInjector.<DiscussionPresenter, DiscussionList.PostsBean>create(
                DiscussionPresenterFactory.create(MembersInjectors.<DiscussionPresenter>noOp(), apiClientProvider))
                .injectMembers(fragment);
    }
}
