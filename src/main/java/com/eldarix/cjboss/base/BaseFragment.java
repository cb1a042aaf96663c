/*
 * Shared base for pages hosted in an activity. onAttach stores the host and its context.
 * onViewCreated binds the views, injects, and runs the hooks. onDestroyView releases the bindings
 * so they do not outlive the view. Unlike BaseActivity, injectComponent is optional here. The
 * loading dialog belongs to the host and is used only when the host is a BaseActivity; otherwise
 * those calls do nothing.
 */
package com.eldarix.cjboss.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldarix.cjboss.component.ActivityModule;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every page: lays out getLayoutId(), binds its views, injects its presenters, then runs
 * initData, initViews and configViews in order.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected Activity activity;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both fields hold the same host reference, which is already attached once super.onAttach
        // returns.
        mActivity = activity = getActivity();
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Each page builds its own ActivityModule around the host. Injection runs before initData,
        // so presenters are ready in every hook.
        injectComponent(new ActivityModule(getActivity()));
        initData();
        initViews();
        configViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view torn down before onViewCreated bound it.
        if (unbinder != null) unbinder.unbind();
    }

    public abstract int getLayoutId();

    protected void injectComponent(ActivityModule activityModule) {
    }

    public void initData() {
    }

    public void initViews() {
    }

    public void configViews() {
    }

    public void onEmptyClick() {
    }

    public Context getHostContext() {
        return mContext;
    }

    public void showLoading() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showLoading();
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideLoading();
    }
}
