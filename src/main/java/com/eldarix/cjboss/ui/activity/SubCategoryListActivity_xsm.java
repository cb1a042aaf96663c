/*
 * Shows the content of one category as four pages, one per sort order, with a row of up to nine
 * sub-category tabs and a toolbar popup for picking a sub-category. start passes the category name
 * and gender; initData reads them, initViews builds the pages and asks the presenter for the
 * category tree, and initListeners wires the pager. When onCategoriesLoaded receives the tree, it
 * fills subCategories, labels the tabs and builds the popup adapter. Picking a page, tab or popup
 * entry ends in EventManager.refreshSubCategory with the current subCategory and the current
 * page's sort type.
 */
package com.eldarix.cjboss.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ListPopupWindow;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.eldarix.cjboss.AppConfig;
import com.eldarix.cjboss.R;
import com.eldarix.cjboss.UpdateHelper;
import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.bean.CategoryListLv2;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.AppComponentBuilder;
import com.eldarix.cjboss.manager.EventManager;
import com.eldarix.cjboss.ui.adapter.CategoryMenuAdapter;
import com.eldarix.cjboss.ui.contract.SubCategoryView;
import com.eldarix.cjboss.ui.fragment.SubCategoryFragment_xsm;
import com.eldarix.cjboss.ui.presenter.CategoryPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own click listener for the sort and number tabs, and as the view the presenter
 * reports categories to.
 */
public class SubCategoryListActivity_xsm extends BaseActivity implements View.OnClickListener, SubCategoryView.SubCategoryViewListener, SubCategoryView {

    /**
     * Filled by injectComponent; attachView must run before getCategoryList so the reply can reach
     * onCategoriesLoaded.
     */
    @Inject
    CategoryPresenter presenter;

    @BindView(R.id.img_show_more)
    ImageView mImgShowMore;

    @BindView(R.id.viewpagerSub)
    ViewPager mViewPager;

    @BindView(R.id.txt_title)
    TextView mTextView;
    /**
     * Row holding the extra number tabs, toggled by the show-more image.
     */
    @BindView(R.id.ll_show)
    LinearLayout mllShow;
    /**
     * The nine number tabs, zero to eight, map to subCategories indices 0 to 8 through
     * numberTabViews.
     */
    @BindView(R.id.zero)
    TextView txtZero;
    @BindView(R.id.one)
    TextView txtOne;
    @BindView(R.id.two)
    TextView txtTwo;
    @BindView(R.id.three)
    TextView txtThree;
    @BindView(R.id.four)
    TextView txtFour;
    @BindView(R.id.five)
    TextView txtFive;
    @BindView(R.id.six)
    TextView txtSix;
    @BindView(R.id.seven)
    TextView txtSeven;
    @BindView(R.id.eight)
    TextView txtEight;
    /**
     * The four sort tabs, in the same order as sortTypes and the pager pages.
     */
    @BindView(R.id.txt_hot)
    TextView txtHot;
    @BindView(R.id.txt_new)
    TextView txtNew;
    @BindView(R.id.txt_love)
    TextView txtLove;
    @BindView(R.id.txt_end)
    TextView txtEnd;


    private ListPopupWindow popupWindow;
    /**
     * Null until the first category load; a non-null value is what allows the popup to open.
     */
    private CategoryMenuAdapter menuAdapter;
    /**
     * After onCategoriesLoaded, index 0 holds the category name itself and stands for the whole
     * category; sub-categories follow from index 1.
     */
    private List<String> subCategories = new ArrayList<>();
    private String categoryName = "";
    private String gender = "";
    /**
     * Empty means the whole category; otherwise it holds the chosen entry from subCategories and
     * is sent with every refresh event.
     */
    private String subCategory = "";
    /**
     * An index into this array is both the pager page and the sort tab index, so fragments,
     * mainTabViews and these four values must stay in the same order.
     */
    private String[] sortTypes = {"hot", "new", "reputation", "over"};
    private FragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private List<TextView> mainTabViews;
    private List<TextView> numberTabViews;


    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_GENDER = "gender";


