/*
 * Builds the injection for the "my" page fragment. The builder keeps the AppComponent and passes
 * it to BaseComponent, which provides the contextProvider and apiClientProvider that inject uses.
 * Each inject call assembles a new MembersInjector and applies it to the fragment.
 */
package com.eldarix.cjboss.component;

import com.eldarix.cjboss.base.BaseRVFragment;
import com.eldarix.cjboss.bean.CoolReaderRecord;
import com.eldarix.cjboss.ui.fragment.MyFragment_MembersInjector;
import com.eldarix.cjboss.ui.fragment.MyFragment_xsm;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenterFactory;
import com.eldarix.cjboss.ui.presenter.MyPresenter;

import dagger.internal.MembersInjectors;

/**
 * A screen component in Dagger's generated form: builder().activityModule(m).build().inject(x)
 * runs x's MembersInjector with its presenters' factories.
 */
public final class ComponentHolder extends BaseComponent {

    /**
     * Whichever AppComponent was set reaches BaseComponent here; it is null if appComponent was
     * never called before build.
     */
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

    // ---- the "my" page
    public void inject(MyFragment_xsm fragment) {
        // The base-class members get a no-op injector, so only the fragment's own
        // BookStatusPresenter is set, by a factory built over the inherited context and API client
        // providers; a new factory is created on every call.
        MyFragment_MembersInjector.create(
                MembersInjectors.<BaseRVFragment<MyPresenter, CoolReaderRecord>>noOp(),
                BookStatusPresenterFactory.create(
                        MembersInjectors.<BookStatusPresenter>noOp(),
                        contextProvider, apiClientProvider)).injectMembers(fragment);
    }
}
