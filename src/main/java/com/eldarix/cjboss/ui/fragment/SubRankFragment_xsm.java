/*
 * Shows one ranking's books in a refreshable list. newInstance stores the rank id in the arguments
 * bundle, initData reads it back, and initViews builds the adapter, attaches the fragment to the
 * injected RankBooksPresenter and starts the first load. The presenter answers through the
 * SubRankView callbacks: showBooks replaces the list, showError shows the base error state, and
 * complete stops the refresh spinner. The presenter is detached in onDestroyView before the base
 * view teardown.
 */
package com.eldarix.cjboss.ui.fragment;

import android.os.Bundle;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.component.AppComponentBuilder;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.base.BaseRVFragment;
import com.eldarix.cjboss.bean.BooksByCats;
import com.eldarix.cjboss.ui.contract.SubRankContract;
import com.eldarix.cjboss.ui.activity.BookDetailActivity_xsm;
import com.eldarix.cjboss.ui.presenter.RankBooksPresenter;
import com.eldarix.cjboss.ui.easyadapter.SubCategoryAdapter;

public class SubRankFragment_xsm extends BaseRVFragment<RankBooksPresenter, BooksByCats.BooksBean> implements
		SubRankContract.SubRankView {

	public static final String ID_ARG = "_id";
	private String rankId;

	public static SubRankFragment_xsm newInstance(String id) {
		SubRankFragment_xsm fragment = new SubRankFragment_xsm();
		Bundle bundle = new Bundle();
		bundle.putString(ID_ARG, id);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.common_easy_recyclerview;
	}

	@Override
	public void initData() {
		rankId = getArguments().getString(ID_ARG);
	}

	@Override
	public void initViews() {
		initAdapter(SubCategoryAdapter.class, true, false);
		// The view is attached before loadData, so the presenter has a view to deliver results and
		// errors to when the request completes.
		presenter.attachView(this);
		loadData();
	}

	@Override
	public void onDestroyView() {
		presenter.detachView();
		super.onDestroyView();
	}

	@Override
	protected void injectComponent(ActivityModule activityModule) {
		AppComponentBuilder.builder().activityModule(activityModule).build().inject(this);
	}

	@Override
	public void showBooks(BooksByCats books) {
		// Clearing first makes each result replace the list instead of extending it, so a refresh
		// does not duplicate books.
		adapter.clear();
		adapter.addAll(books.books);
	}

	@Override
	public void showError() {
		loadError();
	}

	@Override
	public void complete() {
		mRecyclerView.setRefreshing(false);
	}

	@Override
	public void onItemClick(int position) {
		// The position indexes the adapter's current items, so the book id comes from the most
		// recent showBooks data.
		BookDetailActivity_xsm.start(context, adapter.getItem(position)._id);
	}

	@Override
	public void loadData() {
		// The base class runs first, before the presenter request for this rank is sent.
		super.loadData();
		presenter.loadBooks(rankId);
	}
	/**
	 * Sorts a fixed ten-element array in place, ascending, and prints one value per line. For each
	 * i it swaps any later, smaller element into slot i. For example, at i=0 the 3, then 2, then
	 * 1, then 0 are swapped in turn, leaving 0 first, so the output is 0 through 9.
	 */
	public void printSortedNumbers(){
		int[] chu =new int[]{9,3,7,2,5,8,1,0,4,6};
		int m;
		for(int i=0;i<chu.length;i++){
			m=chu[i];
			for(int j=i;j<chu.length;j++){
				if(chu[j]<m){
					m=chu[j];
					int temp=chu[i];
					chu[i]=m;
					chu[j]=temp;
				}
			}
		}
		for(int n=0;n<chu.length;n++){
			System.out.println(""+chu[n]);
		}
	}

	private void 这里是无效代码请不要理会(){
		System.out.println("这里是无效代码，请不要理会");
		double inCome=Math.asin(Math.max(10,20));
		System.out.println(inCome);
		String testString=String.valueOf(10000000);
		System.out.println(testString.length());
		System.out.println("===========end===========");
	}
}
