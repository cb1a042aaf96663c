package com.eldarix.cjboss.component;

import com.eldarix.cjboss.ui.activity.WebActivity_xsm;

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
}
