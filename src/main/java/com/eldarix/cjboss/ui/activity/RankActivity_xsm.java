/*
 * Shows rankings with male and female tabs over a ViewPager of SubRankFragment pages, plus a
 * RecyclerView of rank rows for one gender. The injected presenter is attached and asked to load
 * in initViews. showRankings stores the result, builds the two pages once, and shows the male
 * rows. A row tap or the type button calls loadRankPage, which rebuilds both pages from the
 * selected rows. rankType picks _id, monthRank or totalRank as the page key. The fragments list is
 * shared with the pager adapter, so every change to it is followed by notifyDataSetChanged.
 */
package com.eldarix.cjboss.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.AppComponentBuilder;
import com.eldarix.cjboss.listener.ItemClickListener;
import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.RankingList;
import com.eldarix.cjboss.ui.contract.RankContract;
import com.eldarix.cjboss.ui.adapter.RankAdapter;
import com.eldarix.cjboss.ui.adapter.RankFragAdapter;
import com.eldarix.cjboss.ui.presenter.RankingPresenter;
import com.eldarix.cjboss.ui.fragment.SubRankFragment_xsm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 排行榜界面
 */

public class RankActivity_xsm extends BaseRVActivity<String> implements RankContract.RankView{
    @BindView(R.id.txt_title) TextView mTextTitle;
    @BindView(R.id.rank_tab) TabLayout rankTab;
    @BindView(R.id.vp_rank) ViewPager vpRank;
    @BindView(R.id.btn_rank) Button btnRank;
    /**
     * Set by injectComponent, and null until then, which is why onDestroy checks it.
     */
    @Inject RankingPresenter presenter;

    /**
     * Row of the male list used for the male page. It is also passed to RankAdapter when the male
     * list is drawn.
     */
    private int maleRankIndex = 0;
    private int femaleRankIndex = 0;
    /**
     * 0 uses _id, 1 uses monthRank, 2 uses totalRank, and each falls back to _id when the field is
     * null.
     */
    private int rankType = 0;
    private FragmentManager fragmentManager;
    private RankFragAdapter pagerAdapter;
    private LinearLayoutManager layoutManager;//排名数据布局

