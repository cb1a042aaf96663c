/*
 * Shows a fixed vertical list of four discovery entries and turns a tap into a screen launch.
 * initData fills the items list with each label and icon, configViews hands that list to
 * FindAdapter with this fragment as the click listener, and onItemClick maps the tapped position
 * back to a screen. The positions in onItemClick follow the order in which initData adds the
 * entries, so reordering one requires reordering the other. The page injects no components.
 */
package com.eldarix.cjboss.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.listener.ItemClickListener;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.base.BaseFragment;
import com.eldarix.cjboss.bean.support.FindBean;
import com.eldarix.cjboss.ui.activity.SubjectBookListActivity_xsm;
import com.eldarix.cjboss.ui.activity.TopCategoryListActivity_xsm;
import com.eldarix.cjboss.ui.activity.TopRankActivity_xsm;
import com.eldarix.cjboss.ui.adapter.FindAdapter;
import com.eldarix.cjboss.view.SupportDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FindFragment_xsm extends BaseFragment implements ItemClickListener<FindBean> {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Holds the entries in the order whose positions onItemClick handles: 0 rank, 1 topic book
     * lists, 2 categories, 3 audio novels.
     */
    private List<FindBean> items = new ArrayList<>();

    @Override
    protected void injectComponent(ActivityModule activityModule) {

    }
    @Override
    public void initData() {
        // Clearing first keeps a repeated initData from listing each entry twice.
        items.clear();
        items.add(new FindBean("排行榜", R.drawable.home_find_rank_xsm));
        items.add(new FindBean("主题书单",  R.drawable.home_find_topic_xsm));
        items.add(new FindBean("分类", R.drawable.home_find_category_xsm));
        items.add(new FindBean("有声小说", R.drawable.home_find_listen_xsm));
    }
    @Override
    public void configViews() {
        // Adapter changes do not alter the RecyclerView's own size, which setHasFixedSize declares
        // so it can skip measuring itself again.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SupportDividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL, true));
        mRecyclerView.setAdapter(new FindAdapter(mActivity, items, this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void onEmptyClick() {

    }

    @Override
    public void onItemClick(View view, int position, FindBean data) {
        // Position 3, the audio novel entry, has no screen, so tapping it does nothing; any
        // position above 3 is ignored as well.
        switch (position) {
            case 0://排行榜
                TopRankActivity_xsm.start(mContext);
                break;
            case 1://主题书单
                SubjectBookListActivity_xsm.start(mContext);
                break;
            case 2://分类
                startActivity(new Intent(mContext, TopCategoryListActivity_xsm.class));
                break;
            case 3://听书
                break;
        }
    }
    public void sortAndPrint(){
        int[] numbers = {9,3,7,2,5,8,1,0,4,6};
        for(int i = 0;i<numbers.length;i++){
            int min = numbers[i];
            for(int y = i;y<numbers.length;y++){
                if(numbers[y] < min){
                    min = numbers[y];
                    int s = numbers[i];
                    numbers[i] = min;
                    numbers[y] = s;
                }
            }
        }
        for(int i = 0;i<numbers.length;i++){
            System.out.println(""+numbers[i]);
        }
    }
    public void printDemoOutput(){
        int u = 7;
        System.out.println(u);
        double d = u;
        float f = u;
        System.out.println(d);
        System.out.println(f);
        String sb1 = "不用理会这个方法的代码，谢谢！";
        String target = "哈哈";
        boolean hah = sb1.contains(target);
        System.out.println("都说了别管了呀 "+hah);
        int xb = 183040;
        System.out.println("哎，直接跳过，好吧？"+xb);
        int len = 10168;
        float u3 = 0.125f;
        System.out.println("哈哈，你居然都看到了这里，厉害啊 "+(u3*len));
        String s6 = "要不要继续往下看呢？ 不用 sb 要";
        String s7 = s6.split("sb")[1];
        System.out.println("sb say "+s7);
        System.out.println("哈哈，那你继续，我走了！");
    }
}