    /**
     * Fills the two extras that initData reads; gender should be non-null, since
     * onCategoriesLoaded calls equals on it.
     */
    public static void start(Context context, String categoryName, String gender) {
        Intent intent = new Intent(context, SubCategoryListActivity_xsm.class);
        intent.putExtra(EXTRA_NAME, categoryName);
        intent.putExtra(EXTRA_GENDER, gender);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_category_list;
    }

    @Override
    protected void injectComponent(ActivityModule module) {
        // Builds the component and injects the presenter field; presenter stays null until this
        // runs.
        AppComponentBuilder.builder().activityModule(module).build().inject(this);
    }


    @Override
    public void initData() {
        categoryName = getIntent().getStringExtra(EXTRA_NAME);
        // The options menu may not exist yet; onCreateOptionsMenu sets the same title when it runs
        // later.
        if (menuItem != null) {
            menuItem.setTitle(categoryName);
        }

        gender = getIntent().getStringExtra(EXTRA_GENDER);

        setTitleText(mTextView, categoryName);
        // Blanks the toolbar's own title so only mTextView shows the name.
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
    }


    @Override
    public void initViews() {

        mainTabViews = new ArrayList<>();
        numberTabViews = new ArrayList<>();

        // Relies on categoryName and gender already read by initData; the category tree arrives
        // later in onCategoriesLoaded.
        presenter.attachView(this);
        presenter.getCategoryList();

        // Each page gets the same category and gender with an empty sub-category, so page i sorts
        // by sortTypes[i].
        fragments = new ArrayList<>();
        //fragment填充
        fragments.add(SubCategoryFragment_xsm.newInstance(categoryName,"", gender,sortTypes[0]));
        fragments.add(SubCategoryFragment_xsm.newInstance(categoryName,"", gender,sortTypes[1]));
        fragments.add(SubCategoryFragment_xsm.newInstance(categoryName,"",gender,sortTypes[2]));
        fragments.add(SubCategoryFragment_xsm.newInstance(categoryName,"",gender,sortTypes[3]));

        txtHot.setOnClickListener(this);
        txtNew.setOnClickListener(this);
        txtLove.setOnClickListener(this);
        txtEnd.setOnClickListener(this);



        //适配器添加
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        // Index i of this list is the tab for page i, which is the mapping updateTabColors relies
        // on.
        mainTabViews.add(txtHot);
        mainTabViews.add(txtNew);
        mainTabViews.add(txtLove);
        mainTabViews.add(txtEnd);

        // Index i of this list is the tab for subCategories entry i, as used by updateNumberTabs,
        // updateShowMoreButton and onClick.
        numberTabViews.add(txtZero);
        numberTabViews.add(txtOne);
        numberTabViews.add(txtTwo);
        numberTabViews.add(txtThree);
        numberTabViews.add(txtFour);
        numberTabViews.add(txtFive);
        numberTabViews.add(txtSix);
        numberTabViews.add(txtSeven);
        numberTabViews.add(txtEight);

    }

