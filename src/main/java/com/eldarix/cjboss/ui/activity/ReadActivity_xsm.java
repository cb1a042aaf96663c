/*
 * Shows a book in a full-screen page view, with menus for the table of contents, bookmarks,
 * reading settings, chapter downloads, text-to-speech and ads. initData takes a RecommendBooks
 * from the intent, or for a view intent copies the opened local file into book storage as a
 * one-chapter book. initViews builds the page view and either shows that chapter at once or asks
 * readPresenter for the chapter list. The presenter's callbacks then fetch the current chapter
 * from cache or network. ReadPageCallback receives page-view events, prefetches nearby chapters
 * and drives ad refreshes from the page-turn and round counters.
 */
package com.eldarix.cjboss.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.umeng.analytics.MobclickAgent;
import com.eldarix.cjboss.AppConfig;
import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.ApiPaths;
import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.bean.BookMixAToc;
import com.eldarix.cjboss.bean.BookSource;
import com.eldarix.cjboss.bean.BookStatus;
import com.eldarix.cjboss.bean.ChapterRead;
import com.eldarix.cjboss.bean.EventMsg;
import com.eldarix.cjboss.bean.RecommendBooks;
import com.eldarix.cjboss.bean.support.BookMark;
import com.eldarix.cjboss.bean.support.DownloadMessage;
import com.eldarix.cjboss.bean.support.DownloadProgress;
import com.eldarix.cjboss.bean.support.DownloadQueue;
import com.eldarix.cjboss.bean.support.ReadTheme;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.SearchComponentBuilder;
import com.eldarix.cjboss.manager.AdManager;
import com.eldarix.cjboss.manager.CacheManager;
import com.eldarix.cjboss.manager.CollectionsManager;
import com.eldarix.cjboss.manager.EventManager;
import com.eldarix.cjboss.manager.SettingManager;
import com.eldarix.cjboss.manager.ThemeManager;
import com.eldarix.cjboss.service.DownloadBookService;
import com.eldarix.cjboss.ui.adapter.BookMarkAdapter;
import com.eldarix.cjboss.ui.adapter.ChapterListAdapter;
import com.eldarix.cjboss.ui.contract.ReadContract;
import com.eldarix.cjboss.ui.easyadapter.ThemeAdapter;
import com.eldarix.cjboss.ui.presenter.BookStatusPresenter;
import com.eldarix.cjboss.ui.presenter.ChapterPresenter;
import com.eldarix.cjboss.utils.BookFileUtils;
import com.eldarix.cjboss.utils.DateUtils;
import com.eldarix.cjboss.utils.DownloadHelper;
import com.eldarix.cjboss.utils.LogUtils;
import com.eldarix.cjboss.utils.PreferenceHelper;
import com.eldarix.cjboss.utils.ScreenUtils;
import com.eldarix.cjboss.utils.SharedPrefUtils;
import com.eldarix.cjboss.utils.ToastUtils;
import com.eldarix.cjboss.utils.TtsModelFiles;
import com.eldarix.cjboss.utils.VoiceSynthesizer;
import com.eldarix.cjboss.utils.ZipUtils;
import com.eldarix.cjboss.view.readview.CurlPageView;
import com.eldarix.cjboss.view.readview.FlipPageView;
import com.eldarix.cjboss.view.readview.ReadPageListener;
import com.eldarix.cjboss.view.readview.ReadPageView;
import com.eldarix.filedownloader.DownloadCallback;
import com.liulishuo.filedownloader.DownloadTask;
import com.eldarix.filedownloader.util.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;

/**
 * Implements ReadContract.ReadView, so the injected ChapterPresenter reports the chapter list,
 * chapter contents, errors and load state back through the callback methods below.
 */
public class ReadActivity_xsm extends BaseActivity implements ReadContract.ReadView {
	private static final String TAG = "ReadActivity_xsm";

	/**
	 * Intent extra key for the serialized RecommendBooks. initData closes the activity when this
	 * extra is absent and the intent is not ACTION_VIEW.
	 */
	public static final String RECOMMEND_BOOK_KEY = "recommendBooksBean";

	/**
	 * Intent extra key for a boolean. When true, the book is read as one local chapter and no
	 * chapter list is requested from the presenter.
	 */
	public static final String IS_FROM_SD_KEY = "isFromSD";
	//翻页方式
	public static int flipMode;
	///////////////////////////////////////////////////////////////////////////
	// view
	///////////////////////////////////////////////////////////////////////////

	@BindView(R.id.llBookReadBottom)
	LinearLayout mLlBookReadBottom;

	@BindView(R.id.llBookReadTop)
	LinearLayout mLlBookReadTop;

	@BindView(R.id.tvBookReadMode)
	TextView mTvBookReadMode;

	@BindView(R.id.tvBookReadToc)
	TextView mTvBookReadToc;

	@BindView(R.id.tvBookReadTocTitle)
	TextView mTvBookReadTocTitle;

	@BindView(R.id.tvBookReadDownload)
	TextView mTvBookReadDownload;

	@BindView(R.id.tvBookReadReading)
	TextView mTvBookReadReading;

	@BindView(R.id.tvBookReadCommunity)
	TextView mTvBookReadCommunity;

	@BindView(R.id.tvBookReadSource)
	TextView mTvBookReadSource;

	@BindView(R.id.tvBookReadIntroduce)
	TextView mTvBookReadIntroduce;

	@BindView(R.id.tvBookReadSettings)
	TextView mTvBookReadSettings;

	@BindView(R.id.tvDownloadProgress)
	TextView mTvDownloadProgress;

	@BindView(R.id.rlReadAaSet)
	LinearLayout rlReadAaSet;

	@BindView(R.id.rlReadMark)
	LinearLayout rlReadMark;

	@BindView(R.id.btn_exit_speak)
	Button btn_exit_speak;

	@BindView(R.id.tvAddMark)
	TextView tvAddMark;

	@BindView(R.id.flReadWidget)
	FrameLayout flReadWidget;

	@BindView(R.id.tvFontsizePlus)
	ImageView tvFontsizePlus;

	@BindView(R.id.tvFontsizeMinus)
	ImageView tvFontsizeMinus;

	@BindView(R.id.ivBrightnessMinus)
	ImageView ivBrightnessMinus;

	@BindView(R.id.ivBrightnessPlus)
	ImageView ivBrightnessPlus;

	@BindView(R.id.ivBack)
	ImageView mIvBack;

	@BindView(R.id.rlBookReadRoot)
	RelativeLayout mRlBookReadRoot;

	@BindView(R.id.ad_View)
	AdView adView;

	@BindView(R.id.ad_gg_close)
	View adGGClose;

	@BindView(R.id.ad_gg_close_img)
	ImageView ad_gg_close_img;

	@BindView(R.id.ad_close)
	View adClose;

	@BindView(R.id.banner_con)
	View adContainer;

	@BindView(R.id.banner_container)
	FrameLayout banner;

	@BindView(R.id.lvMark)
	ListView lvMark;

	@BindView(R.id.cbVolume)
	CheckBox cbVolume;

	@BindView(R.id.cbAutoBrightness)
	CheckBox cbAutoBrightness;

	@BindView(R.id.gvTheme)
	GridView gvTheme;

	@BindView(R.id.seekbarFontSize)
	SeekBar seekbarFontSize;

	@BindView(R.id.seekbarLightness)
	SeekBar seekbarLightness;

	@BindView(R.id.read_progressbar)
	SeekBar mProgressbar;

	@BindView(R.id.read_lastchapter)
	TextView mreadLastchapter;

	@BindView(R.id.FN_chapter)
	LinearLayout FNChapter;

	@BindView(R.id.tvBookMark)
	TextView mtvBookMark;

	@BindView(R.id.txt_next_chapter)
	TextView txt_next_chapter;

	@BindView(R.id.txt_to_my_setting)
	TextView txt_to_my_setting;

	@BindView(R.id.speak_layout)
	LinearLayout speak_layout;

	@BindView(R.id.seekbar_speed)
	SeekBar seekBarSpeed;

	@BindView(R.id.voice_man)
	RadioButton voice_man;

	@BindView(R.id.voice_woman)
	RadioButton voice_woman;

	@BindView(R.id.voice_catoon)
	RadioButton voice_catoon;

	@BindView(R.id.voice_dongbei)
	RadioButton voice_dongbei;

	@BindView(R.id.time_five)
	RadioButton time_five;

	@BindView(R.id.time_fiveteen)
	RadioButton time_fiveteen;

	@BindView(R.id.time_thirty)
	RadioButton time_thirty;

	@BindView(R.id.time_sixty)
	RadioButton time_sixty;

	@BindView(R.id.book_chapter_btn)
	Button chapterBtn;

	@BindView(R.id.book_writer)
	TextView bookwriter;

	@BindView(R.id.book_title)
	TextView bookTitleView;

	@BindView(R.id.book_chapter_pre)
	TextView chapterPre;

	@BindView(R.id.book_chapter_cur)
	TextView chapterCur;

	@BindView(R.id.book_chapter_next)
	TextView chapterNext;

	@BindView(R.id.book_chapter_image)
	ImageView chapterImg;

	@BindView(R.id.img_report_error)
	ImageView img_report_error;

	@BindView(R.id.chapter_introduce_container)
	ViewGroup chapterIntroContainer;

	@BindView(R.id.red_img)
	ImageView red_img;

	@BindView(R.id.img_yindao)
	ImageView imgYindao;

	/**
	 * Native ads for the chapter intro. loadNativeAds shows the install ad when it is set, else
	 * the content ad, else nothing.
	 */
	NativeContentAd nativeContentAd;
	NativeAppInstallAd nativeInstallAd;

	/**
	 * Rebuilt on every refreshAd(2) call before it is loaded into adView.
	 */
	AdRequest adRequest;

	/**
	 * Sleep timer. Its task posts an IsClose EventMsg after the chosen delay, and onEventMsg
	 * handles that by stopping speech.
	 */
	Timer sleepTimer;
	TimerTask sleepTimerTask;
	/**
	 * The timer radio button that is currently checked, or null when no timer is running.
	 * selectTimer compares against it to tell a cancel from a switch.
	 */
	private RadioButton selectedTimerButton;

	///////////////////////////////////////////////////////////////////////////
	// params
	///////////////////////////////////////////////////////////////////////////

	@Inject
	ChapterPresenter readPresenter;

	/**
	 * Used only by addToShelf to send the book's shelf status.
	 */
	@Inject
	BookStatusPresenter shelfPresenter;

	private ChapterListAdapter chapterAdapter;
	private BookMarkAdapter bookMarkAdapter;
	private ThemeAdapter themeAdapter;

	/**
	 * The book being read. For a view intent, initData builds it from the file name, with id and
	 * title both set to that name.
	 */
	private RecommendBooks book;

	/**
	 * 当前的书籍ID
	 */
	private String bookId;

