/*
 * Lists book discussion posts in pages and queries again whenever a SelectionEvent arrives on the
 * event bus. initData registers with EventBus and attaches the presenter, and onDestroyView
 * detaches and unregisters both; the presenter answers getDiscussionList through onDataLoaded,
 * onStartLoading and onStopRefresh. The offset start, inherited from the base class, counts the
 * posts already shown and becomes the offset of the next page request.
 */
package com.eldarix.cjboss.ui.fragment;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.DiscussionComponent;
import com.eldarix.cjboss.base.BaseRVFragment;
import com.eldarix.cjboss.bean.DiscussionList;
import com.eldarix.cjboss.bean.support.SelectionEvent;
import com.eldarix.cjboss.ui.contract.DiscussionContract;
import com.eldarix.cjboss.ui.easyadapter.BookDiscussionAdapter;
import com.eldarix.cjboss.ui.presenter.DiscussionPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GirlBookDiscussionFragment_xsm extends BaseRVFragment<DiscussionPresenter, DiscussionList.PostsBean>
        implements DiscussionContract.DiscussionView {

    /**
     * The sort type and the filter below are sent with every page request; they start at "updated"
     * and the initial filter value and change only through onSelection.
     */
    private String sortType = "updated";
    private String distillateFilter = "";
    public void printSortedNumbers(){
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
    @Override
    protected void injectComponent(ActivityModule activityModule) {
        DiscussionComponent.builder().activityModule(activityModule).build().inject(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        presenter.attachView(this);
    }

    @Override
    public void configViews() {
        initAdapter(BookDiscussionAdapter.class, true, true);
        loadFirstPage();
    }

    @Override
    public void onDataLoaded(List<DiscussionList.PostsBean> data, boolean isRefresh) {
        // A refresh clears the list and resets the offset before appending; for example, a refresh
        // that brings 20 posts sets start to 20, so the next page is requested from offset 20.
        if (isRefresh) {
            adapter.clear();
            start = 0;
        }
        adapter.addAll(data);
        start += data.size();
    }

    @Override
    public void onCountChanged(int count) {

    }

    @Override
    public void onStartLoading() {
        startLoading();
    }

    @Override
    public void onStopRefresh() {
        mRecyclerView.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelection(SelectionEvent event) {
        // The new sort and filter are stored before loadFirstPage so the first-page request
        // already uses them; the spinner turned on here is turned off by onStopRefresh.
        mRecyclerView.setRefreshing(true);
        sortType = event.sort;
        distillateFilter = event.distillate;
        loadFirstPage();
    }

    @Override
    public void loadFirstPage() {
        // Requests offset 0 rather than start, because the first page restarts the list; limit
        // comes from the base class.
        super.loadFirstPage();
        presenter.getDiscussionList(sortType, distillateFilter, 0, limit);
    }

    @Override
    public void loadNextPage() {
        // Continues from start, the number of posts onDataLoaded has counted so far, with the
        // current sort and filter.
        presenter.getDiscussionList(sortType, distillateFilter, start, limit);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here means later selection events no longer reach this fragment after its
        // views are gone.
        presenter.detachView();
        //注销eventBus
        EventBus.getDefault().unregister(this);
    }
    public void printDemoOutput(){
        System.out.println("这里是无效代码，请不要理会");
        double a = Math.max(10,20);
        double b = Math.asin(a);
        System.out.println(b);
        int i = 10000000;
        String string = String.valueOf(i);
        System.out.println(string.length());
        System.out.println("===========end===========");
    }

}