    @Override
    public void initListeners() {
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 4 exceeds the three neighbours any page can have, so all four pages stay
        // alive while switching.
        mViewPager.setOffscreenPageLimit(4);
        // Set before the listener is added, so this initial selection sends no refresh; the first
        // refresh comes from onCategoriesLoaded.
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-sends the current sub-category with the new page's sort type; position runs
                // from 0 to 3, matching sortTypes.
                EventManager.refreshSubCategory(subCategory,sortTypes[position]);
                updateTabColors(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mImgShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the extra-tabs row between shown and gone and swaps the arrow
                // icon to match.
                if (mllShow.getVisibility() == View.VISIBLE){
                    mllShow.setVisibility(View.GONE);
                    mImgShowMore.setImageResource(R.drawable.pull_xsm);
                }else {
                    mllShow.setVisibility(View.VISIBLE);
                    mImgShowMore.setImageResource(R.drawable.push_xsm);

                }
            }
        });
    }


    @Override
    public void onCategoriesLoaded(CategoryListLv2 categories) {
        // Clearing first means a repeated load rebuilds the list instead of appending to it.
        subCategories.clear();
        subCategories.add(categoryName);//第一个是主分类的名称，表示全部
        // Any gender other than "male" reads the female list. Only the first entry whose major
        // equals the category name is used; with no match, the list keeps just the category name
        // and has size 1.
        if (gender.equals("male")) {
            for (CategoryListLv2.MaleBean bean : categories.male) {
                if (categoryName.equals(bean.major)) {
                    //更新二级目录
                    subCategories.addAll(bean.mins);
                    break;
                }
            }
        } else {
            for (CategoryListLv2.MaleBean bean : categories.female) {
                if (categoryName.equals(bean.major)) {
                    //更新二级目录
                    subCategories.addAll(bean.mins);
                    break;
                }
            }
        }
        // Example: a category with six sub-categories gives size 7, so the more button shows and
        // tabs 1 to 6 get labels.
        updateShowMoreButton(subCategories.size());
        updateNumberTabs(subCategories.size());
        // Creates a fresh adapter on each load, with the whole-category entry selected to match
        // the reset of subCategory below.
        menuAdapter = new CategoryMenuAdapter(this, subCategories);
        menuAdapter.setSelectedIndex(0);//默认选择主目录
        // Resetting to the whole category and then refreshing makes the pages reload for the
        // current sort type.
        subCategory = "";
        //发送刷新事件
        EventManager.refreshSubCategory(subCategory, sortTypes[mViewPager.getCurrentItem()]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sub_category, menu);
        // Kept in the field so initData can retitle the item if it runs after the menu exists.
        menuItem = menu.findItem(R.id.menu_major);
        menuItem.setTitle(categoryName);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_major:
                showMajorPopup();
                return true;
            default:
                // Any other item goes to the base class.
                return super.onOptionsItemSelected(item);
        }
    }

    //当点击了显示List
    private void showMajorPopup() {
        // A non-null adapter means the category tree has arrived; before that, the tap does
        // nothing.
        if (subCategories.size() > 0 && menuAdapter != null) {
            // Built once on first use and then reused; it is modal and anchored under the toolbar
            // at full width.
            if (popupWindow == null) {
                popupWindow = new ListPopupWindow(this);
                popupWindow.setAdapter(menuAdapter);
                popupWindow.setWidth(ListPopupWindow.MATCH_PARENT);
                popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
                popupWindow.setAnchorView(mCommonToolbar);
                popupWindow.setModal(true);
                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Shows the clicked position as a short toast before applying the choice.
                        Toast.makeText(mContext, position + "", Toast.LENGTH_SHORT).show();
                        menuAdapter.setSelectedIndex(position);
                        // Position 0 is the whole-category entry and is sent as an empty
                        // subCategory; for example, position 2 sends subCategories.get(2).
                        if (position > 0) {
                            subCategory = subCategories.get(position);
                        } else {
                            subCategory = "";
                        }
                        EventManager.refreshSubCategory(subCategory, sortTypes[mViewPager.getCurrentItem()]);
                        popupWindow.dismiss();

                        // The title shows the chosen entry, so position 0 restores the category
                        // name.
                        setTitleText(mTextView, subCategories.get(position));
                    }
                });
            }
            popupWindow.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because presenter is set only by injection.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Null until onCreateOptionsMenu runs; initData checks for that.
     */
    private MenuItem menuItem = null;


    /**
     * Up to 5 entries fit in tabs 0–4 and the more button is hidden. Above 5, the button shows and
     * tabs 0–8 get listeners.
     */
    public void updateShowMoreButton(int subCategoryCount) {
        // With five or fewer entries, only tabs 0 to 4 get this listener, and tabs 5 to 8 get none
        // here.
        if (subCategoryCount <= 5) {
            //隐藏更多按钮
            mImgShowMore.setVisibility(View.GONE);
            for (int index = 0; index < 5; index++) {
                numberTabViews.get(index).setOnClickListener(this);
            }

        } else {
            mImgShowMore.setVisibility(View.VISIBLE);
            for (int index = 0; index < numberTabViews.size(); index++) {
                numberTabViews.get(index).setOnClickListener(this);
            }

        }
    }

    /**
     * Sorts a fixed ten-digit array ascending in place, then prints each digit on its own line.
     * For each i, it scans from i onward and swaps whenever it finds a value below the current
     * minimum. In the first pass, 9 swaps with 3, then 3 with 2, 2 with 1 and 1 with 0, leaving 0
     * in the first slot.
     */
    public void printSortedDigits() {
        int[] digits = {9,3,7,2,5,8,1,0,4,6};

        for(int i=0;i<digits.length;i++) {
            int min = digits[i];
            for(int j=i;j<digits.length;j++) {
                if(digits[j]<min) {
                    min = digits[j];
                    int temp = digits[i];
                    digits[i] = min;
                    digits[j] = temp;
                }
            }
        }
        for (int i = 0; i < digits.length; i++) {
            System.out.println(""+digits[i]);
        }
    }
    /**
     * Colours the sort tab at currentTab with R.color.juhuang and all others with
     * R.color.common_h1; a value outside 0 to 3 leaves all four in the plain colour.
     */
    public void updateTabColors(int currentTab) {
        for (int index = 0; index < mainTabViews.size(); index++) {
            if (currentTab == index) {
                mainTabViews.get(index).setTextColor(getResources().getColor(R.color.juhuang));
            } else {
                mainTabViews.get(index).setTextColor(getResources().getColor(R.color.common_h1));
            }

        }

    }
    /**
     * Tab 0 is never written here, because both loops start at 1. Tab i gets subCategories.get(i)
     * as its label when i is below the count; for example, a count of 3 labels tabs 1 and 2 and
     * hides tabs 3 and 4. Tabs are only labelled or hidden here, never made visible.
     */
    public void updateNumberTabs(int subCategoryCount) {
        if (subCategoryCount <= 5) {
            // With five or fewer entries, only tabs 1 to 4 are handled, and tabs 5 to 8 keep their
            // current state.
            for (int i = 1; i < 5; i++) {
                if (subCategoryCount == 1) {
                    numberTabViews.get(i).setVisibility(View.GONE);
                }
              else if (subCategoryCount == 2) {
                    if (i == 1) {
                        setTitleText(numberTabViews.get(i), subCategories.get(i));
                    } else {
                        numberTabViews.get(i).setVisibility(View.GONE);
                    }
                } else if (subCategoryCount == 3) {
                    if (i == 1) {
                        setTitleText(numberTabViews.get(i), subCategories.get(i));
                    } else if (i == 2) {
                        setTitleText(numberTabViews.get(i), subCategories.get(i));
                    } else {
                        numberTabViews.get(i).setVisibility(View.GONE);
                    }
                } else if (subCategoryCount == 4) {
                    if (i==4){
                        numberTabViews.get(i).setVisibility(View.GONE);
                    }else {
                    setTitleText(numberTabViews.get(i), subCategories.get(i));
                    }
                } else if (subCategoryCount == 5) {
                    setTitleText(numberTabViews.get(i), subCategories.get(i));
                }

            }

        } else {
            // A count of 6 labels tabs 1 to 5 and blanks the text of tabs 6 to 8 while leaving
            // them visible. Counts of 7 and 8 hide the unused tabs. Nine or more labels tabs 1 to
            // 8 and ignores any further entries.
            for (int i = 1; i < numberTabViews.size(); i++) {

                if (subCategoryCount == 6) {
                    if (i <= 5) {
                        setTitleText(numberTabViews.get(i), subCategories.get(i));
                    } else {
                        numberTabViews.get(i).setText("");
                    }
                } else if (subCategoryCount == 7) {
                    if (i <= 6) {
                        setTitleText(numberTabViews.get(i), subCategories.get(i));
                    } else {
                        numberTabViews.get(i).setVisibility(View.GONE);
                    }
                } else if (subCategoryCount == 8) {
                    if (i <= 7) {
                        setTitleText(numberTabViews.get(i), subCategories.get(i));
                    } else {
                        numberTabViews.get(i).setVisibility(View.GONE);
                    }
                } else if (subCategoryCount >= 9) {
                    if (i<=8){
                        setTitleText(numberTabViews.get(i), subCategories.get(i));
                    }
                }
            }
        }
    }
    /**
     * Indices at or past the list size are ignored; for example, with three entries index 5 does
     * nothing. Before the tree loads, the list is empty, so every index is ignored and the null
     * menuAdapter is never reached.
     */
    public void selectSubCategory(int currentIndex) {

        if (currentIndex < subCategories.size()) {
            menuAdapter.setSelectedIndex(currentIndex);
            // Follows the same rule as the popup: index 0 means the whole category.
            if (currentIndex > 0) {
                subCategory = subCategories.get(currentIndex);
            } else {
                subCategory = "";
            }
            EventManager.refreshSubCategory(subCategory, sortTypes[mViewPager.getCurrentItem()]);
            setTitleText(mTextView, subCategories.get(currentIndex));

        }
    }

    private void setTitleText(TextView textView, String text) {
        // Every title and tab label passes through here. The text goes through
        // UpdateHelper.toTraditional only when AppConfig.language is "rTW".
        if (AppConfig.language.equals("rTW")){
            text = UpdateHelper.toTraditional(text);
        }
        textView.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Number tabs select their sub-category and recolour the number row. Sort tabs only move
        // the pager, whose listener then sends the refresh and recolours the sort tabs; tapping
        // the tab of the page already shown sends nothing.
        int viewId = v.getId();
        if (viewId == R.id.zero) {
            selectSubCategory(0);
            // Only the first subCategories.size() tabs, nine at most, are recoloured.
            for (int index = 0; index < Math.min(subCategories.size(), numberTabViews.size()); index++) {
                if (index == 0) {
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.juhuang));
                }else{
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.common_h1));
                }

            }

        } else if (viewId == R.id.one) {
            selectSubCategory(1);
            for (int index = 0; index < Math.min(subCategories.size(), numberTabViews.size()); index++) {
                if (index == 1) {
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.juhuang));
                }else{
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.common_h1));
                }

            }

        } else if (viewId == R.id.two) {
            selectSubCategory(2);
            for (int index = 0; index < Math.min(subCategories.size(), numberTabViews.size()); index++) {
                if (index == 2) {
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.juhuang));
                }else{
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.common_h1));
                }

            }

        } else if (viewId == R.id.three) {
            selectSubCategory(3);
            for (int index = 0; index < Math.min(subCategories.size(), numberTabViews.size()); index++) {
                if (index == 3) {
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.juhuang));
                }else{
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.common_h1));
                }

            }


        } else if (viewId == R.id.four) {
            selectSubCategory(4);
            for (int index = 0; index < Math.min(subCategories.size(), numberTabViews.size()); index++) {
                if (index == 4) {
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.juhuang));
                }else{
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.common_h1));
                }

            }

        } else if (viewId == R.id.five) {
            // Tabs five to eight only react when updateShowMoreButton has given them listeners,
            // which needs more than five entries.
            selectSubCategory(5);
            for (int index = 0; index < Math.min(subCategories.size(), numberTabViews.size()); index++) {
                if (index == 5) {
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.juhuang));
                }else{
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.common_h1));
                }

            }

        } else if (viewId == R.id.six) {
            selectSubCategory(6);
            for (int index = 0; index < Math.min(subCategories.size(), numberTabViews.size()); index++) {
                if (index == 6) {
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.juhuang));
                }else{
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.common_h1));
                }

            }

        } else if (viewId == R.id.seven) {
            selectSubCategory(7);
            for (int index = 0; index < Math.min(subCategories.size(), numberTabViews.size()); index++) {
                if (index == 7) {
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.juhuang));
                }else{
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.common_h1));
                }

            }

        } else if (viewId == R.id.eight) {
            selectSubCategory(8);
            for (int index = 0; index < Math.min(subCategories.size(), numberTabViews.size()); index++) {
                if (index == 8) {
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.juhuang));
                }else{
                    numberTabViews.get(index).setTextColor(getResources().getColor(R.color.common_h1));
                }

            }

        } else if (viewId == R.id.txt_hot) {
            mViewPager.setCurrentItem(0);

        } else if (viewId == R.id.txt_new) {
            mViewPager.setCurrentItem(1);
        } else if (viewId == R.id.txt_love) {
            mViewPager.setCurrentItem(2);

        } else if (viewId == R.id.txt_end) {
            mViewPager.setCurrentItem(3);

        }
    }

    public static void uninstallPackage(Context context, String packageName) {
        // The package: URI names which app the system uninstall screen opens for.
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
        // The new-task flag lets a context that is not an activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


}