	/**
	 * 书籍名
	 */
	private String bookTitle;

	/**
	 * Table-of-contents popup anchored to the top bar. It is created in initChapterPopup during
	 * initViews, and the click and back-key handlers rely on it being non-null after that.
	 */
	private ListPopupWindow chapterPopup;

	/**
	 * Chapter list indexed from 0, while chapter numbers start at 1, so chapter n is
	 * chapterList.get(n - 1). initViews passes this object to the page view and the chapter
	 * adapter. onChaptersLoaded therefore clears and refills it rather than assigning a new list.
	 */
	private List<BookMixAToc.mixToc.Chapters> chapterList = new ArrayList<>();
	private List<ReadTheme> themeList;

	private ReadPageView pageView;
	/**
	 * Created anew on each tap of the read-aloud button. It is null until then, and back handling
	 * sets it to null again after stopping speech.
	 */
	private VoiceSynthesizer speechUtil;
	private List<RadioButton> voiceButtons;
	private SweetAlertDialog speakDialog;
	/**
	 * Holds the two-second delayed start of speech posted by showSpeakDialog. Speech errors and
	 * onDestroy clear its pending callbacks so that start cannot run afterwards.
	 */
	private DelayHandler delayHandler;
	// 上一次显示章节介绍的章节
	private int lastChapterIndex = -1;

	/**
	 * Last battery level pushed to the page view. -1 makes sure the first battery broadcast gets
	 * through.
	 */
	private int batteryLevel = -1;
	/**
	 * One-based number of the chapter being read, shared by the menus, the popup, the slider,
	 * downloads and error reports.
	 */
	private int currentChapter = 1;
	/**
	 * Cleared whenever the reader jumps to a chapter. onChapterLoaded then displays the first
	 * chapter that arrives and sets it again, so later prefetch results are only cached.
	 */
	private boolean chapterLoaded = false;
	private boolean introExpanded = false;
	/**
	 * Page turns since the last ad round. onPageTurned raises it and onChapterChanged resets it
	 * once it passes adPageInterval.
	 */
	private int pageTurnCount = 0;
	/**
	 * Ad rounds so far. When it exceeds bannerReturnRounds, a banner the reader closed can be
	 * shown again.
	 */
	private int adRoundCount = 0;
	/**
	 * Current reader theme index, or ThemeManager.NIGHT in night mode. It is passed to loadPages
	 * and used for the intro colours.
	 */
	private int themeIndex = -1;
	/**
	 * Receives battery and minute-tick broadcasts. initData adds both actions to the filter before
	 * loadPageView registers the receiver with it.
	 */
	private BatteryTimeReceiver timeReceiver = new BatteryTimeReceiver();
	private IntentFilter receiverFilter = new IntentFilter();
	private View decorView;
	/**
	 * Cached copy of the stored red flag, refreshed by loadRedDotState before the menus open.
	 */
	private boolean redDotShown;

	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

	/**
	 * Opens the reader for a book from the catalogue, not from local storage.
	 */
	public static void start(Context context, RecommendBooks recommendBooksBean) {
		start(context, recommendBooksBean, false);
	}

	/**
	 * Packs the book and the local-file flag as extras. initData reads them back using the same
	 * two keys.
	 */
	public static void start(Context context, RecommendBooks recommendBooksBean,
			boolean isFromSD) {
		Intent intent = new Intent(context, ReadActivity_xsm.class)
				.putExtra(RECOMMEND_BOOK_KEY, recommendBooksBean)
				.putExtra(IS_FROM_SD_KEY, isFromSD);
		context.startActivity(intent);
	}

	private boolean isFromSd = false;

	/**
	 * Defaults for the ad cycle. initViews overwrites both from preferences, using the same values
	 * as fallbacks.
	 */
	private int adPageInterval = 15;
	private int bannerReturnRounds = 5;

	/**
	 * Plain Handler subclass. Being a static nested class, it holds no reference to the activity.
	 */
	private static class DelayHandler extends Handler {
	}

	///////////////////////////////////////////////////////////////////////////
	// override methods
	///////////////////////////////////////////////////////////////////////////
	@Override
	public int getLayoutId() {
		// Called to obtain the layout. It also switches the window to full screen and sets the
		// inherited statusBarColor to the menu background colour.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		statusBarColor = ContextCompat.getColor(this,R.color.reader_menu_bg_color);
		return R.layout.activity_read;
	}

	@Override
	public void initListeners() {

	}

	@Override
	protected void injectComponent(ActivityModule mActivityModule) {

		SearchComponentBuilder.builder()
				.activityModule(mActivityModule)
				.build()
				.inject(this);
	}

	@Override
	public void initData() {
		// A missing extra is allowed only for a view intent. Any other intent without a book
		// closes the activity.
		book = (RecommendBooks) getIntent().getSerializableExtra(RECOMMEND_BOOK_KEY);
		if (book == null && !Intent.ACTION_VIEW.equals(getIntent().getAction())) {
			finish();
		} else {
			isFromSd = getIntent().getBooleanExtra(IS_FROM_SD_KEY, false);
			if(Intent.ACTION_VIEW.equals(getIntent().getAction())){
				String filePath = Uri.decode(getIntent().getDataString().replace("file://",""));
				String fileName;
				// Takes the last path segment and drops the extension only when a dot comes after
				// the last slash. /sdcard/novels/tale.txt gives tale, while /sdcard/v1.0/tale
				// keeps tale whole because its dot is before the slash.
				if(filePath.lastIndexOf(".") > filePath.lastIndexOf("/")){
					fileName = filePath.substring(filePath.lastIndexOf("/")+1,filePath.lastIndexOf("."));
				}
				else {
					fileName = filePath.substring(filePath.lastIndexOf("/")+1);
				}
				File sourceFile = new File(filePath);
				// Rejects an empty name, the dot names and any file inside the app's own data
				// directory before anything is copied.
				if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)
						|| isInsideAppData(sourceFile)) {
					finish();
					return;
				}
				// Drops any shelf entry under the same name, copies the file into book storage
				// under that name, and describes it as a local book.
				CollectionsManager.getInstance().remove(fileName);
				File file = BookFileUtils.getBookFile(fileName);
				BookFileUtils.copyFile(sourceFile, file);
				book = new RecommendBooks();
				book.isFromSD = true;
				book._id = fileName;
				book.title = fileName;
				isFromSd = true;
				mProgressbar.setMax(book.chaptersCount);
			}
			bookId = book._id;
			bookTitle = book.title;

			// The loading indicator stays up until onChapterLoaded or a presenter callback hides
			// it.
			showLoading();
			//设置上方标题
			mTvBookReadTocTitle.setText(book.title);

