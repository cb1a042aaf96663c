/*
 * Lists the user's collected book lists from CacheManager in the base recycler screen. loadData
 * clears the adapter and refills it from the cache, so it runs from configViews and again on every
 * onResume, which picks up changes made in other screens. A tap opens the list's detail screen. A
 * long press opens a menu whose first choice removes the list from the cache and from the adapter.
 * The add button opens the subject book list screen.
 */
package com.eldarix.cjboss.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.BookLists;
import com.eldarix.cjboss.manager.CacheManager;
import com.eldarix.cjboss.ui.easyadapter.SubjectBookListAdapter;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.io.File;
import java.util.List;

/**
 * The type argument fixes the item type of mAdapter, which the click handlers read back with
 * getItem.
 */
public class MyBookListActivity_xsm extends BaseRVActivity<BookLists.BookListsBean>
        implements RecyclerArrayAdapter.OnItemClickListener {

    @BindView(R.id.txt_title) TextView mTextView;//主标题

    @BindView(R.id.txt_addBookList) TextView txtAddBookList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }

    /**
     * For each slot i it swaps in any later value smaller than the current minimum, so slot i ends
     * with the smallest remaining value. For example, at i=0 it finds 9, then 3, then 2, then 1,
     * then 0. It prints 0 through 9, one per line.
     */
    public void printSortedNumbers() {
        int[] numbers = {9,3,7,2,5,8,1,0,4,6};
        for (int i = 0; i < numbers.length; i++) {
            int minValue = numbers[i];
            for (int j = i; j < numbers.length; j++) {
                if(numbers[j] < minValue) {
                    minValue = numbers[j];
                    int temp = numbers[i];
                    numbers[i] = minValue;
                    numbers[j] = temp;

                }
            }
        }
        for(int i = 0; i < numbers.length; i++) {
            System.out.println(numbers[i] + "");
        }
    }

    @Override
    public void initToolbar() {
        mCommonToolbar.setTitle("");
        mTextView.setText(R.string.my_booklist);
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);//设置返回键
        txtAddBookList.setVisibility(View.VISIBLE);
    }

    @Override
    public void configViews() {
        initAdapter(SubjectBookListAdapter.class, true, false);
        // This activity handles both plain clicks and long clicks for the list.
        mAdapter.setOnItemClickListener(this);
        loadData();
    }

    @Override
    public void onItemClick(int position) {//跳转到书单详情界面

        // Passes the whole BookListsBean at that row to the detail screen.
        SubjectBookListDetailActivity_xsm.start(this, mAdapter.getItem(position));
    }

    @Override
    public boolean onItemLongClick(int position) {
        showLongClickMenu(position);
        // Returning true marks the long press as consumed.
        return true;
    }

    private void showLongClickMenu(final int position){
        new AlertDialog.Builder(this)
                .setTitle(mAdapter.getItem(position).title)
                .setItems(getResources().getStringArray(R.array.my_book_list_item_long_click_choice), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is an index into the choice array. Only index 0 acts, and every
                        // choice closes the dialog.
                        switch (which){
                            case 0:
                                // Uses the position captured when the menu opened. The entry is
                                // removed from the cache first, so the next loadData does not
                                // bring it back.
                                CacheManager.getInstance().removeCollection(mAdapter.getItem(position)._id);
                                mAdapter.remove(position);
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(null, null)
                .create()
                .show();
    }

    @OnClick(R.id.txt_addBookList)
    public void handleOnClick(){
        SubjectBookListActivity_xsm.start(this);
    }

    @Override
    public void loadData() {
        // The base loading runs first, then the adapter contents are replaced with the cache.
        super.loadData();
        List<BookLists.BookListsBean> lists = CacheManager.getInstance().getCollectionList();
        // Clearing first keeps repeated loads from duplicating rows.
        mAdapter.clear();
        mAdapter.addAll(lists);
        // Stops the pull-to-refresh indicator, since the cache read finishes at once.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to this screen, so lists added from the subject screen appear.
        loadData();
    }

    public void installApk(Context context, File file){//安装APK
        Intent install = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the installer.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A file Uri with the APK MIME type makes ACTION_VIEW resolve to the package installer.
        install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(install);

    }


}
