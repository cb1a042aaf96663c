/*
 * Hosts the app's home screen: a tabbed pager of fragments with a toolbar whose title, search
 * entry and icons change per page, plus back-press exit, update checks, a rating prompt and
 * event-bus driven tab refreshes. The base activity drives setup through injectComponent,
 * getLayoutId, initViews and initData, and HomePresenter calls back through the MainView methods
 * to store configs and report sync results. The shared `dialog` field holds whichever sort dialog
 * is open, so that buildSortView's listeners can dismiss it. Reading progress of collected books
 * is uploaded when the network connects and again when the user exits with a second back press.
 */
package com.eldarix.cjboss.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.eldarix.cjboss.AppConfig;
import com.eldarix.cjboss.R;
import com.eldarix.cjboss.UpdateHelper;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.bean.BookStatus;
import com.eldarix.cjboss.bean.ChapterMiddleAd;
import com.eldarix.cjboss.bean.EventMsg;
import com.eldarix.cjboss.bean.RecommendBooks;
import com.eldarix.cjboss.bean.RegisterInfoEvent;
import com.eldarix.cjboss.bean.ShareConfig;
import com.eldarix.cjboss.bean.WRConfig;
import com.eldarix.cjboss.manager.AdManager;
import com.eldarix.cjboss.manager.CollectionsManager;
import com.eldarix.cjboss.manager.EventManager;
import com.eldarix.cjboss.manager.SettingManager;
import com.eldarix.cjboss.service.DownloadBookService;
import com.eldarix.cjboss.ui.contract.HomeContract;
import com.eldarix.cjboss.ui.adapter.HomeFragmentViewPagerAdapter;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;
import com.eldarix.cjboss.ui.presenter.HomePresenter;
import com.eldarix.cjboss.utils.AppDialogs;
import com.eldarix.cjboss.utils.DeviceInfo;
import com.eldarix.cjboss.utils.DimenUtils;
import com.eldarix.cjboss.utils.DownloadHelper;
import com.eldarix.cjboss.utils.NetworkMonitor;
import com.eldarix.cjboss.utils.NoScrollViewPager;
import com.eldarix.cjboss.utils.PackageUtils;
import com.eldarix.cjboss.utils.PreferenceHelper;
import com.eldarix.cjboss.utils.ScreenUtils;
import com.eldarix.cjboss.utils.SharedPrefUtils;
import com.eldarix.cjboss.utils.ToastUtils;
import com.eldarix.cjboss.utils.UpdateCallbacks;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity_xsm extends BaseActivity implements
		HomeContract.MainView, View.OnClickListener {

	/**
	 * Set by setChapterMiddleAd and kept static, so it stays readable after this activity instance
	 * is gone.
	 */
	public static ChapterMiddleAd chapterMiddleAd;
	/**
	 * Assigned in initViews from the layout and kept static, so it can be reached without a
	 * reference to this activity.
	 */
	public static Toolbar toolbar;
	/**
	 * Longest gap, in milliseconds, between two back presses that still counts as a request to
	 * exit.
	 */
	private static final int EXIT_TAP_INTERVAL_MS = 2000;
	public Handler handler = new Handler();
	/**
	 * Dialog currently showing the sort view; the click listeners built by buildSortView dismiss
	 * it through this field, so it must be assigned before those listeners can fire.
	 */
	private AlertDialog dialog;
	/**
	 * Time of the back press that showed the exit hint; it starts at 0, so the first press is
	 * always more than the interval away.
	 */
	private long lastBackPressTime = 0;

	//排序后逐个打印
	public void sortAndPrintNumbers() {
		// Each outer pass swaps any smaller value it meets into slot i, so slot i ends up with the
		// smallest value left. In the first pass 9 becomes 3, then 2, then 1, then 0, giving 0..9
		// in ascending order.
		int[] numbers = {9, 3, 7, 2, 5, 8, 1, 0, 4, 6};

		int i, j, min, temp;

		for (i = 0; i < numbers.length; i++) {
			min = numbers[i];
			for (j = i; j < numbers.length; j++) {
				if (numbers[j] < min) {
					min = numbers[j];
					temp = numbers[i];
					numbers[i] = min;
					numbers[j] = temp;
				}
			}
		}

		for (int num : numbers) {
			System.out.println("" + num);
		}
	}



	/**
	 * Filled by the component built in injectComponent; it loads home data and reports back
	 * through the MainView callbacks.
	 */
	@Inject
	public HomePresenter homePresenter;

	/**
	 * Also injected; uploadBookStatuses uses it to send each collected book's last chapter.
	 */
	@Inject
	public BookStatusPresenter bookStatusPresenter;

	@BindView(R.id.txt_title)
	TextView mTextView;

	@BindView(R.id.viewpager)
	NoScrollViewPager mViewPager;
	@BindView(R.id.tabs)
	TabLayout mTabLayout;

	@BindView(R.id.re_cate)
	RelativeLayout reCate;

	@BindView(R.id.txt_search)
	TextView txtSearch;
	@BindView(R.id.img_page)
	ImageView mImageView;

	@BindView(R.id.txt_edit_userinfo)
	TextView txtEditUserInfo;
	@BindView(R.id.txt_raffle)
	TextView txtRaffle;


	/**
	 * Created in initData and used again when event messages ask for the tab views to be rebuilt.
	 */
	private HomeFragmentViewPagerAdapter pagerAdapter;
	/**
	 * Created in onCreate and stopped in onDestroy.
	 */
	private NetworkMonitor networkMonitor;

	@Override
	protected void injectComponent(ActivityModule module) {
		// Must run before initViews and initData, since both use the injected presenters.
		ComponentBuilder.builder().activityModule(module).build().inject(this);
	}

	@Override
	public void initTitle() {
		setTitle("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Each time the network connects, reading progress is uploaded again; the other two
		// callbacks do nothing.
		networkMonitor = new NetworkMonitor(this);
		networkMonitor.setNetworkListener(new NetworkMonitor.NetworkListener() {
			@Override
			public void onNetworkAvailable() {
			}

			@Override
			public void onNetworkLost() {
			}

			@Override
			public void onNetworkConnected() {
				uploadBookStatuses();
			}
		});
		networkMonitor.start();

		// Posting defers the installed-package check until the main looper runs it after onCreate
		// has returned, so it never runs in the middle of setup.
		handler.post(new Runnable() {
			@Override
			public void run() {
				 openInstalledReader();
			}
		});

	}

	@SuppressLint("WrongViewCast")
	@Override
	public void initViews() {
		// The whole setup shares one try block, so an exception in any step silently skips every
		// step after it, the EventBus registration included.
		try {
			toolbar = findViewById(R.id.common_toolbar);
		 	homePresenter.start();

			reCate.setOnClickListener(this);
			mImageView.setOnClickListener(this);
			mImageView.setVisibility(View.VISIBLE);

			txtSearch.setOnClickListener(this);

			txtRaffle.setOnClickListener(this);
			txtEditUserInfo.setOnClickListener(this);

			mTextView.setText(getString(R.string.app_name));
			// Starts the download service here; onDestroy stops it again.
			startService(new Intent(this, DownloadBookService.class));

			// False marks this as an automatic check, so no dialog appears when the app is already
			// up to date.
			checkForUpdate(false);
			EventBus.getDefault().register(this);
		} catch (Exception e) {
		}


	}

	@SuppressWarnings("all")
	@Override
	public void initData() {

		// An intent started with EXTRA_SHOW_AD set to true shows an interstitial ad before the
		// home tabs are built.
		if (getIntent() != null) {
			if (getIntent().getBooleanExtra("EXTRA_SHOW_AD", false)) {
				AdManager.getInstance().showInterAd(getApplicationContext());
			}
		}
		MobclickAgent.onEvent(this, "home_article_show");
		homePresenter.attachView(this);

		pagerAdapter = new HomeFragmentViewPagerAdapter(getSupportFragmentManager(), this);
		mViewPager.setAdapter(pagerAdapter);

		// Each tab gets its custom view from the adapter. Selecting tabs in turn leaves the last
		// one selected, so the pager is set back to page 0 afterwards.
		mTabLayout.setupWithViewPager(mViewPager);
		for (int i = 0; i < mTabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = mTabLayout.getTabAt(i);
			if (tab != null) {
				tab.setCustomView(pagerAdapter.getTabView(i));
				tab.select();
			}
		}

		// Keeps up to 3 pages on each side of the current one alive, so switching tabs does not
		// rebuild their fragments.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setCurrentItem(0);
		// The listener is added after the pager is reset to page 0, so the tab selections made
		// during setup send no analytics events.
		mViewPager
				.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrollStateChanged(int state) {
					}

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					}

					@Override
					public void onPageSelected(int position) {
						switch (position) {
							case 0:
								MobclickAgent.onEvent(MainActivity_xsm.this, "home_article_show");
								break;
							case 1:
								MobclickAgent.onEvent(MainActivity_xsm.this, "tabshow_creat");
								MobclickAgent.onEvent(MainActivity_xsm.this, "create_new_show");
								break;
							case 2:
								MobclickAgent.onEvent(MainActivity_xsm.this, "tabshow_mine");
								break;
							default:
								break;
						}

						// Toolbar widgets per page: page 0 shows the image and title, page 1 shows
						// only the search text, pages 2 and 3 show the title.
						// invalidateOptionsMenu then makes onPrepareOptionsMenu set the title text
						// and menu items for the new page.
						if (position == 0) {

							mImageView.setVisibility(View.VISIBLE);
							mTextView.setVisibility(View.VISIBLE);


							txtSearch.setVisibility(View.GONE);

							txtEditUserInfo.setVisibility(View.GONE);
						} else if (position == 1) {

							mTextView.setVisibility(View.GONE);
							mImageView.setVisibility(View.GONE);

							txtSearch.setVisibility(View.VISIBLE);

							txtEditUserInfo.setVisibility(View.GONE);
						} else if (position == 2) {
							txtSearch.setVisibility(View.GONE);
							mImageView.setVisibility(View.GONE);
							mTextView.setVisibility(View.VISIBLE);
							txtEditUserInfo.setVisibility(View.GONE);
						} else if (position == 3) {
							txtSearch.setVisibility(View.GONE);

							mImageView.setVisibility(View.GONE);
							mTextView.setVisibility(View.VISIBLE);
						}
						invalidateOptionsMenu();
					}
				});

		// Syncing the bookshelf follows release, and the share config is loaded 3000 ms later,
		// after the home pages have started.
		homePresenter.release();
		homePresenter.syncBookShelf();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				homePresenter.loadShareConfig();
			}
		}, 3000);

		// Java evaluates shouldPromptRating first, so it always runs and increments the launch
		// counter. hasEnoughLaunches then reads the new count, and the last flag is set only after
		// the prompt has been dismissed twice.
		if (shouldPromptRating(this) && hasEnoughLaunches(this) && !SharedPrefUtils.getBoolean(this, "ISHAOPING_2")) {
			showRatingDialog();
		}

	}

	/**
	 * Jumps to the pager page at that index.
	 */
	public void selectPage(int page) {
		mViewPager.setCurrentItem(page);
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_main;
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.action_search) {
			MobclickAgent.onEvent(this, "search_enrty");
			startActivity(new Intent(this, SearchActivity_xsm.class));
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returns early when the menu is prepared before the view bindings are in place.
		if (mViewPager == null) return super.onPrepareOptionsMenu(menu);
		// The search item is visible only on page 0; every other page hides both items, and pages
		// 0, 2 and 3 also set the toolbar title.
		switch (mViewPager.getCurrentItem()) {
			case 1:
				menu.findItem(R.id.action_search).setVisible(false);

				menu.findItem(R.id.action_recent).setVisible(false);
				break;
			case 0:
				menu.findItem(R.id.action_search).setVisible(true);
				menu.findItem(R.id.action_recent).setVisible(false);
				mTextView.setText(getString(R.string.app_name));
				break;
			case 2:
				menu.findItem(R.id.action_search).setVisible(false);
				menu.findItem(R.id.action_recent).setVisible(false);
				mTextView.setText(getString(R.string.tab_string_my));
				break;
			case 3:
				menu.findItem(R.id.action_search).setVisible(false);
				menu.findItem(R.id.action_recent).setVisible(false);
				mTextView.setText(getString(R.string.tab_find));
				break;
			case 4:
				menu.findItem(R.id.action_search).setVisible(false);
				menu.findItem(R.id.action_recent).setVisible(false);


				break;
			default:
				break;
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A first press, or one more than 2000 ms after the last hint, only shows the hint and is
		// consumed. Presses at 10000 and 11500 ms are 1500 ms apart, so the second one prepares an
		// ad, uploads progress, opens the exit screen and finishes.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			long current = System.currentTimeMillis();
			if (current - lastBackPressTime > EXIT_TAP_INTERVAL_MS) {
				lastBackPressTime = current;
				ToastUtils.showSingleToast(getString(R.string.exit_tips));
				return true;
			} // 如果再次点击返回键，则直接退出
			AdManager.getInstance().initInterAd(getApplicationContext());
			uploadBookStatuses();
			startActivity(new Intent(this, ExitActivity_xsm.class));
			finish();
		} else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		// Also reached after the exit branch has finished this activity, so the back event still
		// goes to the superclass.
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Builds one BookStatus per collected book, holding its id and the last chapter read. Nothing
	 * is sent when the list is null or empty, and any exception is swallowed.
	 */
	private void uploadBookStatuses() {
		try {
			List<RecommendBooks> books = CollectionsManager.getInstance().getCollectionList();
			if (books != null && !books.isEmpty()) {
				List<BookStatus> statuses = new ArrayList<>(books.size());
				for (RecommendBooks book : books) {
					BookStatus bookStatus = new BookStatus();
					bookStatus.id = book._id;
					bookStatus.chapter = SettingManager.getInstance().getLastChapter(book._id);
					statuses.add(bookStatus);
				}
				bookStatusPresenter.syncBookStatus(false, statuses);
			}
		} catch (Exception e) {
		}
	}

	@SuppressLint("RestrictedApi")
	@Override
	protected boolean onPrepareOptionsPanel(View view, Menu menu) {
		if (menu != null) {
			// The exact-class check leaves subclasses of MenuBuilder alone. Reflection calls its
			// hidden setOptionalIconsVisible(true), so menu items show their icons; a failure only
			// prints a stack trace.
			if (menu.getClass() == MenuBuilder.class) {
				try {
					Method m = menu.getClass().getDeclaredMethod(
							"setOptionalIconsVisible", Boolean.TYPE);
					m.setAccessible(true);
					m.invoke(menu, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return super.onPrepareOptionsPanel(view, menu);
	}

	@Override
	public void setChapterMiddleAd(ChapterMiddleAd data) {

		chapterMiddleAd = data;
	}

	@Override
	public void saveShareConfig(ShareConfig data) {
		if (data != null) {
			PreferenceHelper.getInstance().putString("share_config",
					new Gson().toJson(data));
			// The "my" page shares this address.
			AppConfig.shareUrl = data.url;
		}
	}

	@Override
	public void saveWRConfig(WRConfig data){
		if (data != null) {
			PreferenceHelper.getInstance().putString("WR_config",
					new Gson().toJson(data));
		}
	}

	@Override
	public void onBookListUpdated() {
		hideLoading();
		EventManager.refreshCollectionList();
		ToastUtils.showToastRes(R.string.booklist_is_new);
	}

	@Override
	public void onNetworkError() {
		ToastUtils.showToast(getString(R.string.internetfail));
		hideLoading();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {	
			case R.id.img_page:

				// The sort dialog is given a TextView that is never shown, so the label changes
				// made by buildSortView have no visible effect from this entry point.
				TextView tv = new TextView(this);
				dialog = new AlertDialog.Builder(mContext)
						.setView(buildSortView(tv))
						.create();
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
				break;
			case R.id.txt_search:

				MobclickAgent.onEvent(this, "search_enrty");
				startActivity(new Intent(this, SearchActivity_xsm.class));
				break;
			
			// Ids of other layout views that map to pager pages: home to 0, write to 1, my to 2.
			case R.id.re_home:
				mViewPager.setCurrentItem(0);
				break;
			case R.id.re_my:
				mViewPager.setCurrentItem(2);
				break;
		
		
			case R.id.re_write:
				mViewPager.setCurrentItem(1);
				break;
			
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops all downloads and the service started in initViews, then detaches the presenter,
		// stops the network monitor and unregisters from EventBus.
		DownloadBookService.stopAllDownloads();
		stopService(new Intent(this, DownloadBookService.class));
		if (homePresenter != null) {
			homePresenter.detachView();
		}
		if (networkMonitor != null) {
			networkMonitor.stop();
		}
		EventBus.getDefault().unregister(this);
	}

	public void checkForUpdate(final boolean isClickCheck) {
		// A status above -1 means a download is under way, so no check is made during it.
		if (DownloadHelper.getInstance().getDownloadStatus() > -1) {
			// 如果正在下载，那么不进行更新检测
			return;
		}

		UpdateHelper.checkUpdate(this, new UpdateCallbacks.UpdateCallback() {
			@Override
			public void onCheckFinished() {
				if (isFinishing()) {
					// 如果Activity已经结束，那么不进行Dialog show操作
					return;
				}

				// UpdateHelper is expected to have saved these values by the time the callback
				// runs. A stored code that cannot be parsed throws NumberFormatException, which
				// the outer catch turns into a printed stack trace with no dialog.
				final String versionCode = SharedPrefUtils.getString(MainActivity_xsm.this, "pre_vc");
				final String updateInfo = SharedPrefUtils.getString(MainActivity_xsm.this, "pre_info");
				final String url = SharedPrefUtils.getString(MainActivity_xsm.this, "pre_url");
				final String forceUpdate = SharedPrefUtils.getStringOrDefault(MainActivity_xsm.this, "pre_force",
						"0");
				try {
					int installedVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
					if (Integer.parseInt(versionCode) > installedVersionCode) {
						AlertDialog dlg = null;
						// Modes "0" and "2" offer a "later" button. In mode "0" the confirm button
						// downloads the APK; in mode "2" it opens the market page of the stored
						// package.
						if ("0".equals(forceUpdate) || "2".equals(forceUpdate)) {
							dlg = new AlertDialog.Builder(MainActivity_xsm.this)
									.setTitle(getString(R.string.needtoupdate))
									.setIcon(android.R.drawable.ic_dialog_info)
									.setMessage(updateInfo)
									.setCancelable(false)
									.setNegativeButton(getString(R.string.waittoupdate),
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog,
																	int which) {
													dialog.dismiss();
												}
											})
									.setPositiveButton(getString(R.string.musttoupdate),
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog,
																	int which) {
													// If downloadApk returns -1, the update URL is
													// opened in a browser and a click_error event is
													// logged.
													if ("0".equals(forceUpdate)) {
														if (DownloadHelper.getInstance().downloadApk(
																MainActivity_xsm.this,
																url,
																Integer.parseInt(versionCode)) == -1) {
															// 下载失败时用浏览器打开下载地址
															Intent intent = new Intent(
																	Intent.ACTION_VIEW,
																	Uri.parse(url));
															startActivity(intent);
															MobclickAgent.onEvent(MainActivity_xsm.this, "click_error",
																	"selfpush");
														}
													}else {
														openPreviousAppMarket();
													}

												}
											}).create();
						} else {
							// For any other mode there is no dismiss button and the dialog cannot
							// be cancelled. Mode "1" downloads the APK and any other value opens
							// the market page.
							dlg = new AlertDialog.Builder(MainActivity_xsm.this)
									.setTitle(getString(R.string.needtoupdate))
									.setIcon(android.R.drawable.ic_dialog_info)
									.setMessage(updateInfo)
									.setCancelable(false)
									.setPositiveButton(getString(R.string.musttoupdate),
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog,
																	int which) {
													if ("1".equals(forceUpdate)) {
														if (DownloadHelper.getInstance().downloadApk(
																MainActivity_xsm.this,
																url,
																Integer.parseInt(versionCode)) == -1) {
															// 下载失败时用浏览器打开下载地址
															Intent intent = new Intent(
																	Intent.ACTION_VIEW,
																	Uri.parse(url));
															startActivity(intent);
															MobclickAgent.onEvent(MainActivity_xsm.this, "click_error",
																	"selfpush");
														}
													} else {
														openPreviousAppMarket();
													}
												}
											}).create();
						}
						if (!dlg.isShowing()) {
							dlg.show();
						}
					} else {
						// 手动检测
						if (isClickCheck) {
							try {
								SweetAlertDialog latestVersionDialog = new SweetAlertDialog(
										MainActivity_xsm.this,
										SweetAlertDialog.NORMAL_TYPE);

								latestVersionDialog.setContentText(getResources().getString(R.string.newst)
										+ "v" + DeviceInfo.getEncodedVersionName());
								latestVersionDialog.setConfirmText(getString(R.string.confirm));
								if (!latestVersionDialog.isShowing()) {
									latestVersionDialog.show();
								}
							} catch (Exception e) {
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Opens the popup menu near the anchor, at its x minus 50 px and at the action bar height plus
	 * the status bar height minus 60 px from the top. Its items toggle night mode, sync the
	 * bookshelf or open the sort dialog.
	 */
	private void showSortPopup(View anchor) {
		View parent = LayoutInflater.from(mContext).inflate(
				R.layout.pop_window, null);
		final PopupWindow popupWindow = new PopupWindow(parent,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setTouchable(true);

		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		if (PreferenceHelper.getInstance().getBoolean("isNight", false)) {
			popupWindow.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bg_dark));
		} else {
			popupWindow.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.pop_bg));
		}

		int resId = getResources().getIdentifier("status_bar_height", "dimen",
				"android");
		popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START,
				(int) anchor.getX() - 50,
				getSupportActionBar().getHeight()
						+ this.getResources().getDimensionPixelSize(resId) - 60);

		final WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Alpha is 1 here and again on dismiss, so the window behind the popup is never dimmed.
		lp.alpha = 1f;
		getWindow().setAttributes(lp);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});

		LinearLayout night = parent
				.findViewById(R.id.action_night_mode);


		night.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Flips the stored night flag and the app-wide night mode, then recreates the
				// activity so the new theme takes effect.
				if (PreferenceHelper.getInstance().getBoolean("isNight", false)) {
					PreferenceHelper.getInstance().putBoolean("isNight",
							false);
					AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
				} else {
					PreferenceHelper.getInstance().putBoolean("isNight",
							true);
					AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
				}
				recreate();
			}
		});

		LinearLayout syncBookShelf = parent
				.findViewById(R.id.action_sync_bookshelf);
		syncBookShelf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The loading view stays until onBookListUpdated or onNetworkError hides it.
				showLoading();
				homePresenter.syncBookShelf();
			}
		});
		LinearLayout sort = parent.findViewById(R.id.sort_local_book);
		final TextView tv = parent.findViewById(R.id.mTvSort);
		if (PreferenceHelper.getInstance().getBoolean("isByUpdateSort", false)) {
			tv.setText(getString(R.string.at_new));
		} else {
			tv.setText(getString(R.string.at_read));
		}
		sort.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog = new AlertDialog.Builder(mContext)
						.setView(buildSortView(tv))
						.create();
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
				// The window is sized after show(), to two thirds of the screen width and a
				// quarter of its height, and then the popup is closed.
				dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_sort);
				dialog.getWindow().setLayout(ScreenUtils.getScreenWidth() / 3 * 2, ScreenUtils.getScreenHeight() / 4);
				popupWindow.dismiss();
			}
		});
	}

	/**
	 * Builds the sort choice view. The selected icon follows the stored isByUpdateSort flag, and
	 * each row stores its choice, writes its label into tv, refreshes the collection list and
	 * dismisses the `dialog` field, which must already hold the dialog that shows this view.
	 */
	public View buildSortView(TextView tv) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.book_sort_style, null);

		RelativeLayout reSortTime = view
				.findViewById(R.id.re_sort_time);
		RelativeLayout reSortRead = view
				.findViewById(R.id.re_sort_read);

		ImageView imgCTime = view.findViewById(R.id.img_sort_time_c);
		ImageView imgSortTime = view.findViewById(R.id.img_sort_time_noc);
		if (PreferenceHelper.getInstance().getBoolean("isByUpdateSort", false)) {
			imgCTime.setImageResource(R.drawable.sort_style_xsm);
			imgSortTime.setImageResource(R.drawable.sort_no_selected);
		} else {
			imgCTime.setImageResource(R.drawable.sort_no_selected);
			imgSortTime.setImageResource(R.drawable.sort_style_xsm);
		}

		reSortTime.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Index 0 of the choice array goes with sorting by update and index 1 with
						// sorting by reading.
						tv.setText(getResources().getStringArray(R.array.setting_dialog_sort_choice)[0]);
						PreferenceHelper.getInstance().putBoolean(
								"isByUpdateSort", true);
						EventManager.refreshCollectionList();
						dialog.dismiss();
					}
				});
		reSortRead
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						tv.setText(getResources().getStringArray(R.array.setting_dialog_sort_choice)[1]);
						PreferenceHelper.getInstance().putBoolean(
								"isByUpdateSort", false);
						EventManager.refreshCollectionList();
						dialog.dismiss();
					}
				});


		return view;
	}

	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMsg(EventMsg event) {
		// Messages are matched in order; an unmatched message does nothing. "toFind" moves the
		// pager to page 1.
		if (event.getMsg().equals("toFind")) {

			mViewPager.setCurrentItem(1);
		} else if (event.getMsg().equals("female")) {
			// Both gender messages rebuild the custom views of the first five tabs; getTabAt
			// returns null past the tab count, so missing tabs are skipped.
			for (int i = 0; i < 5; i++) {
				TabLayout.Tab tab = mTabLayout.getTabAt(i);
				if (tab != null) {
					pagerAdapter.updateTabView(tab.getCustomView(), i);
				}
			}
		} else if (event.getMsg().equals("LoginFail")) {
			MobclickAgent.onEvent(this, "login_fail");

		} else if (event.getMsg().equals("LOGINSUC")) {

			// The edit button appears after login only when page 4 is showing.
			if (mViewPager.getCurrentItem() == 4) {
				txtEditUserInfo.setVisibility(View.VISIBLE);
			}
		} else if (event.getMsg().equals("LOGINEDIT")) {

			txtEditUserInfo.setVisibility(View.GONE);
		} else if (event.getMsg().equals("male")) {
			for (int i = 0; i < 5; i++) {
				TabLayout.Tab tab = mTabLayout.getTabAt(i);
				if (tab != null) {
					pagerAdapter.updateTabView(tab.getCustomView(), i);
				}
			}
		} else if (event.getMsg().equals("changelan")) {
			// Index 0, 1 or 2 selects a language code. Any other index switches nothing, but the
			// activity is still restarted.
			if (event.getIndex() == 0) {
				switchLanguage("zh");
			} else if (event.getIndex() == 1) {
				switchLanguage("rTW");
			} else if (event.getIndex() == 2) {

				switchLanguage("en");
			}
			finish();
			Intent intent = new Intent(MainActivity_xsm.this,
					MainActivity_xsm.class);
			startActivity(intent);
		} else if (TextUtils.equals("chooseSex",
				event.getMsg())) {
			finish();
			Intent intent = new Intent(MainActivity_xsm.this,
					MainActivity_xsm.class);
			startActivity(intent);
		} 

	}
	/**
	 * Being sticky, this is delivered on registration in initViews even when the event was posted
	 * earlier.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onRegisterInfo(RegisterInfoEvent event) {
		homePresenter.refreshRegisterInfo();
	}


	
	/**
	 * Each call increments the launch counter CISHU. On the first call, when SEVENDAY reads -1,
	 * today's day of the year (1 to 366) is stored; later calls return true once 3 or more days
	 * have passed.
	 */
	public boolean shouldPromptRating(Context context) {
		SharedPrefUtils.putInt(context, "CISHU",
				SharedPrefUtils.getInt(context, "CISHU", 0) + 1);

		SimpleDateFormat formatter = new SimpleDateFormat("D");// 一年中的第几天

		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间

		int dayOfYear = Integer.parseInt(formatter.format(curDate));
		if (SharedPrefUtils.getInt(context, "SEVENDAY") == -1) {
			SharedPrefUtils.putInt(context, "SEVENDAY", dayOfYear);

		} else {
			// A start on day 360 with today being day 2 gives -358, plus 365 is 7, so the prompt
			// is due.
			int difference = (dayOfYear - SharedPrefUtils.getInt(context,
					"SEVENDAY"));
			// A start day late last year: the days of the year's end count too.
			if (difference < 0) difference += 365;

			if (difference >= 3) {
				return true;
			}
		}
		return false;

	}

	
	public boolean hasEnoughLaunches(Context context) {
		// True from the fifth counted launch on, since shouldPromptRating increments the counter
		// before this is read.
		return SharedPrefUtils.getInt(context, "CISHU") >= 5;
	}

	
	/**
	 * The first dismissal sets ISHAOPING and the second sets ISHAOPING_2, which initData checks,
	 * so the prompt stops after it has been dismissed twice.
	 */
	public void showRatingDialog() {

		final Dialog rateDialog = new Dialog(this,
				R.style.dialog_login_style);

		View dialogView = LayoutInflater.from(this).inflate(
				R.layout.alertdialog, null);

		TextView toGoogle = dialogView
				.findViewById(R.id.txt_toGoogle);
		TextView next = dialogView.findViewById(R.id.txt_next);

		toGoogle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// When no market app can handle the link, the dialog stays open and a toast is
				// shown.
				if (isMarketInstalled(MainActivity_xsm.this)) {
					// 跳到应用市场
					openOwnAppMarket();

					if (rateDialog.isShowing()) {
						rateDialog.dismiss();
					}
				} else {
					ToastUtils.showLongToast("未安装应用商店");
				}
			}
		});

		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rateDialog.isShowing()) {
					rateDialog.dismiss();
				}

			}
		});

		rateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

				if (SharedPrefUtils.getBoolean(MainActivity_xsm.this,
						"ISHAOPING")) {
					SharedPrefUtils.putBoolean(MainActivity_xsm.this,
							"ISHAOPING_2", true);

				}

				else {
					SharedPrefUtils.putBoolean(MainActivity_xsm.this,
							"ISHAOPING", true);

				}

			}
		});

		rateDialog.setContentView(dialogView);
		rateDialog.show();
		// Set after show(), at 220 by 174 dp converted to pixels.
		rateDialog.getWindow().setLayout(
				DimenUtils.dpToPx(MainActivity_xsm.this, 220),
				DimenUtils.dpToPx(MainActivity_xsm.this, 174));
	}

	
	/**
	 * True when at least one activity can open a market details link; the package id in the URI is
	 * used only to build a matchable link.
	 */
	public boolean isMarketInstalled(Context context) {
		boolean result = false;

		Intent intent = new Intent();
		Uri uri = Uri.parse("market://details?id=android.browser");

		intent.setData(uri);
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> list = pm.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		if (list.size() != 0) {
			result = true;
		}

		return result;
	}

	
	public void openPreviousAppMarket() {
		// Opens the market page of the package stored under pre_package_name; the update dialog
		// uses this for modes other than a direct download.
		Uri uri = Uri.parse("market://details?id="+ SharedPrefUtils.getString(MainActivity_xsm.this, "pre_package_name"));
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	
	public void openOwnAppMarket() {
		// Opens the market page of this app's own package; the rating dialog uses it.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	// 按顺序找到第一个已安装的包并交给AppDialogs处理
	private void openInstalledReader() {
		// Only the first installed package from this fixed order gets a dialog; when none of them
		// is installed, nothing happens.
		if (PackageUtils.isAppInstalled(this, "com.mfxsyd.reader")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.mfxsyd.reader");
			return;
		}
		if (PackageUtils.isAppInstalled(this, "com.mfxsdq.reader")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.mfxsdq.reader");
			return;
		}
		if (PackageUtils.isAppInstalled(this, "com.xsdq.fiction")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.xsdq.fiction");
			return;
		}
		if (PackageUtils.isAppInstalled(this, "com.xsdqqq.fiction")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.xsdqqq.fiction");
			return;
		}
		if (PackageUtils.isAppInstalled(this, "com.novelreader.app")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.novelreader.app");
			return;
		}
		if (PackageUtils.isAppInstalled(this, "com.mfxsdqqq.xsreader")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.mfxsdqqq.xsreader");
			return;
		}
		if (PackageUtils.isAppInstalled(this, "com.xsdq.xsreader")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.xsdq.xsreader");
			return;
		}
		if (PackageUtils.isAppInstalled(this, "com.mfxsdq.xsreader")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.mfxsdq.xsreader");
			return;
		}
		if (PackageUtils.isAppInstalled(this, "com.xsdq.xsnovel")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.xsdq.xsnovel");
			return;
		}
		if (PackageUtils.isAppInstalled(this, "com.xsyd2dq.xsreader")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.xsyd2dq.xsreader");
			return;
		}
		if (PackageUtils.isAppInstalled(this, "com.girlnovel.reader")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.girlnovel.reader");
			return;
		}
		if (PackageUtils.isAppInstalled(this, "com.xsyd.searchreader")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.xsyd.searchreader");
			return;
		}

		if (PackageUtils.isAppInstalled(this, "com.novelapp.reader")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.novelapp.reader");
			return;
		}
		if (PackageUtils.isAppInstalled(this, "com.mfxs.juxiao")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.mfxs.juxiao");
			return;
		}

		if (PackageUtils.isAppInstalled(this, "com.freexsdq.xsfictions")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.freexsdq.xsfictions");
			return;
		}
		if (PackageUtils.isAppInstalled(this, "com.xsyd.fiction")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.xsyd.fiction");
			return;
		}
		if (PackageUtils.isAppInstalled(this, "com.mfxsdqqq.juxiao")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.mfxsdqqq.juxiao");
			return;
		}
		if (PackageUtils.isAppInstalled(this, "com.twxsw.reader")) {
			AppDialogs.showUpdateDialog(MainActivity_xsm.this,
					"com.twxsw.reader");
			return;
		}

	}

	// 打开系统卸载界面
	public static void uninstallPackage(Context ctx, String packageName) {
		Uri packageURI = Uri.parse("package:" + packageName);
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
		// NEW_TASK lets the screen be started from a context that is not an activity.
		uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(uninstallIntent);
	}

}