			// Registration happens later, in loadPageView, once the page view that the receiver
			// updates exists.
			receiverFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
			receiverFilter.addAction(Intent.ACTION_TIME_TICK);
			//更新最近阅读时间
			CollectionsManager.getInstance()
					.setRecentReadingTime(bookId);
			// Refreshes the shelf list one second later on RxJava's timer scheduler, after the
			// recent-reading time has been stored.
			Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Long>() {
				@Override
				public void call(Long aLong) {
					//更新收藏界面
					EventManager.refreshCollectionList();
				}
			});

		}
	}

	/**
	 * Compares canonical paths, so links and .. segments are resolved before the check. A file is
	 * inside when its path equals the data directory or starts with it plus a separator, so
	 * /x/app2 does not count as inside /x/app. If either path cannot be resolved, the file is
	 * treated as inside and rejected.
	 */
	private boolean isInsideAppData(File file) {
		try {
			String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
			String path = file.getCanonicalPath();
			return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
		} catch (IOException e) {
			return true;
		}
	}

	public void sortAndPrintDemo() {
		int numbers[] = new int[]{9, 3, 7, 2, 5, 8, 1, 0, 4, 6};
		for (int i = 0; i < numbers.length; i++) {
			int min = numbers[i];
			for (int j = i; j < numbers.length; j++) {
				if (numbers[j] < min) {
					min = numbers[j];
					numbers[j] = numbers[i];
					numbers[i] = min;
				}
			}
		}
		for (int i = 0; i < numbers.length; i++) {
			System.out.println("" + numbers[i]);
		}
	}

	/**
	 * 初始化目录列表
	 */
	private void initChapterPopup() {
		// Picking row position jumps to chapter position + 1, because row 0 is chapter 1. It
		// clears chapterLoaded so the chapter is displayed once it arrives, then loads it from
		// cache or network.
		chapterAdapter = new ChapterListAdapter(this, chapterList, bookId, currentChapter);
		chapterPopup = new ListPopupWindow(this);
		chapterPopup.setAdapter(chapterAdapter);
		chapterPopup.setWidth(ListPopupWindow.MATCH_PARENT);
		chapterPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
		chapterPopup.setAnchorView(mLlBookReadTop);
		chapterPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				chapterPopup.dismiss();
				currentChapter = position + 1;
				chapterAdapter.setCurrentChapter(currentChapter);
				chapterLoaded = false;
				showLoading();
				loadCurrentChapter();
				hideMenus();
				mTvBookReadTocTitle.setText("");
			}
		});
		// Closing the popup, whether by pick or dismiss, brings back the top-bar buttons that
		// opening it had hidden.
		chapterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				hideMenus();
				showViews(mtvBookMark,
						mTvBookReadCommunity, mTvBookReadIntroduce);
			}
		});
	}

	private void initSettingViews() {
		themeIndex = SettingManager.getInstance().getReadTheme();
		ThemeManager.setReaderTheme(themeIndex, mRlBookReadRoot);

		// Steps 0 to 10, the same range setFontSizeLevel accepts.
		seekbarFontSize.setMax(10);

		// Converts the stored font size to a seek bar step. Size in sp equals 12 + 1.7 × step, so
		// 20.5 sp gives step (20.5 - 12) / 1.7 = 5. Rounded, as the size in px was.
		int progress = Math.round((ScreenUtils.pxToSp(SettingManager.getInstance()
				.getReadFontSize()) - 12) / 1.7f);

		seekbarFontSize.setProgress(progress);
		// Both seek bars share one listener class, which tells them apart by view id.
		seekbarFontSize.setOnSeekBarChangeListener(new FontLightnessSeekListener());

		// Brightness percent, 0 to 100, which the brightness buttons also step within.
		seekbarLightness.setMax(100);
		seekbarLightness.setOnSeekBarChangeListener(new FontLightnessSeekListener());

		seekbarLightness.setProgress(SettingManager.getInstance().getReadBrightness());

		// Restores the saved brightness mode. The manual path also applies the saved level and
		// enables the slider.
		if (SettingManager.getInstance().isAutoBrightness()) {
			enableAutoBrightness();
		} else {
			disableAutoBrightness();
		}

		cbVolume.setChecked(SettingManager.getInstance().isVolumeFlipEnable());
		cbVolume.setOnCheckedChangeListener(new VolumeBrightnessCheckListener());

		cbAutoBrightness.setChecked(SettingManager.getInstance().isAutoBrightness());
		cbAutoBrightness.setOnCheckedChangeListener(new VolumeBrightnessCheckListener());

		// The grid's last entry switches night mode on and any other entry switches it off.
		// themeList keeps the list so the click handler can find that last position.
		themeAdapter = new ThemeAdapter(this, themeList = ThemeManager.getReaderThemeData(),
				themeIndex);
		gvTheme.setAdapter(themeAdapter);
		gvTheme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position < themeList.size() - 1) {
					applyNightMode(false, position);
				} else {
					applyNightMode(true, position);
				}
			}
		});
	}

	/**
	 * Builds a fresh page view in the stored flip style, where 0 is the flip view and any other
	 * value the curl view, and makes it flReadWidget's only child. Each call also registers the
	 * battery and time receiver, and applies night colours when night mode is stored. The
	 * close-banner and banner-return paths call it again to rebuild for the new layout.
	 */
	private void loadPageView(boolean show) {
		try {
			switch (PreferenceHelper.getInstance().getInt("flipStyle", 1)) {
				case 0 :
					pageView = new FlipPageView(this, bookId, chapterList, new ReadPageCallback(), show);
					break;
				default:
					pageView = new CurlPageView(this, bookId, chapterList, new ReadPageCallback(), show);
			}
		} catch (Exception e) {

		}
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current level
		// right away and the page shows a battery value without waiting for a change.
		registerReceiver(timeReceiver, receiverFilter);
		if (PreferenceHelper.getInstance().getBoolean("isNight", false)) {
			pageView.setColors(ContextCompat.getColor(this, R.color.chapter_content_night),
					ContextCompat.getColor(this, R.color.chapter_title_night));
		}
		flReadWidget.removeAllViews();
		flReadWidget.addView(pageView);
	}

	@Override
	public void initViews() {
		hideSystemUi();
		decorView = getWindow().getDecorView();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlBookReadTop.getLayoutParams();
		// Places the top bar just under the status bar, starting 2 px above its bottom edge.
		layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this) - 2;
		mLlBookReadTop.setLayoutParams(layoutParams);

		// Loads the banner, then builds the page view before the guide, popup, settings and speech
		// controls are set up.
		refreshAd(2);
		loadPageView(true);
		showGuideIfFirstRun();
		initChapterPopup();
		initSettingViews();
		initSpeedSeekBar();
		initVoiceButtons();
		initTimerButtons();
		loadRedDotState();
		// Attaches before loadChapters is called below, so the presenter's results reach this
		// view.
		readPresenter.attachView(this);
		// Thresholds for the ad cycle in ReadPageCallback.onChapterChanged.
		adPageInterval = SharedPrefUtils.getInt(this, "pre_page_count", 15);
		bannerReturnRounds = SharedPrefUtils.getInt(this, "pre_chapter_count", 5);

		//内部广告
		adClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(ReadActivity_xsm.this, "ad_hengfu_close");
				adContainer.setVisibility(View.GONE);
				loadPageView(false);
				pageView.loadPages(themeIndex);
			}
		});
		adGGClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(ReadActivity_xsm.this, "ad_hengfu_close");
			}
		});

		// Registers onEventMsg and the download handlers. onDestroy unregisters them.
		EventBus.getDefault().register(this);

		// A local book gets one chapter titled with the book name. onChapterLoaded(null, ...)
		// treats it as cached and displays it at once. Community, introduction and download
		// buttons are hidden because they do not apply.
		if (isFromSd) {
			BookMixAToc.mixToc.Chapters chapter = new BookMixAToc.mixToc.Chapters();
			chapter.title = book.title;
			chapterList.add(chapter);
			onChapterLoaded(null, currentChapter);
			hideViews(mTvBookReadCommunity, mTvBookReadIntroduce, mTvBookReadDownload);
		} else {
			//请求全部章节
			readPresenter.loadChapters(bookId, "chapters");
		}
	}

	/**
	 * 目录加载完成
	 * @param chapters
	 */
	@Override
	public void onChaptersLoaded(List<BookMixAToc.mixToc.Chapters> chapters) {
		// Refills the shared list in place, then loads the current chapter, which until then could
		// not be looked up by link.
		chapterList.clear();
		chapterList.addAll(chapters);
		//请求完目录后，开始请求章节
		loadCurrentChapter();
	}

	/**
	 * 加载当前章节(带缓存功能)
	 */
	public void loadCurrentChapter(){
		// A cached chapter is shown at once, passing null so nothing is saved again. Otherwise the
		// chapter's link is requested only when chapterList covers currentChapter. With 20
		// chapters, chapter 21 needs index 20, so nothing is requested.
		ChapterRead.Chapter chapter = CacheManager.getInstance()
				.getChapterFile(bookId, currentChapter);
		if (chapter != null) {
			onChapterLoaded(null, currentChapter);
		} else {
			if (chapterList.size() != 0) {
				if (currentChapter - 1 < chapterList.size()) {
					readPresenter.loadChapter(chapterList.get(currentChapter - 1).link, currentChapter);
				}
			}
		}
	}

	/**
	 * 章节加载失败
	 * @param chapter
	 */
	@Override
	public void onChapterLoadError(int chapter) {
		// Only errors near the current chapter show a toast. At chapter 10, failures for 9, 10 or
		// 11 show it, while prefetch failures for 12 or 13 stay silent.
		hideLoading();
		//只在当前章节附近出错时提示
		if (Math.abs(chapter - currentChapter) <= 1) {
			ToastUtils.showToast(R.string.net_error);
		}
	}

	/**
	 * 章节加载成功
	 * @param chapterData
	 * @param chapter
	 */
	@Override
	public synchronized void onChapterLoaded(ChapterRead.Chapter chapterData, int chapter){
		// Every network result, prefetches included, is saved to the cache before the display
		// step. Only the first result after chapterLoaded was cleared becomes currentChapter and
		// is shown.
		try {
			//存储章节
			//没有传递 chapterData的是缓存加载
			if (chapterData != null) {
				CacheManager.getInstance().saveChapterFile(bookId, chapter, chapterData);
			}

			//当前章节尚未显示
			if (!chapterLoaded) {
				chapterLoaded = true;
				currentChapter = chapter;

				// The first display builds the pages in the current theme. Later jumps only move
				// the existing pages to the chapter.
				if (!pageView.pagesLoaded) {
					pageView.loadPages(themeIndex);
				} else {
					pageView.showPage(currentChapter);
				}

				hideLoading();
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onBookNotFound() {
		ToastUtils.showToast(R.string.book_read_not_found);
	}

	@Override
	public void onLoadFinished() {
		hideLoading();
	}

	@Override
	public void onLoadCancelled() {
		hideLoading();
	}


	///////////////////////////////////////////////////////////////////////////
	// private methods
	///////////////////////////////////////////////////////////////////////////

	/**
	 * 隐藏上下状态栏
	 */
	private synchronized void hideMenus(){
		// While speaking, hides the speech panel and resumes playback, because toggleMenus paused
		// it when the panel opened. It then hides every menu view and returns to full screen with
		// dimmed system bars.
		if (VoiceSynthesizer.isSpeaking) {
			hideViews(speak_layout);
			if(speechUtil != null) speechUtil.resumePlayback();
		}

		hideViews(mTvDownloadProgress, mLlBookReadBottom, mLlBookReadTop,
				rlReadAaSet, rlReadMark, red_img, mreadLastchapter, img_report_error);
		hideSystemUi();
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
	}

	/**
	 * 切换上下菜单状态栏
	 */
	private synchronized void toggleMenus(){
		// While speaking, this toggles only the speech panel, pausing playback while the panel is
		// open. Otherwise it opens the reading menus, syncs the chapter slider to
		// chapterList.size() and currentChapter, and rebinds the slider listeners.
		if (VoiceSynthesizer.isSpeaking) {
			if (isShowing(speak_layout)) {
				hideSystemUi();
				decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
				hideViews(speak_layout);
			} else {
				showViews(speak_layout);
				showSystemUi();
				decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				if(speechUtil != null) speechUtil.pausePlayback();
			}

		} else {
			loadRedDotState();
			// red_img shows only while the stored red flag is false. startListening sets that
			// flag, so it disappears once speech has been used.
			if(!redDotShown){
				showViews(mLlBookReadBottom, mLlBookReadTop, FNChapter, red_img, img_report_error);
			}else showViews(mLlBookReadBottom, mLlBookReadTop, FNChapter, img_report_error);
			setProgressAndMax(chapterList.size(), currentChapter);
			setSeekBarListeners();
			showSystemUi();
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
	}

	/**
	 * Closes what is open and opens otherwise: the speech panel while speaking, else the top and
	 * bottom menus, judged by whether the top bar is showing.
	 */
	private synchronized void toggleMenuFromKey(){
		if (VoiceSynthesizer.isSpeaking) {
			if (isShowing(speak_layout)) {
				hideMenus();
			} else toggleMenus();

		} else if (isShowing(mLlBookReadTop)) {
			hideMenus();
			hideViews(red_img);
		} else {
			toggleMenus();
		}
	}

	/**
	 * Runs after the speech dialog's two-second delay. Volume-key flipping is turned off so those
	 * keys adjust volume, and DrawLine with 0 is posted. stopListening reverses both, posting -1.
	 */
	private void startListening() {
		//检查更新朗读资源
		downloadTtsAssets();
		warnIfSilent();
		// Logs the entry event with the current network type as its label.
		MobclickAgent.onEvent(this, "listen_entrance_click", currentNetworkType());
		hideSystemUi();
		hideViews(rlReadAaSet, rlReadMark, mLlBookReadTop, mLlBookReadBottom, red_img, img_report_error);
		speechUtil.speakPendingText();
		hideViews(red_img);
		SettingManager.getInstance().saveVolumeFlipEnable(false);
		//红点不在显示
		markRedDotShown();
		EventBus.getDefault().post(new EventMsg("DrawLine",0));
	}

	/**
	 * Creates the progress dialog once and reuses it. After 2000 ms the handler closes it and
	 * starts speaking, unless a speech error has cleared that callback first.
	 */
	private void showSpeakDialog() {
		if (speakDialog == null) {
			speakDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
			speakDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
			speakDialog.setTitleText("");
			speakDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
			speakDialog.setCancelable(false);
		}
		if (!speakDialog.isShowing()) {
			speakDialog.show();
		}
		if (delayHandler == null) {
			delayHandler = new DelayHandler();
		}

		delayHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dismissSpeakDialog();
				ReadActivity_xsm.this.startListening();
			}
		}, 2000);
	}

	private void dismissSpeakDialog() {
		if (speakDialog != null) {
			if (speakDialog.isShowing()) {
				speakDialog.dismiss();
			}
		}
	}

	/**
	 * Click handler shared by the top and bottom menu buttons and the exit-speech button,
	 * dispatching on view id.
	 */
	@OnClick({R.id.btn_exit_speak, R.id.ivBack, R.id.tvBookMark, R.id.tvBookReadCommunity,
			R.id.tvBookReadDownload, R.id.tvBookReadIntroduce, R.id.tvBookReadMode, R.id.tvBookReadReading,
			R.id.tvBookReadSettings, R.id.tvBookReadSource, R.id.tvBookReadToc})
	public void handleOnClick(View view) {
		switch (view.getId()) {
			case R.id.btn_exit_speak:
				stopListening();
				break;
			case R.id.ivBack:
				// Back icon closes the table of contents first and leaves the reader only when the
				// popup is not open.
				if (chapterPopup.isShowing()) {
					chapterPopup.dismiss();
				} else {
					finish();
				}
				mTvBookReadTocTitle.setText("");
				break;
			case R.id.tvBookMark:
				// The bookmark panel toggles only while the bottom menu is showing. Opening it
				// hides the settings panel, chapter navigation and slider label, and reloads the
				// marks.
				if (isShowing(mLlBookReadBottom)) {
					if (isShowing(rlReadMark)) {
						hideViews(rlReadMark);
					} else {
						hideViews(rlReadAaSet, FNChapter, mreadLastchapter);
						refreshBookMarks();
						showViews(rlReadMark);
					}
				}
				break;
			case R.id.tvBookReadCommunity:
				startActivity(new Intent(this, CommunityActivity_xsm.class));
				break;
			case R.id.tvBookReadDownload:
				MobclickAgent.onEvent(this, "reader_cache_click");
				hideViews(rlReadAaSet);
				onDownloadClick();
				break;
			case R.id.tvBookReadIntroduce: {
				MobclickAgent.onEvent(this, "reader_info_click");
				hideViews(rlReadAaSet, rlReadMark);
				Intent intent = new Intent(this, BookDetailActivity_xsm.class);
				intent.putExtra("recommendBooks",book);
				intent.putExtra("bookId",bookId);
				startActivity(intent);
				break;
			}

			case R.id.tvBookReadMode:
				hideViews(rlReadAaSet, rlReadMark);
				// Inverts the stored night flag. The current theme is kept unless night is being
				// turned on.
				applyNightMode(!PreferenceHelper.getInstance().getBoolean("isNight", false), themeIndex);
				// 使配置生效
				recreate();
				break;
			case R.id.tvBookReadReading:
				// Each tap makes a new speech helper. Its error listener cancels the delayed
				// start, then on the UI thread closes the dialog, stops speech and shows the
				// message.
				speechUtil = new VoiceSynthesizer(this);
				speechUtil.setErrorListener(new VoiceSynthesizer.ErrorListener() {
					@Override
					public void showMessage(final String errorMsg) {
						if (delayHandler != null) {
							delayHandler.removeCallbacksAndMessages(null);
						}
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									dismissSpeakDialog();
									stopListening();
									ToastUtils.showToast(errorMsg);
								} catch (Exception e) {

								}
							}
						});
					}
				});
				// When the engine is unavailable, a toast is shown and the method returns before
				// the dialog or any speech starts.
				if (!speechUtil.isAvailable()) {
					ToastUtils.showToast(R.string.toast_voice_err);
					return;
				}
				showSpeakDialog();
				break;

			case R.id.tvBookReadSettings:
				// 设置界面
				if (isShowing(mLlBookReadBottom)) {
					if (isShowing(rlReadAaSet)) {
						hideViews(rlReadAaSet);
					} else {
						showViews(rlReadAaSet);
						hideViews(rlReadMark, FNChapter, mreadLastchapter);
					}
				}
				break;

			case R.id.tvBookReadSource:
				MobclickAgent.onEvent(this, "reader_switch_click");
				BookSourceActivity_xsm.start(this, bookId, 1);
				break;
			case R.id.tvBookReadToc:
				// Opening the table of contents swaps the bookmark, community and introduction
				// buttons for the book title. It shows the popup as modal and scrolls to row
				// currentChapter - 1. A null title is shown as the text null.
				hideViews(rlReadAaSet, rlReadMark);
				// 如果当前的目录不可见把目录显示出来
				if (!chapterPopup.isShowing()) {
					mTvBookReadTocTitle.setText(null == book.title ? "null" : book.title);
					showViews(mTvBookReadTocTitle);
					hideViews(mtvBookMark, mTvBookReadCommunity, mTvBookReadIntroduce);
					chapterPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
					chapterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
					chapterPopup.setModal(true);
					chapterPopup.show();
					chapterPopup.setSelection(currentChapter - 1);
					chapterPopup.getListView().setFastScrollEnabled(true);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Undoes startListening. It hides the panel, stops the engine, turns volume flipping back on,
	 * returns to full screen and posts DrawLine with -1.
	 */
	private void stopListening() {
		hideViews(speak_layout);
		if(speechUtil != null) {
			speechUtil.stopSpeaking();
		}
		SettingManager.getInstance().saveVolumeFlipEnable(true);
		hideSystemUi();
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		EventBus.getDefault().post(new EventMsg("DrawLine",-1));
	}

	/**
	 * Stores the night flag and picks the theme. Night on forces ThemeManager.NIGHT. Night off
	 * while the night theme is current, or a negative index, falls back to the saved reading
	 * theme. It then updates the theme grid, page theme and colours, the mode button and the root
	 * background.
	 */
	private void applyNightMode(boolean isNight,int curThemeIndex){
		PreferenceHelper.getInstance().putBoolean("isNight", isNight);

		if (!isNight && curThemeIndex == ThemeManager.NIGHT) {
			curThemeIndex = SettingManager.getInstance().getReadTheme();
		}
		if (isNight) {
			curThemeIndex = ThemeManager.NIGHT;
		}

		// This sets the app-wide AppCompat default. Only the mode button's path also calls
		// recreate.
		AppCompatDelegate.setDefaultNightMode(isNight
				? AppCompatDelegate.MODE_NIGHT_YES
				: AppCompatDelegate.MODE_NIGHT_NO);

		if (curThemeIndex >= 0) {
			themeIndex = curThemeIndex;
		} else {
			themeIndex = SettingManager.getInstance().getReadTheme();
		}
		themeAdapter.select(themeIndex);
		pageView.setTheme(isNight ? ThemeManager.NIGHT : themeIndex);
		pageView.setColors(ContextCompat.getColor(mContext,
				isNight ? R.color.chapter_content_night : R.color.chapter_content_day),
				ContextCompat.getColor(mContext,
						isNight ? R.color.chapter_title_night : R.color.chapter_title_day));
		// The button offers the opposite mode: day text and icon while night is on.
		mTvBookReadMode.setText(getString(isNight ? R.string.book_read_mode_day_manual_setting
				: R.string.book_read_mode_night_manual_setting));
		Drawable drawable = ContextCompat.getDrawable(this,
				isNight ? R.drawable.ic_menu_mode_day_manual_xsm
						: R.drawable.ic_menu_mode_night_manual_xsm);
		// setCompoundDrawables draws using the bounds already set on the drawable, so they are set
		// to its minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		mTvBookReadMode.setCompoundDrawables(null, drawable, null, null);

		ThemeManager.setReaderTheme(themeIndex, mRlBookReadRoot);
	}

	/**
	 * Slider positions 0 to 9 map to speedIndex 3 to 12, so position 2 is speed 5. Each change
	 * stops the engine and speaks the pending text again at the new speed.
	 */
	public void initSpeedSeekBar() {
		seekBarSpeed.setMax(9);
		seekBarSpeed.setProgress(VoiceSynthesizer.speedIndex - 3);
		seekBarSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				VoiceSynthesizer.speedIndex = progress + 3;
				if (speechUtil != null) {
					speechUtil.stopAndReset();
					speechUtil.speakPendingText();
				}
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	/**
	 * List positions 0 to 3 match VoiceSynthesizer.speakerIndex and the index each voice handler
	 * passes to speakWithSpeaker.
	 */
	public void initVoiceButtons() {

		voiceButtons = new ArrayList<>();
		voiceButtons.add(0, this.voice_man);
		voiceButtons.add(1, this.voice_woman);
		voiceButtons.add(2, this.voice_catoon);
		voiceButtons.add(3, this.voice_dongbei);
		for (int i = 0; i < voiceButtons.size(); i++) {
			if (i == VoiceSynthesizer.speakerIndex) {
				voiceButtons.get(i).setChecked(true);
			}
		}
	}

	/**
	 * time_five starts checked and acts as the no-timer option, since its handler cancels any
	 * running timer.
	 */
	public void initTimerButtons(){
		time_five.setChecked(true);
	}

	/**
	 * Radio-group behaviour over a list. A null button unchecks every entry. Otherwise the entry
	 * with the matching id is checked and all others are unchecked.
	 */
	public void checkOnlyOne(List<RadioButton> list, RadioButton button){
		if(button == null){
			for (int i=0; i< list.size(); i++) {
				list.get(i).setChecked(false);
			}
		} else {
			for (int i = 0; i < list.size(); i ++) {
				if (button.getId() == list.get(i).getId()) {
					button.setChecked(true);
				} else {
					list.get(i).setChecked(false);
				}
			}
		}
}

	/**
	 * Tapping the running timer's button cancels it. A different button becomes the selected one
	 * and, when a Timer exists, replaces it with a new one for the new delay. With nothing
	 * selected, the button is checked and startSleepTimer is called.
	 */
	public void selectTimer(RadioButton button, Long timer){
		if (selectedTimerButton != null) {
			if (selectedTimerButton.getId() == button.getId()) {
				// 取消计时
				button.setChecked(false);
				selectedTimerButton = null;
				if (sleepTimer != null) {
					sleepTimer.cancel();
					sleepTimer.purge();
					sleepTimer = null;
				}
			} else {
				// 切换计时
				button.setChecked(true);
				selectedTimerButton.setChecked(false);
				selectedTimerButton = button;
				if (sleepTimer != null) {
					sleepTimer.cancel();
					sleepTimer.purge();
					sleepTimer = new Timer();
					sleepTimerTask =  new TimerTask() {
						@Override
						public void run() {
							EventBus.getDefault().post(new EventMsg("IsClose"));
						}

					};
					sleepTimer.schedule(sleepTimerTask, timer);
				}
			}
		} else {
			// 无计时，开始计时
			button.setChecked(true);
			selectedTimerButton = button;
			startSleepTimer(timer);
		}
	}

	/**
	 * Checks this voice alone and speaks with speaker 0 and code M. The other voice handlers do
	 * the same with 1 and F, 2 and X, and 3 and Y.
	 */
	@OnClick(R.id.voice_man)
	public void voice_man(){
		checkOnlyOne(voiceButtons,voice_man);
		speechUtil.speakWithSpeaker(0, "M");
	}

	@OnClick(R.id.voice_woman)
	public void voice_woman(){
		checkOnlyOne(voiceButtons,voice_woman);
		speechUtil.speakWithSpeaker(1, "F");
	}

	@OnClick(R.id.voice_catoon)
	public void voice_catoon(){
		checkOnlyOne(voiceButtons, voice_catoon);
		speechUtil.speakWithSpeaker(2, "X");
	}

	@OnClick(R.id.voice_dongbei)
	public void voice_dongbei(){
		checkOnlyOne(voiceButtons, voice_dongbei);
		speechUtil.speakWithSpeaker(3, "Y");
	}

	/**
	 * Clears the selection and cancels any running timer, leaving the reader with no sleep timer.
	 */
	@OnClick(R.id.time_five)
	public void time_five(){
		if(selectedTimerButton != null) {
			selectedTimerButton.setChecked(false);
		}
		selectedTimerButton = null;
		if(sleepTimer != null) {
			sleepTimer.cancel();
			sleepTimer.purge();
			sleepTimer = null;
		}
	}

	@OnClick(R.id.time_fiveteen)
	public void time_fiveteen(){
		time_five.setChecked(false);
		// 15 * 60 * 1000 is 900000 ms, fifteen minutes. The thirty and sixty handlers give 1800000
		// and 3600000 ms.
		selectTimer(time_fiveteen, Long.valueOf(15 * 60 * 1000));
	}

	@OnClick(R.id.time_thirty)
	public void time_thirty(){
		time_five.setChecked(false);
		selectTimer(time_thirty, Long.valueOf(30 * 60 * 1000));
	}

	@OnClick(R.id.time_sixty)
	public void time_sixty(){
		time_five.setChecked(false);
		selectTimer(time_sixty, Long.valueOf(60 * 60 * 1000));
	}

	public void startSleepTimer(Long timer){
		if(sleepTimer != null) {
			sleepTimer.cancel();
			sleepTimer.purge();
			sleepTimer = null;
		} else {
			// The TimerTask runs on the Timer's own thread. EventBus's MAIN thread mode on
			// onEventMsg moves the handling to the UI thread.
			sleepTimer = new Timer();
			sleepTimerTask =  new TimerTask() {
				@Override
				public void run() {
					EventBus.getDefault().post(new EventMsg("IsClose"));
				}

			};
			sleepTimer.schedule(sleepTimerTask, timer);
		}
	}

	/**
	 * IsClose, posted by the sleep timer, ends speech the same way stopListening does. IsTurn
	 * turns the page while speaking.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMsg(EventMsg msg){
		if(msg.getMsg().equals("IsClose")) {
			if(isShowing(speak_layout)) hideViews(speak_layout);
			if(speechUtil != null) {
				speechUtil.stopSpeaking();
			}
			SettingManager.getInstance().saveVolumeFlipEnable(true);
			hideSystemUi();
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
			EventBus.getDefault().post(new EventMsg("DrawLine",-1));
		} else if (msg.getMsg().equals("IsTurn") && speechUtil != null && VoiceSynthesizer.isSpeaking) {
			// The page has been spoken: turn it and speak the next one. The queue stays the same
			// when no page follows (the end of the book, or a chapter still loading).
			Vector<String> spoken = VoiceSynthesizer.textQueue;
			pageView.flipForward();
			// onPageTurned stores the queue object of each page that brings text, so an unchanged
			// reference means no new text.
			if (VoiceSynthesizer.textQueue != spoken) speechUtil.speakPendingText();
		}
	}

	/**
	 * Steps by 2 on the 0 to 100 scale, and only when auto brightness is off. 3 goes to 1, while 2
	 * or less stays unchanged.
	 */
	@OnClick(R.id.ivBrightnessMinus)
	public void brightnessMinus(){
		int brightness = SettingManager.getInstance().getReadBrightness();
		if (brightness > 2 && !SettingManager.getInstance().isAutoBrightness()) {
			seekbarLightness.setProgress(brightness - 2);
			ScreenUtils.setScreenBrightness(brightness - 2,this);
			SettingManager.getInstance().saveReadBrightness(brightness - 2);
		}
	}

	/**
	 * Raises by 2 only below 99, so 98 goes to 100 and 99 stays, keeping the value within the
	 * slider's maximum.
	 */
	@OnClick(R.id.ivBrightnessPlus)
	public void brightnessPlus(){
		int brightness = SettingManager.getInstance().getReadBrightness();
		if (brightness < 99 && !SettingManager.getInstance().isAutoBrightness()) {
			seekbarLightness.setProgress(brightness + 2);
			ScreenUtils.setScreenBrightness(brightness + 2,this);
			SettingManager.getInstance().saveReadBrightness(brightness + 2);
		}
	}

	@OnClick(R.id.txt_to_my_setting)
	public void txt_to_my_setting(){
		Intent intent = new Intent(mContext,SettingActivity_xsm.class);
		mContext.startActivity(intent);
		hideViews(rlReadAaSet);
	}

	/**
	 * setFontSizeLevel ignores steps outside 0 to 10, so minus at 0 and plus at 10 do nothing.
	 */
	@OnClick(R.id.tvFontsizeMinus)
	public void fontsizeMinus(){
		setFontSizeLevel(seekbarFontSize.getProgress() - 1);
	}

	@OnClick(R.id.tvFontsizePlus)
	public void fontsizePlus(){
		setFontSizeLevel(seekbarFontSize.getProgress() + 1);
	}

	/**
	 * Deletes every mark for this book, then empties the panel list.
	 */
	@OnClick(R.id.tvClear)
	public void clearBookMark() {
		SettingManager.getInstance().clearBookMarks(bookId);
		refreshBookMarks();
	}

	/**
	 * getReadPos gives {chapter, startPos, endPos}. The title is filled only for a chapter within
	 * 1 to chapterList.size(). A false result from addBookMark is reported as an existing mark.
	 */
	@OnClick(R.id.tvAddMark)
	public void addBookMark() {
		int[] position = pageView.getReadPos(); // {chapter, startPos, endPos}
		BookMark record = new BookMark();
		record.chapter = position[0];
		record.startPos = position[1];
		record.endPos = position[2];

		if (record.chapter >= 1 && record.chapter <= chapterList.size()) {
			BookMixAToc.mixToc.Chapters chapter = chapterList.get(record.chapter - 1);
			record.title = chapter.title;
		}
		record.desc = pageView.getHeadLine();

		if (SettingManager.getInstance().addBookMark(bookId, record)) {
			ToastUtils.showInfo(getString(R.string.add_book_suc));
			refreshBookMarks();
		} else {
			ToastUtils.showInfo(getString(R.string.bookisexisted));
		}
	}

	/**
	 * Checks only the media stream, which is the one tested here before speech starts.
	 */
	public void warnIfSilent() {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		if(audioManager == null) {
			return;
		}
		if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
			ToastUtils.showInfo("静音状态,请提高音量哦~");
		}
	}

	/**
	 * Creates the adapter and its click listener on the first call only. Each call clears the list
	 * and loads the stored marks in reverse order. Picking a mark moves the page view to its saved
	 * position and closes the menus.
	 */
	private void refreshBookMarks() {
		if (bookMarkAdapter == null) {
			bookMarkAdapter = new BookMarkAdapter(this, new ArrayList<BookMark>());
			lvMark.setAdapter(bookMarkAdapter);
			lvMark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					BookMark record = bookMarkAdapter.getItemAt(position);
					if (record != null) {
						pageView.setPosition(new int[]{
								record.chapter, record.startPos, record.endPos
						});
						hideMenus();
					} else {
						ToastUtils.showInfo(getString(R.string.bookisno));
					}
				}
			});
		}
		bookMarkAdapter.clear();
		List<BookMark> marks = SettingManager.getInstance().getBookMarks(bookId);
		if (marks != null && marks.size() > 0) {
			Collections.reverse(marks);
			bookMarkAdapter.setData(marks);
		}
	}

	/**
	 * Ignores other books. The progress line is visible only while the bottom menu is, and is
	 * hidden otherwise.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDownloadProgress(DownloadProgress event) {
		if (bookId.equals(event.bookId)) {
			if (isShowing(mLlBookReadBottom)) {
				showViews(mTvDownloadProgress);
				mTvDownloadProgress.setText(event.message);
			} else {
				hideViews(mTvDownloadProgress);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDownloadMessage(DownloadMessage event) {
		//如果 bottom 显示
		if (isShowing(mLlBookReadBottom) && bookId.equals(event.bookId)) {
			showViews(mTvDownloadProgress);
			mTvDownloadProgress.setText(event.message);
			if (event.isComplete) {
				mTvDownloadProgress.postDelayed(new Runnable() {
					@Override
					public void run() {
						hideViews(mTvDownloadProgress);
					}
				}, 2500);
			}
		}
	}

	/**
	 * Both buttons close the reader. Joining first sends the shelf status, then stores the book
	 * with the current time as its recent-reading time.
	 */
	private void showAddToShelfDialog(final RecommendBooks recommendBooks) {
		new AlertDialog.Builder(mContext)
				.setTitle(getString(R.string.book_read_add_book))
				.setMessage(getString(R.string.book_read_would_you_like_to_add_this_to_the_book_shelf))
				.setPositiveButton(getString(R.string.book_read_join_the_book_shelf),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								addToShelf();
								recommendBooks.recentReadingTime = DateUtils
										.getCurrentTime("yyyy-MM-dd HH:mm:ss");
								CollectionsManager.getInstance().add(recommendBooks);
								finish();
							}
						})
				.setNegativeButton(getString(R.string.book_read_not),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								finish();
							}
						})
				.create().show();
	}

	/**
	 * Sends one status entry to shelfPresenter: type 0, the book id and the last chapter saved for
	 * it.
	 */
	private void addToShelf() {
		List<BookStatus> shelfBooks = new ArrayList<>(1);
		BookStatus bookStatus = new BookStatus();
		bookStatus.type = 0;
		bookStatus.chapter = SettingManager.getInstance().getLastChapter(book._id);
		bookStatus.id = book._id;
		shelfBooks.add(bookStatus);
		shelfPresenter.updateStatus(false, shelfBooks);
	}

	/**
	 * Request 1 takes the chosen source's id as the new bookId. Request 2 shows the returned
	 * chapter string as a toast.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1:
				if (resultCode == RESULT_OK) {
					BookSource source = (BookSource) data
							.getSerializableExtra("source");
					bookId = source._id;
				}
				break;
			case 2:
				if(resultCode == RESULT_OK){
					Bundle bundle = data.getExtras();
					String chapterStr = bundle.getString("chapter");
					Toast.makeText(getApplicationContext(), chapterStr, Toast.LENGTH_LONG).show();
				}
				break;
			default:
				break;
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// overwrite
	///////////////////////////////////////////////////////////////////////////

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys are consumed on key down while flipping is enabled and acted on in onKeyUp,
		// so they turn pages instead of changing volume. Menu toggles the menus. Back closes, in
		// order, the popup, the settings panel and the menus.
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				if (SettingManager.getInstance().isVolumeFlipEnable()) {
					return true;
				}
				break;
			case KeyEvent.KEYCODE_VOLUME_UP:
				if (SettingManager.getInstance().isVolumeFlipEnable()) {
					return true;
				}
				break;
			case KeyEvent.KEYCODE_MENU:
				toggleMenuFromKey();
				return true;
			case KeyEvent.KEYCODE_BACK:
				// 先关闭目录和菜单，否则退出
				if (chapterPopup != null && chapterPopup.isShowing()) {
					chapterPopup.dismiss();
					hideViews(mTvBookReadTocTitle);
					showViews(mtvBookMark,
							mTvBookReadCommunity, mTvBookReadIntroduce);
					return true;
				} else if (isShowing(rlReadAaSet)) {
					hideViews(rlReadAaSet);
					return true;
				} else if (isShowing(mLlBookReadBottom)) {
					hideMenus();
					return true;
				} else {
					// 只有当书架(有这本书的ID就行)没有这本书的时候提示加入书架
					if (!CollectionsManager.getInstance().isCollected(bookId)) {
						if (speechUtil != null) {
							if (isShowing(speak_layout)) {
								hideViews(speak_layout);
								speechUtil.resumePlayback();
							}
							if (VoiceSynthesizer.isSpeaking) {
								speechUtil.stopSpeaking();
								EventBus.getDefault().post(new EventMsg("DrawLine", -1));
								speechUtil = null;
								return true;
							}
						}
						// 弹出加入书架的对话框
						showAddToShelfDialog(book);
						return true;
					} else {
						// 加入书架
						addToShelf();
					}
				}
				break;
			default:
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Volume down flips forward and volume up flips back, but only while the volume-flip setting
	 * is on.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				if (SettingManager.getInstance().isVolumeFlipEnable()) {
					pageView.flipForward();
					return true;
				}
				break;
			case KeyEvent.KEYCODE_VOLUME_UP:
				if (SettingManager.getInstance().isVolumeFlipEnable()) {
					pageView.flipBackward();
					return true;
				}
				break;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Clears the banner, asks the shelf to refresh, unregisters from EventBus, stops speech and
	 * the sleep timer, and drops the pending delayed start. It also unregisters the receiver and
	 * detaches the presenter.
	 */
	@Override
	protected void onDestroy() {
		if (banner != null) {
			banner.removeAllViews();
		}
		super.onDestroy();
		EventManager.refreshCollectionIcon();
		EventManager.refreshCollectionList();
		EventBus.getDefault().unregister(this);
		// Leaving while speaking stops the engine and the sleep timer.
		if (speechUtil != null) speechUtil.stopSpeaking();
		if (sleepTimer != null) sleepTimer.cancel();

		if(delayHandler != null){
			delayHandler.removeCallbacksAndMessages(null);
			delayHandler = null;
		}

		// unregisterReceiver throws for a receiver that is not registered, and that exception is
		// ignored here.
		try {
			unregisterReceiver(timeReceiver);
		} catch (Exception e){

		}
		if (readPresenter != null) {
			readPresenter.detachView();
		}
		System.gc();
	}

	/**
	 * 检查更新朗读资源
	 */
	private void downloadTtsAssets() {
		// Returns when the M voice model file exists. Otherwise it downloads assets.zip into the
		// downloader's base directory.
		if (new File(new TtsModelFiles(getApplicationContext(), "M").getPath()).exists()) {
			return;
		}
		final String zipDir = StorageUtils.getBaseDir(getApplicationContext());
		final String zipPath = StorageUtils.resolve(zipDir, "assets.zip");
		DownloadHelper.getInstance().download(getApplicationContext(), ApiPaths.ASSETS_URL, zipPath,
				new DownloadCallback() {
					@Override
					protected void onFailed(DownloadTask task, Throwable e) {
						super.onFailed(task, e);
						LogUtils.logError("file_download", "download fail " + e.getMessage());
					}

					@Override
					protected void onStart(DownloadTask task) {
						super.onStart(task);
						LogUtils.logInfo("file_download", "start download");
					}

					@Override
					protected void onSuccess(final DownloadTask task) {
						super.onSuccess(task);
						LogUtils.logInfo("file_download", "download success");
						// After the download, unzips into that same directory on an IO thread,
						// deletes the archive and logs the result on the main thread.
						Observable.create(new Observable.OnSubscribe<Object>() {
							@Override
							public void call(rx.Subscriber<? super Object> subscriber) {
								try {
									ZipUtils.unzip(zipPath, zipDir);
									BookFileUtils.deleteFile(new File(zipPath));
									subscriber.onNext("");
								} catch (Exception e) {
									e.printStackTrace();
									subscriber.onError(e);
								}
							}
						}).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
							@Override
							public void onError(Throwable e) {
								LogUtils.logError("un zip faile");
							}

							@Override
							public void onNext(Object o) {
								LogUtils.logError("download & un zip success");
							}

							@Override
							public void onCompleted() {
							}
						});
					}
				});
	}

	/**
	 * Rebuilds the intro panel only when the chapter differs from the last one shown. It hides the
	 * panel while speaking or when chapterList is shorter than chapter. Otherwise it fills title,
	 * author, button colours, image, native ads and the neighbouring chapter titles.
	 */
	private void updateChapterIntro(int chapter) {
		if (chapter == lastChapterIndex) {
			return;
		}
		// 记录上一次章节
		lastChapterIndex = chapter;

		if (chapterList == null || chapterList.size() < chapter
				|| VoiceSynthesizer.isSpeaking) {   // 语音朗读时，不显示章节描述。
			chapterIntroContainer.setVisibility(View.GONE);
			return;
		}

		chapterIntroContainer.setVisibility(View.VISIBLE);
		ThemeManager.setReaderTheme(themeIndex, chapterIntroContainer);

		if (book != null) {
			bookTitleView.setText(book.title);
			if (!TextUtils.isEmpty(book.author)) {
				bookwriter.setText(getString(R.string.author) + book.author);
			} else {
				bookwriter.setText(getString(R.string.author_secrite));
			}
		}

		// 适配夜间模式
		if (themeIndex == ThemeManager.NIGHT) {
			chapterBtn.setBackgroundColor(getResources().getColor(R.color.color_22));
			chapterBtn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_333333));
		} else {
			chapterBtn.setBackgroundColor(getResources().getColor(R.color.orange));
			chapterBtn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
		}

		if (MainActivity_xsm.chapterMiddleAd != null) {
			// 适配夜间模式
			if (themeIndex == ThemeManager.NIGHT) {
				chapterImg.setImageDrawable(getResources().getDrawable(R.drawable.huyan_night_xsm));
				chapterImg.setVisibility(View.VISIBLE);
				chapterImg.setOnClickListener(null);
			} else {
				chapterImg.setImageDrawable(getResources().getDrawable(R.drawable.huyan_day_xsm));
				chapterImg.setVisibility(View.VISIBLE);
				chapterImg.setOnClickListener(null);
			}
		} else {
			if (themeIndex == ThemeManager.NIGHT) {
				chapterImg.setImageDrawable(getResources().getDrawable(R.drawable.huyan_night_xsm));
			} else {
				chapterImg.setImageDrawable(getResources().getDrawable(R.drawable.huyan_day_xsm));
			}
		}

		loadNativeAds();

		// Row chapter - 1 is the current chapter. A neighbour row outside the list throws, and
		// that hides its label: chapter 1 asks for row -1, so the previous title is hidden.
		chapterCur.setText(chapterList.get(chapter - 1).title);
		try {
			chapterPre.setText(chapterList.get(chapter - 2).title);
			chapterPre.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			chapterPre.setVisibility(View.GONE);
		}
		try {
			chapterNext.setText(chapterList.get(chapter).title);
			chapterNext.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			chapterNext.setVisibility(View.GONE);
		}
		chapterBtn.setVisibility(View.VISIBLE);
		chapterBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On the first tap, a random value above 0.5 closes the intro. Otherwise it is
				// marked expanded, and the next tap closes it and clears the mark.
				if (!introExpanded) {
					if (Math.random() > 0.5) {
						chapterIntroContainer.setVisibility(View.GONE);
						chapterBtn.setVisibility(View.GONE);
					} else {
						introExpanded = true;
					}
				} else {
					introExpanded = false;
					chapterIntroContainer.setVisibility(View.GONE);
					chapterBtn.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Saves the setting, hands brightness to the system and locks the slider so it cannot
	 * override.
	 */
	private void enableAutoBrightness() {
		SettingManager.getInstance().saveAutoBrightness(true);
		ScreenUtils.startAutoBrightness(this);
		// 禁用 SeekBar
		seekbarLightness.setEnabled(false);
	}

	/**
	 * Saves the setting, then restores the saved manual level to both the slider and the screen
	 * before unlocking the slider.
	 */
	private void disableAutoBrightness() {
		SettingManager.getInstance().saveAutoBrightness(false);
		ScreenUtils.stopAutoBrightness(this);
		// 启用 SeekBar
		int brightness = SettingManager.getInstance().getReadBrightness();
		seekbarLightness.setProgress(brightness);
		ScreenUtils.setScreenBrightness(brightness,this);
		seekbarLightness.setEnabled(true);
	}

	/**
	 * Accepts steps 0 to 10 and ignores anything else. Step 4 gives 12 + 1.7 × 4 = 18.8 sp,
	 * converted to px for the page view.
	 */
	private void setFontSizeLevel(int level) {
		if (level < 0 || level > 10){
			return;
		}
		else {
			seekbarFontSize.setProgress(level);
			pageView.setFontSize(ScreenUtils.spToPx(level * 1.7f + 12));
		}
	}

	/**
	 * One instance per checkbox. The volume box stores volume-key flipping, and the
	 * auto-brightness box switches brightness mode.
	 */
	private class VolumeBrightnessCheckListener implements
			CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
									 boolean isChecked) {
			if (buttonView.getId() == cbVolume.getId()) {
				SettingManager.getInstance().saveVolumeFlipEnable(isChecked);
			} else if (buttonView.getId() == cbAutoBrightness.getId()) {
				// 是否自动亮度
				if (isChecked) {
					//开启自动调整亮度
					enableAutoBrightness();
				} else {
					disableAutoBrightness();
				}
			}
		}
	}

	private class FontLightnessSeekListener implements
			SeekBar.OnSeekBarChangeListener {

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
									  boolean fromUser) {

			// The fromUser check means progress set from code, as in initSettingViews or the
			// brightness buttons, does not apply the value a second time.
			if (seekBar.getId() == seekbarFontSize.getId() && fromUser) {
				setFontSizeLevel(progress);
			} else if (seekBar.getId() == seekbarLightness.getId() && fromUser) {
				if (!SettingManager.getInstance().isAutoBrightness()) {
					ScreenUtils.setScreenBrightness(progress,ReadActivity_xsm.this);
					SettingManager.getInstance().saveReadBrightness(progress);
				}
			}
		}
	}

	private class ReadPageCallback implements ReadPageListener {
		/**
		 * Set when an ad round fires. The next chapter change that is not itself a round reloads
		 * ads once and clears it.
		 */
		boolean adShown = false;
		@Override
		public void onMenuRequested() {
			toggleMenuFromKey();
		}

		/**
		 * 章节改变
		 * @param chapter
		 */
		@Override
		public void onChapterChanged(int chapter) {
			// Logs the chapter change with book id and name, then records the chapter as current.
			Map<String, String> map = new HashMap<>();
			map.put("bookid",bookId);
			map.put("bookname",bookTitle);
			MobclickAgent.onEvent(ReadActivity_xsm.this,
					"reader_chapter_num",map);
			currentChapter =  chapter;
			chapterAdapter.setCurrentChapter(currentChapter);
			//预加载前一章和后三章
			for (int i = chapter - 1; i <= chapter + 3 && i <= chapterList.size();
				 i++) {
				// Runs from chapter - 1 to chapter + 3, capped at chapterList.size(), and skips 0,
				// the current chapter and cached chapters. At chapter 5 of 6, it checks 4 and 6,
				// because 7 and 8 exceed the size.
				if (i > 0 && i != chapter &&
						CacheManager.getInstance().
								getChapterFile(bookId, i) == null) {
					readPresenter.
							loadChapter(chapterList.get(i - 1).link, i);
				}
			}

			// After more than adPageInterval page turns (default 15), a chapter change resets
			// the turn count, reloads the banner and shows the chapter intro. Each such round adds
			// one to adRoundCount.
			if(pageTurnCount > adPageInterval){
				pageTurnCount = 0;
				adShown = true;
				refreshAd(2);
				updateChapterIntro(chapter);
				adRoundCount++;

				// Once more than bannerReturnRounds rounds (default 5) have passed and both ad
				// views are hidden, the closed banner is shown again. The page view is rebuilt to
				// fit the changed layout.
				if(adRoundCount > bannerReturnRounds
						&& adView.getVisibility() == View.GONE
						&& adContainer.getVisibility() == View.GONE) {
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							adView.setVisibility(View.VISIBLE);
							adContainer.setVisibility(View.VISIBLE);
							loadPageView(true);
							pageView.loadPages(themeIndex);
						}
					});
				}

			}else {
				// The first chapter change after a round reloads the banner, or on first launch
				// only empties the custom banner container.
				if(adShown){
					adShown = false;
					if (AppConfig.firstLaunch){
						refreshAd(1);
					}else {
						refreshAd(2);
					}
			    }
			}
		}

		/**
		 * 翻页
		 */
		@Override
		public void onPageTurned(int chapter, int page,Vector<String> textQueue) {
			// Counts turns for the ad cycle and hands the new page's text to the speech engine's
			// shared queue. A null text keeps the old queue.
			pageTurnCount++;
			if(textQueue!=null){
				VoiceSynthesizer.textQueue = textQueue;
			}
		}

		@Override
		public void onFlip() {
			hideMenus();
		}

		/**
		 * 当需要章节的时候
		 * @param chapter
		 */
		@Override
		public void onChapterNeeded(int chapter) {
			// Chapters below 1 are ignored. An uncached chapter clears chapterLoaded so its
			// arrival is displayed, then it is requested by its link.
			if (chapter < 1) {
				return;
			}
			ChapterRead.Chapter chapterContent = CacheManager
					.getInstance()
					.getChapterFile(bookId, chapter);
			if (chapterContent == null) {
				chapterLoaded = false;
				readPresenter
						.loadChapter(chapterList.get(chapter - 1).link, chapter);
			}

		}

		@Override
		public void onReadFinished() {
			// Prepares the interstitial ad, then opens the end screen when a book is set.
			AdManager.getInstance().initInterAd(getApplicationContext());
			if (book != null) {
				EndActivity_xsm.start(ReadActivity_xsm.this, bookId, book.title);
			}
		}
	}

	/**
	 * Battery broadcasts pass 100 - level to setBattery only when the level has changed, so level
	 * 80 sends 20. Minute ticks push the current HH:mm time.
	 */
	class BatteryTimeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (pageView != null) {
				if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
					int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
					if (level != batteryLevel) {
						batteryLevel = level;
						pageView.setBattery(100 - level);
					}
				} else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
					pageView.setTime(timeFormat.format(new Date()));
				}
			}
		}
	}

	/**
	 * Reads the package name from an archive file without installing it. Returns null when the
	 * archive cannot be parsed.
	 */
	public static String getApkPackageName(Context context, File apkFile) {
		PackageInfo pkgInfo = context.getPackageManager()
				.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_ACTIVITIES);
		if (pkgInfo != null) {
			return pkgInfo.applicationInfo.packageName;
		}
		return null;
	}

	/**
	 * Type 2 initialises Mobile Ads with the first configured app id and loads a new request into
	 * adView, stretched to 1.13 wide. When loaded, the banner shows and the custom container is
	 * emptied. Type 1 only empties that container, and other values do nothing.
	 */
	private void refreshAd(int typeid){
		if(typeid == 2) {
			if (adView == null) return;
			MobileAds.initialize(this, AppConfig.getAdAppIds(this)[0]);
			adRequest = new AdRequest.Builder().build();
			if (adView != null) {
				adView.setScaleX(1.13f);
				adView.loadAd(adRequest);
			}
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					MobclickAgent.onEvent(ReadActivity_xsm.this, "ad_reader_gg_show","ok");
					if (adView != null) {
						adView.setVisibility(View.VISIBLE);
						if (banner != null) {
							banner.removeAllViews();
						}
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					LogUtils.logInfo("TAG_AD", "onAdFailedToLoad " + errorCode);
					MobclickAgent.onEvent(ReadActivity_xsm.this, "ad_reader_gg_show","fail");
				}

				@Override
				public void onAdOpened() {
					LogUtils.logInfo("TAG_AD", "onAdOpened ");
				}

				@Override
				public void onAdLeftApplication() {
					LogUtils.logInfo("TAG_AD", "onAdLeftApplication ");
					AdManager.getInstance().adLeftApp();
				}

				@Override
				public void onAdClosed() {
					LogUtils.logInfo("TAG_AD", "onAdClosed ");
				}

				@Override
				public void onAdClicked() {
					super.onAdClicked();
					LogUtils.logInfo("TAG_AD", "onAdClicked ");
					MobclickAgent.onEvent(ReadActivity_xsm.this, "ad_reader_gg_click");
				}

			});
		}
		else if(typeid == 1){
			if(banner == null) return;
			banner.removeAllViews();
		}
	}

	/**
	 * Closes the speech panel and resumes playback first. Otherwise it stops speech and drops the
	 * helper. Only with no helper does back leave the reader.
	 */
	@Override
	public void onBackPressed() {
		if(isShowing(speak_layout)) {
			hideViews(speak_layout);
			if(speechUtil != null) speechUtil.resumePlayback();
		}
		else if(speechUtil != null){
			speechUtil.stopSpeaking();
			speechUtil = null;
			EventBus.getDefault().post(new EventMsg("DrawLine", -1));
		}
		else super.onBackPressed();
	}

	/**
	 * Stores red = true in the RED preferences, which loadRedDotState reads into redDotShown.
	 */
	public void markRedDotShown(){
		SharedPreferences preferences = getSharedPreferences("RED", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("red", true);
		editor.apply();
	}

	public void loadRedDotState(){
		SharedPreferences preferences = getSharedPreferences("RED", Context.MODE_PRIVATE);
		redDotShown = preferences.getBoolean("red",false);
	}

	/**
	 * Returns wifi when Wi-Fi is connected, else mobile when mobile data is. It returns the string
	 * null when both networks exist and neither is connected, and a null reference otherwise.
	 */
	public String currentNetworkType(){
		ConnectivityManager conn = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		if(conn==null) return null;
		NetworkInfo wifiInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
		NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;

		if (wifiState != null && mobileState != null && NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED != mobileState) return "null";
		else if (wifiState != null && NetworkInfo.State.CONNECTED == wifiState) return "wifi";
		else if (mobileState != null && NetworkInfo.State.CONNECTED == mobileState) return "mobile";
		return null;
	}

	/**
	 * Queues one of three ranges: the 50 chapters after the current one, from the next chapter to
	 * the end, or every chapter from 1. At chapter 10 of 120, these are 11–60, 11–120 and 1–120.
	 */
	public void showDownloadDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.howmany)).setItems(new String[]{getString(R.string.last_fivty),getString(R.string.last_all),getString(R.string.all_chapter)}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which){
					case 0:
						DownloadBookService.enqueue(new DownloadQueue(bookId,chapterList,currentChapter+1,currentChapter+50));
						break;
					case 1:
						DownloadBookService.enqueue(new DownloadQueue(bookId,chapterList,currentChapter+1,chapterList.size()));
						break;
					case 2:
						DownloadBookService.enqueue(new DownloadQueue(bookId,chapterList,1,chapterList.size()));
						break;
					default:
						break;
				}
			}
		});
		builder.show();
	}

	public void onDownloadClick(){
		showDownloadDialog();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		book = (RecommendBooks) intent.getSerializableExtra(RECOMMEND_BOOK_KEY);
		currentChapter = intent.getIntExtra("currentchapter",1);
		chapterAdapter.setCurrentChapter(currentChapter);
		chapterLoaded = false;
		showLoading();
		loadCurrentChapter();
		hideMenus();
	}

	@OnClick(R.id.img_yindao)
	public void img_yindao(){
		if(imgYindao.getVisibility() == View.VISIBLE) {
			toggleMenuFromKey();
			imgYindao.setVisibility(View.GONE);
			SharedPrefUtils.putBoolean(this, "YINDAO", false);
		}
	}

	/**
	 * YINDAO defaults to true, so the guide and menus show on the first run only.
	 */
	public void showGuideIfFirstRun(){
		boolean firstRun = SharedPrefUtils.getBoolean(this, "YINDAO", true);
		if(firstRun){
			imgYindao.setVisibility(View.VISIBLE);
			toggleMenuFromKey();
		}
	}

	@OnClick(R.id.img_report_error)
	public void img_report_error(){
		String id = book != null ? book._id : "";
		ReportActivity_xsm.start(mContext, id, "" + currentChapter);
	}

	@OnClick(R.id.read_next)
	public void onClickNext(){
		int maxChapter = book.chaptersCount;
		if( currentChapter < maxChapter) {
			if(mreadLastchapter.getVisibility() == View.GONE)   mreadLastchapter.setVisibility(View.VISIBLE);
			currentChapter++;
			setProgressAndMax(book.chaptersCount, currentChapter);
			chapterAdapter.setCurrentChapter(currentChapter);
			chapterLoaded = false;
			showLoading();
			loadCurrentChapter();

			if (chapterList.size() != 0) {
				if (mProgressbar.getProgress() == 0) {
					mreadLastchapter.setText(chapterList.get(0).title);
				} else if (mProgressbar.getProgress() > chapterList.size()) {
					mreadLastchapter.setText(chapterList.get(chapterList.size() - 1).title);
				} else {
					mreadLastchapter.setText(chapterList.get(mProgressbar.getProgress() - 1).title);
				}
			}
		}
		else ToastUtils.showInfo("当前为最后一章了");
	}

	@OnClick(R.id.read_front)
	public void onClickFront(){
		int minChapter = 1;
		// Chapter 1 only shows a toast. Otherwise, with flipMode 0, the chapter steps back by one
		// before the slider, adapter and label are updated the same way as in onClickNext.
		if(currentChapter != minChapter) {
            if(mreadLastchapter.getVisibility() == View.GONE)   mreadLastchapter.setVisibility(View.VISIBLE);
			if(flipMode==0) {
				currentChapter--;
				setProgressAndMax(book.chaptersCount, currentChapter);
			}else {
				currentChapter++;
				setProgressAndMax(book.chaptersCount,(book.chaptersCount+1)-currentChapter);
				currentChapter=(book.chaptersCount-currentChapter)+1;
			}
			setSeekBarListeners();
			chapterAdapter.setCurrentChapter(currentChapter);
			chapterLoaded = false;
			showLoading();
			loadCurrentChapter();
			if (chapterList.size() != 0) {
				if (mProgressbar.getProgress() == 0) {
					mreadLastchapter.setText(chapterList.get(0).title);
				} else if (mProgressbar.getProgress() > chapterList.size()) {
					mreadLastchapter.setText(chapterList.get(chapterList.size() - 1).title);
				} else {
					mreadLastchapter.setText(chapterList.get(mProgressbar.getProgress() - 1).title);
				}
			}
		}
		else ToastUtils.showInfo("当前为第一章了");
	}

	/**
	 * Sets the maximum before the progress, because SeekBar clamps progress to the maximum in
	 * place at the time of the call.
	 */
	public void setProgressAndMax(int max, int progress) {
		mProgressbar.setMax(max);
		mProgressbar.setProgress(progress);
	}

	/**
	 * While dragging, the label shows the title at the slider position. On release, position 0
	 * becomes chapter 1, positions past the list the last chapter, and other positions that
	 * chapter number, which is then loaded.
	 */
	public void setSeekBarListeners(){
		mProgressbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				book = (RecommendBooks) ReadActivity_xsm.this.getIntent().getSerializableExtra(RECOMMEND_BOOK_KEY);
				if(flipMode==0) {
					if (chapterList.size() != 0) {
						if (seekBar.getProgress() == 0) {
							mreadLastchapter.setText(chapterList.get(0).title);
						} else if (seekBar.getProgress() > chapterList.size()) {
							mreadLastchapter.setText(chapterList.get(chapterList.size() - 1).title);
						} else {
							mreadLastchapter.setText(chapterList.get(mProgressbar.getProgress() - 1).title);
						}
					}
				}else {
					if(seekBar.getProgress() == 0) {
						mreadLastchapter.setText(chapterList.get(chapterList.size()-1).title);
					}else if(seekBar.getProgress()>chapterList.size()) {
						mreadLastchapter.setText(chapterList.get(0).title);
					}else {
						mreadLastchapter.setText(chapterList.get(book.chaptersCount - mProgressbar.getProgress()).title);
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				mreadLastchapter.setVisibility(View.VISIBLE);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
                if(seekBar.getProgress() == 0) {
                    currentChapter = 1;
                }else if(seekBar.getProgress()>chapterList.size()) {
                	currentChapter = chapterList.size();
                }else {
                    currentChapter = mProgressbar.getProgress();
                }
				chapterLoaded = false;
				showLoading();
				loadCurrentChapter();
            }
		});

		mProgressbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				book = (RecommendBooks) ReadActivity_xsm.this.getIntent().getSerializableExtra(RECOMMEND_BOOK_KEY);
				if(flipMode==0) {
					if (chapterList.size() != 0) {
						if (seekBar.getProgress() == 0) {
							mreadLastchapter.setText(chapterList.get(0).title);
						} else if (seekBar.getProgress() > chapterList.size()) {
							mreadLastchapter.setText(chapterList.get(chapterList.size() - 1).title);
						} else {
							mreadLastchapter.setText(chapterList.get(mProgressbar.getProgress() - 1).title);
						}
					}
				}else {
					if(seekBar.getProgress() == 0) {
						mreadLastchapter.setText(chapterList.get(chapterList.size()-1).title);
					}else if(seekBar.getProgress()>chapterList.size()) {
						mreadLastchapter.setText(chapterList.get(0).title);
					}else {
						mreadLastchapter.setText(chapterList.get(book.chaptersCount - mProgressbar.getProgress()).title);
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				mreadLastchapter.setVisibility(View.VISIBLE);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if(seekBar.getProgress() == 0) {
					currentChapter = 1;
				}else if(seekBar.getProgress()>chapterList.size()) {
					currentChapter = chapterList.size();
				}else {
					currentChapter = mProgressbar.getProgress();
				}
				chapterLoaded = false;
				showLoading();
				loadCurrentChapter();
			}
		});
	}

	//加载原生广告
	private void loadNativeAds() {
		// Inflates the layout for whichever native ad is set, install ad first, binds it and makes
		// it the placeholder's only child.
		if(nativeInstallAd != null){
			FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
			NativeAppInstallAdView installAdView = (NativeAppInstallAdView) getLayoutInflater()
					.inflate(R.layout.ad_native_appinstallad, null);
			bindInstallAd(nativeInstallAd,installAdView);
			frameLayout.removeAllViews();
			frameLayout.addView(installAdView);
		}
		else if(nativeContentAd != null){
			FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
			NativeContentAdView contentAdView = (NativeContentAdView) getLayoutInflater()
					.inflate(R.layout.ad_native_contentad, null);
			bindContentAd(nativeContentAd, contentAdView);
			frameLayout.removeAllViews();
			frameLayout.addView(contentAdView);
		}
	}

	/**
	 * Registers each asset view with the ad view before filling it. Missing icon or image is
	 * hidden with GONE, while missing price, store or rating uses INVISIBLE so the layout keeps
	 * its space. The ad is attached last, after every view is registered.
	 */
	private void bindInstallAd(NativeAppInstallAd installAd, NativeAppInstallAdView installAdView) {
		installAdView.setHeadlineView(installAdView.findViewById(R.id.ad_headline));
		installAdView.setBodyView(installAdView.findViewById(R.id.ad_body));
		installAdView.setCallToActionView(installAdView.findViewById(R.id.ad_call_to_action));
		installAdView.setIconView(installAdView.findViewById(R.id.ad_app_icon));
		installAdView.setPriceView(installAdView.findViewById(R.id.ad_price));
		installAdView.setStarRatingView(installAdView.findViewById(R.id.ad_stars));
		installAdView.setStoreView(installAdView.findViewById(R.id.ad_store));
		installAdView.setImageView(installAdView.findViewById(R.id.ad_image));
		// Some assets are guaranteed to be in every NativeAppInstallAd.
		((TextView) installAdView.getHeadlineView()).setText(installAd.getHeadline());
		((TextView) installAdView.getBodyView()).setText(installAd.getBody());
		((Button) installAdView.getCallToActionView()).setText(installAd.getCallToAction());
		// These assets aren't guaranteed to be in every NativeAppInstallAd, so it's important to
		// check before trying to display them.
		if (installAd.getIcon() == null) installAdView.getIconView().setVisibility(View.GONE);
		else {
			((ImageView) installAdView.getIconView()).setImageDrawable(installAd.getIcon().getDrawable());
			installAdView.getIconView().setVisibility(View.VISIBLE);
		}
		if (installAd.getImages().size() <= 0) installAdView.getImageView().setVisibility(View.GONE);
		else {
			((ImageView) installAdView.getImageView()).setImageDrawable(installAd.getImages().get(0).getDrawable());
			installAdView.getImageView().setVisibility(View.VISIBLE);
		}
		if (installAd.getPrice() == null) installAdView.getPriceView().setVisibility(View.INVISIBLE);
		else {
			installAdView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) installAdView.getPriceView()).setText(installAd.getPrice());
		}
		if (installAd.getStore() == null) installAdView.getStoreView().setVisibility(View.INVISIBLE);
		else {
			installAdView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) installAdView.getStoreView()).setText(installAd.getStore());
		}
		if (installAd.getStarRating() == null) installAdView.getStarRatingView().setVisibility(View.INVISIBLE);
		else {
			((RatingBar) installAdView.getStarRatingView()).setRating(installAd.getStarRating().floatValue());
			installAdView.getStarRatingView().setVisibility(View.VISIBLE);
		}
		// Assign native ad object to the native view.
		installAdView.setNativeAd(installAd);
	}

	/**
	 * Same pattern as bindInstallAd, but the logo goes into the icon view and a missing image or
	 * logo is removed with GONE.
	 */
	private void bindContentAd(NativeContentAd contentAd, NativeContentAdView contentAdView) {
		contentAdView.setHeadlineView(contentAdView.findViewById(R.id.ad_headline));
		contentAdView.setBodyView(contentAdView.findViewById(R.id.ad_body));
		contentAdView.setCallToActionView(contentAdView.findViewById(R.id.ad_call_to_action));
		contentAdView.setLogoView(contentAdView.findViewById(R.id.ad_app_icon));
		contentAdView.setImageView(contentAdView.findViewById(R.id.ad_image));
		// Some assets are guaranteed to be in every NativeContentAd.
		((TextView) contentAdView.getHeadlineView()).setText(contentAd.getHeadline());
		((TextView) contentAdView.getBodyView()).setText(contentAd.getBody());
		((Button) contentAdView.getCallToActionView()).setText(contentAd.getCallToAction());
		// These assets aren't guaranteed to be in every NativeContentAd, so it's important to
		// check before trying to display them.
		if (contentAd.getImages().size() <= 0) contentAdView.getImageView().setVisibility(View.GONE);
		else {
			((ImageView) contentAdView.getImageView()).setImageDrawable(contentAd.getImages().get(0).getDrawable());
			contentAdView.getImageView().setVisibility(View.VISIBLE);
		}
		if (contentAd.getLogo() == null) contentAdView.getLogoView().setVisibility(View.GONE);
		else {
			((ImageView) contentAdView.getLogoView()).setImageDrawable(contentAd.getLogo().getDrawable());
			contentAdView.getLogoView().setVisibility(View.VISIBLE);
		}
		// Assign native ad object to the native view.
		contentAdView.setNativeAd(contentAd);
	}
}
