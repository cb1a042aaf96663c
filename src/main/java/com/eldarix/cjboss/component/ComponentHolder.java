package com.eldarix.cjboss.component;

/**
 * A screen component in Dagger's generated form: builder().activityModule(m).build().inject(x)
 * runs x's MembersInjector with its presenters' factories.
 */
public final class ComponentHolder extends BaseComponent {

    private ComponentHolder(Builder builder) {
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

        public ComponentHolder build() {
            return new ComponentHolder(this);
        }
    }

    // ---- the "my" page (issue 7)
    public void inject(com.eldarix.cjboss.ui.fragment.MyFragment_xsm fragment) {
        com.eldarix.cjboss.ui.fragment.MyFragment_MembersInjector.create(
                dagger.internal.MembersInjectors.<com.eldarix.cjboss.base.BaseRVFragment<
                        com.eldarix.cjboss.ui.presenter.MyPresenter, com.eldarix.cjboss.bean.CoolReaderRecord>>noOp(),
                com.eldarix.cjboss.ui.presenter.BookStatusPresenterFactory.create(
                        dagger.internal.MembersInjectors.<com.eldarix.cjboss.ui.presenter.BookStatusPresenter>noOp(),
                        contextProvider, apiClientProvider)).injectMembers(fragment);
    }
}
