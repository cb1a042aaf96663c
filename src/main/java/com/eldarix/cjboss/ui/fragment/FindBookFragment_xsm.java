/*
 * Builds the find-books page: two horizontal book rows filled from the male and female
 * recommendation endpoints, a banner that borrows the main activity's chapter ad, entries that
 * open the tag, category and rank screens, and a red dot that hides once the tag list is opened.
 * configViews creates each adapter before calling loadRecommend, and the callback hands the list
 * to the adapter chosen by the type number, 1 for the male row and 2 for the female row. Each
 * successful response is stored in ACache under CACHE_RECOMMEND plus the type, and onFailure reads
 * that entry back, so a failed request can still show the last stored list. The red-dot state
 * lives in the REDLOAD preferences file, read in initData and written by markRedRead.
 */
package com.eldarix.cjboss.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.umeng.analytics.MobclickAgent;
import com.eldarix.cjboss.OnItemClickListener;
import com.eldarix.cjboss.R;
import com.eldarix.cjboss.listener.ItemClickListener;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.base.ApiPaths;
import com.eldarix.cjboss.base.BaseFragment;
import com.eldarix.cjboss.bean.ChapterMiddleAd;
import com.eldarix.cjboss.bean.Data_mh;
import com.eldarix.cjboss.bean.MaleHotBean;
import com.eldarix.cjboss.bean.support.FindBean;
import com.eldarix.cjboss.ui.activity.BooksByTagActivity_xsm;
import com.eldarix.cjboss.ui.activity.FindBookItemActivity_xsm;
import com.eldarix.cjboss.ui.activity.MainActivity_xsm;
import com.eldarix.cjboss.ui.activity.RankActivity_xsm;
import com.eldarix.cjboss.ui.activity.WebActivity_xsm;
import com.eldarix.cjboss.ui.adapter.FindBookAdapter;
import com.eldarix.cjboss.utils.AsyncLoader;
import com.eldarix.cjboss.utils.ACache;
import com.eldarix.cjboss.view.SupportDividerItemDecoration;
import com.eldarix.cjboss.volley.toolbox.VolleyClient;

import java.io.File;
import java.util.List;

public class FindBookFragment_xsm extends BaseFragment implements ItemClickListener<FindBean>,OnItemClickListener {


    /**
     * Adapter of the male row; it is created with no data in configViews and filled later by
     * loadRecommend with type 1, which skips the update while this is still null.
     */
    private FindBookAdapter maleAdapter;

    private FindBookAdapter femaleAdapter;
    @BindView(R.id.banner_container)
    RelativeLayout bannerContainer;//广告容器
    @BindView(R.id.banner)
    ImageView banner;//图片
    /**
     * Stays null until setUserVisibleHint copies the main activity's ad; once set, it stops the
     * banner from loading a second time and lets a banner click act on the ad.
     */
    ChapterMiddleAd chapterAd;  //广告对象
    @BindView(R.id.find_male_recy)
    RecyclerView findMaleRecy;
    @BindView(R.id.find_female_recy)
    RecyclerView findFemaleRecy;

    @BindView(R.id.red_img)
    ImageView redImg;

    /**
     * Opened in initData; markRedRead uses it without a null check, so initData must have run
     * before a click on txt_single arrives.
     */
    SharedPreferences prefs;



