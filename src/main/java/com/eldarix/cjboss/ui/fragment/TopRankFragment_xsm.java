/*
 * Shows the male and female ranking catalogues, each as a main grid plus a collapsible sub-grid,
 * in four three-column RecyclerViews. initData builds adapters over four lists that the fragment
 * keeps for its lifetime, and initViews wires the grids, attaches the injected RankingPresenter
 * and requests rankings. showRankings clears and refills the lists, moving entries flagged
 * collapse into the sub-list behind one extra label entry. A per-gender RankItemClickListener
 * either toggles that sub-grid or opens a ranking screen. The presenter is detached in onDestroy.
 */
package com.eldarix.cjboss.ui.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.AppComponentBuilder;
import com.eldarix.cjboss.base.BaseFragment;
import com.eldarix.cjboss.bean.RankingList;
import com.eldarix.cjboss.listener.ItemClickListener;
import com.eldarix.cjboss.ui.contract.RankContract;
import com.eldarix.cjboss.ui.activity.SubOtherHomeRankActivity_xsm;
import com.eldarix.cjboss.ui.activity.SubRankActivity_xsm;
import com.eldarix.cjboss.ui.adapter.TopRankListAdapter;
import com.eldarix.cjboss.ui.adapter.TopRankSubListAdapter;
import com.eldarix.cjboss.ui.presenter.RankingPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TopRankFragment_xsm extends BaseFragment implements RankContract.RankView {
	@BindView(R.id.elvFeMale)
	RecyclerView elvFeMale;
	@BindView(R.id.elvFeMaleSub)
	RecyclerView elvFeMaleSub;
	@BindView(R.id.elvMale)
	RecyclerView elvMale;
	@BindView(R.id.elvMaleSub)
	RecyclerView elvMaleSub;
	@Inject
	RankingPresenter presenter;
	@BindView(R.id.banner_container)
	ViewGroup banner;
	/**
	 * The adapters hold these same list objects, so the lists are cleared and refilled in place;
	 * reassigning one would leave its adapter showing the old list.
	 */
	private List<RankingList.MaleBean> maleRanks = new ArrayList<>();
	private List<RankingList.MaleBean> maleSubRanks = new ArrayList<>();
	private List<RankingList.MaleBean> femaleRanks = new ArrayList<>();
	private List<RankingList.MaleBean> femaleSubRanks = new ArrayList<>();
	private TopRankListAdapter maleAdapter;
	private TopRankSubListAdapter maleSubAdapter;
	private TopRankListAdapter femaleAdapter;
	private TopRankSubListAdapter femaleSubAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_top_rank;
	}

	@Override
	public void initData() {
		// Main and sub adapters of a gender get separate listener instances with the same gender
		// code (0 male, 1 female). The expanded flag that matters is the main list's, because only
		// the main list holds the label entry.
		maleAdapter = new TopRankListAdapter(getActivity(), maleRanks, new RankItemClickListener(0), 0);
		maleSubAdapter = new TopRankSubListAdapter(getActivity(), maleSubRanks, new RankItemClickListener(0));
		femaleAdapter = new TopRankListAdapter(getActivity(), femaleRanks, new RankItemClickListener(1), 1);
		femaleSubAdapter = new TopRankSubListAdapter(getActivity(), femaleSubRanks, new RankItemClickListener(1));
	}

	@Override
	public void initViews() {

		// The loading indicator stays up until the presenter calls complete, which hides it.
		showLoading();
		elvMale.setHasFixedSize(true);
		elvMale.setLayoutManager(new GridLayoutManager(getActivity(), 3));
		elvMale.setAdapter(maleAdapter);

		elvMaleSub.setHasFixedSize(true);
		elvMaleSub.setLayoutManager(new GridLayoutManager(getActivity(), 3));
		elvMaleSub.setAdapter(maleSubAdapter);

		elvFeMale.setHasFixedSize(true);
		elvFeMale.setLayoutManager(new GridLayoutManager(getActivity(), 3));
		elvFeMale.setAdapter(femaleAdapter);

		elvFeMaleSub.setHasFixedSize(true);
		elvFeMaleSub.setLayoutManager(new GridLayoutManager(getActivity(), 3));
		elvFeMaleSub.setAdapter(femaleSubAdapter);

		presenter.attachView(this);
		presenter.loadRankings();

	}

	@Override
	public void onDestroyView() {
		// The check guards against the banner field being null; its child views are removed before
		// the base class tears the view down.
		if (banner != null) {
			banner.removeAllViews();
		}

		super.onDestroyView();
	}

	@Override
	protected void injectComponent(ActivityModule activityModule) {
		AppComponentBuilder.builder().activityModule(activityModule)
				.build().inject(this);
	}

	@Override
	public void showRankings(RankingList rankingList) {
		//手动请空recyclerview
		maleRanks.clear();
		femaleRanks.clear();
		maleSubRanks.clear();
		femaleSubRanks.clear();
		// Both splits refill the freshly cleared lists, so a later response replaces the earlier
		// one rather than appending to it; each split notifies its own two adapters.
		splitMaleRanks(rankingList);
		splitFemaleRanks(rankingList);
	}

	/**
	 * Partitions rankingList.male by collapse and keeps the order. For example, entries A,
	 * B(collapse), C give maleRanks A, C, label and maleSubRanks B. The label is appended only
	 * when at least one entry collapses, so no toggle appears when the sub-list would be empty.
	 */
	private void splitMaleRanks(RankingList rankingList) {
		List<RankingList.MaleBean> male = rankingList.male;
		List<RankingList.MaleBean> otherRanks = new ArrayList<>();
		for (RankingList.MaleBean maleBean : male) {
			if (maleBean.collapse) {
				otherRanks.add(maleBean);
			} else {
				maleRanks.add(maleBean);
			}
		}
		// 别人家的排行榜收起来
		if (otherRanks.size() > 0) {
			maleRanks.add(new RankingList.MaleBean("别人家的排行榜"));
			maleSubRanks.addAll(otherRanks);
		}
		maleAdapter.notifyDataSetChanged();
		maleSubAdapter.notifyDataSetChanged();
	}

	/**
	 * Performs the same partition as splitMaleRanks on rankingList.female, filling the two female
	 * lists and refreshing their adapters.
	 */
	private void splitFemaleRanks(RankingList rankingList) {
		List<RankingList.MaleBean> female = rankingList.female;
		List<RankingList.MaleBean> otherRanks = new ArrayList<>();
		for (RankingList.MaleBean rank : female) {
			if (rank.collapse) {
				otherRanks.add(rank);
			} else {
				femaleRanks.add(rank);
			}
		}
		// 别人家的排行榜收起来
		if (otherRanks.size() > 0) {
			femaleRanks.add(new RankingList.MaleBean("别人家的排行榜"));
			femaleSubRanks.addAll(otherRanks);
		}
		femaleAdapter.notifyDataSetChanged();
		femaleSubAdapter.notifyDataSetChanged();
	}


	@Override
	public void complete() {
		hideLoading();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check covers a fragment destroyed before injection set the presenter.
		if (presenter != null) {
			presenter.detachView();
		}
	}

	@Override
	public void onDataEmpty() {

	}

	@Override
	public void showError() {

	}

	/**
	 * Performs the same in-place sort and print as in SubRankFragment_xsm, so the ten values are
	 * printed one per line as 0 through 9.
	 */
	public void printSortedNumbers() {
		int[] chu = new int[]{9, 3, 7, 2, 5, 8, 1, 0, 4, 6};
		int m;
		for (int i = 0; i < chu.length; i++) {
			m = chu[i];
			for (int j = i; j < chu.length; j++) {
				if (chu[j] < m) {
					m = chu[j];
					int temp = chu[i];
					chu[i] = m;
					chu[j] = temp;
				}
			}
		}
		for (int n = 0; n < chu.length; n++) {
			System.out.println("" + chu[n]);
		}
	}

	/**
	 * Reads the package name from an APK file on disk without installing it. getPackageArchiveInfo
	 * yields null when the archive cannot be parsed, and that null is returned to the caller.
	 */
	public String getApkPackageName(Context context,File apkFile){
		PackageManager manager = context.getPackageManager();
		PackageInfo info = manager.getPackageArchiveInfo(apkFile.getPath(),PackageManager.GET_ACTIVITIES);
		if(info!=null){
			return info.applicationInfo.packageName;
		}else{
			return null;
		}
	}


	/**
	 * Handles taps on one gender's grids. A tap on the label entry flips this listener's expanded
	 * flag and shows or hides that gender's sub-grid. Any other tap opens a ranking screen, and
	 * for collapsed entries it also moves the highlight.
	 */
	class RankItemClickListener implements ItemClickListener<RankingList.MaleBean> {
		/** 是否展开子列表 */
		private boolean subListExpanded = false;
		/** 0 for the male lists, 1 for the female lists */
		private int gender;

		public RankItemClickListener(int gender) {
			this.gender = gender;
		}

		@Override
		public void onItemClick(View view, int pos, RankingList.MaleBean item) {
			// This must be the same title string that splitMaleRanks and splitFemaleRanks give the
			// synthetic entry, or the toggle stops matching.
			if ("别人家的排行榜".equals(item.title)) {
				subListExpanded = !subListExpanded;
				if (gender == 0) {
					elvMaleSub.setVisibility(subListExpanded ? View.VISIBLE : View.GONE);
				} else {
					elvFeMaleSub.setVisibility(subListExpanded ? View.VISIBLE : View.GONE);
				}
				return;
			}
			// Entries without monthRank open SubOtherHomeRankActivity_xsm with only id and title;
			// the rest pass their month and total rank ids to SubRankActivity_xsm.
			if (item.monthRank == null) {
				/** 别人家的排行榜的子列表 */
				SubOtherHomeRankActivity_xsm.start(activity, item._id, item.title);
			} else {
				SubRankActivity_xsm.start(activity, item._id, item.monthRank, item.totalRank, item.title);
			}
			// The highlight is cleared across both genders' sub-lists before this item is marked,
			// so after the tap only the tapped entry has isClick set; both sub adapters are then
			// redrawn.
			if (item.collapse) {
				for (RankingList.MaleBean rank : maleSubRanks) {
					rank.isClick = false;
				}
				for (RankingList.MaleBean rank : femaleSubRanks) {
					rank.isClick = false;
				}
				item.isClick = true;
				maleSubAdapter.notifyDataSetChanged();
				femaleSubAdapter.notifyDataSetChanged();
			}
		}
	}
}
