/*
 * Only stores the injected ApiClient; the class declares no methods beyond its constructor.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.ui.contract.MyContract;

import javax.inject.Inject;

/**
 * The "my" page's presenter: the page loads nothing from the server through it.
 */
public class MyPresenter extends BasePresenter<MyContract.View> {

    private ApiClient api;

    @Inject
    public MyPresenter(ApiClient api) {
        this.api = api;
    }
}