    @Override
    protected void injectComponent(ActivityModule activityModule) {

        ComponentBuilder.builder().activityModule(activityModule).build().inject(FindBookFragment_xsm.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_findbook;
    }
    @Override
    public void initData() {
        // The file and the flag inside it share the name REDLOAD; the flag defaults to false, so
        // the red dot stays visible until markRedRead stores true.
        prefs = mActivity.getSharedPreferences("REDLOAD",Context.MODE_PRIVATE);
        if (prefs.getBoolean("REDLOAD", false)) {
            redImg.setVisibility(View.GONE);
        }
    }
    @Override
    public void configViews() {
        // Both rows are set up the same way: a GridLayoutManager with one span turned horizontal
        // gives a single row of books that scrolls sideways.
        try {
            GridLayoutManager maleLayoutManager = new GridLayoutManager(getActivity(), 1);
            maleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            findMaleRecy.setLayoutManager(maleLayoutManager);
            findMaleRecy.addItemDecoration(new SupportDividerItemDecoration(mActivity, LinearLayoutManager.HORIZONTAL, true));
            // The adapter starts with a null list; the row shows books only after loadRecommend
            // calls setData.
            maleAdapter = new FindBookAdapter(null, getHostContext());
            findMaleRecy.setAdapter(maleAdapter);//加载书籍列表
            // Started only after maleAdapter is assigned, so a response that comes back has an
            // adapter to fill.
            loadRecommend(ApiPaths.MALE_RECOMMEND_URL, 1);//加载男生推荐书籍

            GridLayoutManager femaleLayoutManager = new GridLayoutManager(getActivity(), 1);
            femaleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            findFemaleRecy.setLayoutManager(femaleLayoutManager);
            findFemaleRecy.addItemDecoration(new SupportDividerItemDecoration(mActivity, LinearLayoutManager.HORIZONTAL, true));
            femaleAdapter = new FindBookAdapter(null, getHostContext());
            findFemaleRecy.setAdapter(femaleAdapter);//加载书籍列表
            loadRecommend(ApiPaths.FEMALE_RECOMMEND_URL, 2);//加载女生推荐书籍
        } catch (Exception e) {

        }
    }
    /** Shown, the page takes the main screen's ad as its banner once it has come. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The banner check covers a hint that arrives before the views are bound; the ad is taken
        // once and only if the main activity already holds one, so a page shown while the ad is
        // still loading keeps the banner hidden until it is shown again.
        if (isVisibleToUser && chapterAd == null && MainActivity_xsm.chapterMiddleAd != null && banner != null) {
            chapterAd = MainActivity_xsm.chapterMiddleAd;
            bannerContainer.setVisibility(View.VISIBLE);
            // Only the first entry of the ad list is shown; a maximum width and height of 0 ask
            // Volley for the bitmap at full size, decoded as RGB_565 without alpha, and with no
            // error listener a failed download leaves the image empty inside the already visible
            // container.
            VolleyClient.getInstance().addRequest(new ImageRequest(chapterAd.getData().getList().get(0).getImg(),
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap bitmap) {
                            banner.setImageBitmap(bitmap);
                        }
                    }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, null));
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
    /**
     * One handler serves the three text entries and the banner, chosen by the clicked view's id.
     */
    @OnClick({R.id.txt_single,R.id.txt_rank,R.id.txt_cateroy,R.id.banner})
    public void handleOnClick(View view){
        switch (view.getId()){
            case R.id.txt_single:
                // Only the tag list entry clears the red dot; the list is opened with the literal
                // string "null" as its tag.
                markRedRead();
                startActivity(new Intent(getActivity(), BooksByTagActivity_xsm.class).putExtra("tag","null"));//跳转到目标页面
                break;
            case R.id.txt_cateroy: //分类
                Intent intent = new Intent(getActivity(), FindBookItemActivity_xsm.class);
                intent.putExtra("index", 0);
                startActivity(intent);
               break;
            case R.id.txt_rank://排行
                startActivity(new Intent(getActivity(), RankActivity_xsm.class));
                break;
             case R.id.banner:
                // The analytics event is recorded on every banner click, even before any ad has
                // been taken.
                MobclickAgent.onEvent(getActivity(), "findbook_banner_click");
                 ChapterMiddleAd.Ad itemChapterAd;
                 // Type 2 opens the ad's URL through an ACTION_VIEW intent and lets the system
                 // pick an app; any other type except 1 opens a non-empty URL in WebActivity_xsm,
                 // and type 1 does nothing here. For example, type 3 with an empty URL is ignored,
                 // while type 2 with an empty URL still goes to ACTION_VIEW.
                 if (chapterAd != null) {
                     itemChapterAd = chapterAd.getData().getList().get(0);
                     if (itemChapterAd.getType() == 2) {
                         Intent intent2 = new Intent();
                         intent2.setAction(Intent.ACTION_VIEW);
                         intent2.setData(Uri.parse(itemChapterAd.getUrl()));
                         getActivity().startActivity(intent2);
                     } else if (itemChapterAd.getType() != 1 && !itemChapterAd.getUrl().isEmpty()) {
                         Intent intent3 = new Intent(getActivity(), WebActivity_xsm.class);
                         intent3.putExtra("typeurl", itemChapterAd.getUrl());
                         startActivity(intent3);
                     }

                 }
                 break;
        }
    }
    /**
     * 预加载推荐的数据
     */
    public void loadRecommend(final String url, final int type) {
        // The type number picks both the cache key and the row: type 1 stores under
        // CACHE_RECOMMEND1 and fills maleAdapter, type 2 stores under CACHE_RECOMMEND2 and fills
        // femaleAdapter, and any other value is cached but updates no row.
        new AsyncLoader().load(url,MaleHotBean.class, new AsyncLoader.LoadCallback() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(Object object) {
                try {
                    // A null result goes to the cached fallback, the same path a failed request
                    // takes.
                    if (object == null) {
                        onFailure();
                    } else {
                        MaleHotBean maleHotBean = (MaleHotBean) object;
                        List<Data_mh.li> list = maleHotBean.getData().getList();
                        // The fresh result, once its list is read, is cached before display, so a
                        // later failed request can still show this list.
                        ACache.get(getHostContext()).put("CACHE_RECOMMEND" + type, maleHotBean);

                        // The adapter checks let a response that arrives before its adapter exists
                        // be dropped without error.
                        if (type == 1 && maleAdapter != null) {

                            maleAdapter.setData(list);
                        } else if (type == 2 && femaleAdapter != null) {
                            femaleAdapter.setData(list);
                        }
                    }
                } catch (Exception e) {
                    // A result without its data part is handled like a failed request too.
                    onFailure();
                }
            }

            @Override
            public void onFailure() {
                try {
                    // Reads back what onSuccess stored for the same type; any exception while
                    // reading or unpacking the cached entry is caught, leaving the row as it was.
                    MaleHotBean maleHotBean = (MaleHotBean) ACache.get(getHostContext()).getAsObject("CACHE_RECOMMEND" + type);
                    List<Data_mh.li> list = maleHotBean.getData().getList();

                    if (type == 1 && maleAdapter != null) {
                        maleAdapter.setData(list);
                    } else if (type == 2 && femaleAdapter != null) {
                        femaleAdapter.setData(list);
                    }
                } catch (Exception e) {

                }
            }
        });
    }
    @Override
    public void onItemClick(View view, int position, FindBean data) {

    }

    @Override
    public void onItemViewClick(View view, int position) {

    }

    /**
     * 小红点标记已读
     */
    public void markRedRead() {
        // Writes true only the first time, so repeated clicks cause no further preference writes;
        // apply saves in the background, and the dot is hidden at once without waiting for the
        // write.
        if (!prefs.getBoolean("REDLOAD", false)) {
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putBoolean("REDLOAD", true);
            prefsEditor.apply();
            redImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEmptyClick() {

    }

    /**
     * 安装apk
     */
    public static void installApk(Context context, File file) {
        // Opens the file as a view intent with the APK package MIME type; FLAG_ACTIVITY_NEW_TASK
        // lets the caller pass a context that is not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