    /**
     * The same instance is handed to RankFragAdapter, so clearing or adding here changes the
     * pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Reused across every RankAdapter. updateRankList clears and refills it.
     */
    private List<RankingList.MaleBean> rankItems = new ArrayList<>();
    private RankingList rankingList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        AppComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }

    /**
     * 选择排序后打印，升序
     */
    public void printSortedNumbers() {
        // Same swap sort as the list screen. It prints 0 through 9 in ascending order.
        int numbs[] = {9,3,7,2,5,8,1,0,4,6};
        for (int i = 0 ; i < numbs.length; i++) {
            int min_value = numbs[i];
            for (int j = i; j < numbs.length ; j++){
                if(numbs[j] < min_value){
                    min_value = numbs[j];
                    int temp = numbs[i];
                    numbs[i] = min_value;
                    numbs[j] = temp;
                }
            }
        }
        for (int i = 0; i < numbs.length; i++) {
            System.out.println(numbs[i] + "");
        }
    }

    @Override
    public void initToolbar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);//设置返回键
        mTextTitle.setText("排行");
    }

    @Override
    public void initViews() {
        // Attached before loading so that the result can be delivered to this view.
        presenter.attachView(this);
        presenter.loadRankings();//加载排行数据
        // configViews installs this manager and uses fragmentManager, so it depends on both being
        // set here.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        fragmentManager = getSupportFragmentManager();
        mRecyclerView.setVerticalScrollBarEnabled(false);//禁用滚动条
        btnRank.setVisibility(View.VISIBLE);
    }

    @Override
    public void configViews() {
        rankTab.addTab(rankTab.newTab().setText("男生"));
        rankTab.addTab(rankTab.newTab().setText("女生"));
        rankTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows page 0, and any other tab shows page 1.
                if(tab.getPosition() == 0)
                    vpRank.setCurrentItem(0);
                else
                    vpRank.setCurrentItem(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        mRecyclerView.setLayoutManager(layoutManager);//RecyclerView的管理器
        // fragments is still empty here. The pages are added in setupFragments once data arrives.
        pagerAdapter = new RankFragAdapter(fragmentManager, this, fragments);
        vpRank.setAdapter(pagerAdapter);
    }

    @Override
    public void setupFragments() {
        // Does nothing until data, adapter and pager all exist.
        if(rankingList == null || pagerAdapter == null || vpRank == null)
            return;
        fragments.clear();
        // Both initial pages use the first entry's _id. An empty male or female list makes get(0)
        // throw.
        fragments.add(SubRankFragment_xsm.newInstance(rankingList.male.get(0)._id));
        fragments.add(SubRankFragment_xsm.newInstance(rankingList.female.get(0)._id));
        pagerAdapter.notifyDataSetChanged();
        vpRank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab fires onTabSelected, which sets the pager to the page it is
                // already on.
                if(!rankTab.getTabAt(position).isSelected())//如果处于未选中状态
                    rankTab.getTabAt(position).select();
                updateRankList(position);//更新排行榜列表数据
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override//显示排行榜数据
    public void showRankings(RankingList rankings) {
        // A null result is ignored, and any earlier data stays.
        if(rankings == null)
            return;
        this.rankingList = rankings;
        // Pages are built only the first time. Later results only redraw the male list.
        if(fragments.isEmpty())
            setupFragments();
        updateRankList(0);
    }

    public void updateRankList(int index){//更新列表数据
        // An index other than 0 or 1 empties rankItems but keeps the old adapter.
        rankItems.clear();
        if(index == 0){
            for (int i = 0; i < rankingList.male.size(); i++)
                rankItems.add(rankingList.male.get(i));
            // A new adapter each time carries the current highlight index and a fresh click
            // listener.
            mRecyclerView.setAdapter(new RankAdapter(this, rankItems, new RankItemClickListener(), maleRankIndex, R.layout.item_top_rank_list));
        }else if(index == 1){
            for (int i = 0; i < rankingList.female.size(); i++)
                rankItems.add(rankingList.female.get(i));
            mRecyclerView.setAdapter(new RankAdapter(this, rankItems, new RankItemClickListener(), femaleRankIndex, R.layout.item_top_rank_list));
        }
    }

    @OnClick(R.id.btn_rank)
    public void handleOnClick(){
        // Clears the pager's views before the pages are rebuilt.
        vpRank.removeAllViews();
        // Cycles 0→1→2→0, and the label shows the new type.
        if(rankType == 0){
            btnRank.setText("月榜");
            rankType = 1;
        }else if(rankType == 1){
            btnRank.setText("总榜");
            rankType = 2;
        }else if(rankType == 2){
            btnRank.setText("周榜");
            rankType = 0;
        }
        // Before data arrives, a click only changes the type and the label.
        if(rankingList == null)
            return;
        // Resets both highlights to row 0, then rebuilds the pages with those rows.
        maleRankIndex = 0;
        femaleRankIndex = 0;
        loadRankPage(0, 0);

        // The male list is drawn because loadRankPage moved the pager to page 0.
        updateRankList(0);
    }

    /**
     * 加载排行页数据
     */
    public void loadRankPage(int genderIndex, int rowIndex){
        // rowIndex is the tapped row of that gender's list. The female index is clamped: 5 with 3
        // female entries gives 2. On the male page the female index keeps its previous value.
        fragments.clear();
        if(genderIndex == 0)
            maleRankIndex = rowIndex;
        else if(rowIndex >= rankingList.female.size())
            femaleRankIndex = rankingList.female.size() - 1;
        else
            femaleRankIndex = rowIndex;
        // From here on, rowIndex means the male row. For example, tapping female row 3 while
        // maleRankIndex is 1 gives femaleRankIndex 3 (if there are at least four entries) and
        // rowIndex 1.
        rowIndex = maleRankIndex;//男生页始终用男生列表选中的行

        switch (rankType){
            case 0:
                fragments.add(SubRankFragment_xsm.newInstance(rankingList.male.get(rowIndex)._id));
                fragments.add(SubRankFragment_xsm.newInstance(rankingList.female.get(femaleRankIndex)._id));
                break;
            case 1:
                // With no month key, the entry's _id is used, as in type 0.
                if(rankingList.male.get(rowIndex).monthRank == null){
                    fragments.add(SubRankFragment_xsm.newInstance(rankingList.male.get(rowIndex)._id));
                }else {
                    fragments.add(SubRankFragment_xsm.newInstance(rankingList.male.get(rowIndex).monthRank));

                }
                if(rankingList.female.get(femaleRankIndex).monthRank == null){
                    fragments.add(SubRankFragment_xsm.newInstance(rankingList.female.get(femaleRankIndex)._id));
                }else {
                    fragments.add(SubRankFragment_xsm.newInstance(rankingList.female.get(femaleRankIndex).monthRank));

                }
                break;
            case 2:
                // Same fallback for the total key.
                if(rankingList.male.get(rowIndex).totalRank == null){
                    fragments.add(SubRankFragment_xsm.newInstance(rankingList.male.get(rowIndex)._id));
                }else {
                    fragments.add(SubRankFragment_xsm.newInstance(rankingList.male.get(rowIndex).totalRank));

                }
                if(rankingList.female.get(femaleRankIndex).totalRank == null){
                    fragments.add(SubRankFragment_xsm.newInstance(rankingList.female.get(femaleRankIndex)._id));
                }else {
                    fragments.add(SubRankFragment_xsm.newInstance(rankingList.female.get(femaleRankIndex).totalRank));

                }
                break;
        }

        // Any exception from the pager update or tab selection is printed and swallowed, and the
        // rebuilt fragment list is kept.
        try {
            pagerAdapter.notifyDataSetChanged();
            vpRank.setCurrentItem(genderIndex);
            rankTab.getTabAt(genderIndex).select();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches only when injection ran.
        if(presenter != null)
            presenter.detachView();
    }

    /**
     * An inner class, so it reads and changes the activity's indices and lists directly.
     */
    class RankItemClickListener implements ItemClickListener<RankingList.MaleBean>{
        @Override
        public void onItemClick(View view, int position, RankingList.MaleBean data) {
            // The clicked row becomes the selected row for the visible gender, then the list redraws
            // with the new highlight.
            loadRankPage(vpRank.getCurrentItem(), position);
            // The pager is already on the same page that loadRankPage selected, so the matching
            // gender list is redrawn.
            updateRankList(vpRank.getCurrentItem());
        }
    }

    private void printDebugInfo(){
        System.out.println("这里是无效代码，请不要理会");
        // max gives 20, which is outside [-1, 1], so asin returns NaN.
        double asin = Math.asin(Math.max(10, 20));
        System.out.println(asin);
        String s = String.valueOf(10000000);
        // "10000000" has 8 characters, so this prints 8.
        System.out.println(s.length());
        System.out.println("===========end===========");
    }

}
