/*
 * Binds the widgets of the reading screen to fields of a ReadActivity_xsm instance, wires its
 * clickable widgets to the activity's handler methods, and undoes both on request. A constructor
 * looks up each id under a root view, checks its type and stores it in the activity. For clickable
 * widgets it also installs a debouncing listener that forwards to a named method on the activity,
 * and remembers the widget in a private field of this binder. Calls must run in order:
 * construction first, then unbind exactly once, which clears the activity's fields, detaches the
 * listeners through the remembered views, and refuses a second call.
 */
package com.eldarix.cjboss.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.eldarix.cjboss.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold it as that interface and call unbind
 * when the activity's views are torn down; until then the binder references both the activity and
 * every widget it attached a listener to.
 */
public class ReadActivity_xsm_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind, which uses null here as the
   * marker that the bindings are already cleared.
   */
  private ReadActivity_xsm target;

  /**
   * Each View field of this kind keeps a widget that received a click listener, solely so that
   * unbind can reach it again to detach that listener.
   */
  private View imgYindaoView;
  private View nextChapterView;

  private View backView;

  private View readingView;

  private View communityView;

  private View introduceView;

  private View sourceView;

  private View modeView;

  private View settingsView;

  private View downloadView;

  private View tocView;

  private View brightnessMinusView;

  private View brightnessPlusView;

  private View fontsizeMinusView;

  private View fontsizePlusView;

  private View addMarkView;

  private View toMySettingView;

  private View exitSpeakView;

  private View bookMarkView;

  private View voiceManView;

  private View voiceWomanView;

  private View voiceCatoonView;

  private View voiceDongbeiView;

  private View timeFiveView;

  private View timeFifteenView;

  private View timeThirtyView;

  private View timeSixtyView;

  private View reportErrorView;

  /**
   * clearView and frontChapterView have no matching field on the activity, so these two are the
   * only references to those widgets anywhere in the binding.
   */
  private View clearView;
  private View frontChapterView;

  /**
   * Convenience form that searches the whole window with the decor view as root, so the activity's
   * content must already be inflated under it before this runs, or the first required lookup
   * throws.
   */
  @UiThread
  public ReadActivity_xsm_ViewBinding(ReadActivity_xsm target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all the binding in one pass and touches views, hence the UI-thread annotation. Lookups
   * run in source order; if an id is missing or of the wrong type, an IllegalStateException is
   * thrown at that point, fields assigned before it stay set, and no binder is returned to unbind
   * them.
   */
  @UiThread
  public ReadActivity_xsm_ViewBinding(final ReadActivity_xsm target, View source) {
    // Stored so that unbind can reach the activity; the click listeners below do not use this
    // field but capture the final parameter directly.
    this.target = target;

    // findRequiredViewAsType combines lookup and type check; the quoted description only ends up
    // in the exception message when the id is absent or the view is not a LinearLayout.
    target.FNChapter = Utils.findRequiredViewAsType(source, R.id.FN_chapter, "field 'FNChapter'", LinearLayout.class);
    // One scratch variable is reused for every clickable widget: it holds the raw View long enough
    // to cast it into the activity field, remember it in this binder and attach the listener.
    View view;
    // findRequiredView returns an untyped View; the cast on the next line is a separate step so
    // the same object can also be kept as imgYindaoView for detaching later.
    view = Utils.findRequiredView(source, R.id.img_yindao, "field 'imgYindao' and method 'img_yindao'");
    target.imgYindao = Utils.castView(view, R.id.img_yindao, "field 'imgYindao'", ImageView.class);
    imgYindaoView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // its queued re-enable, so a fast double tap calls img_yindao once; doClick is its hook in
    // place of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_yindao();
      }
    });
    // The progress bar is bound without any listener here; only widgets whose description string
    // names a method get one.
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.read_progressbar, "field 'mProgressbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.txt_next_chapter, "field 'txt_next_chapter' and method 'onClickNext'");
    target.txt_next_chapter = Utils.castView(view, R.id.txt_next_chapter, "field 'txt_next_chapter'", TextView.class);
    nextChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // The last-chapter text is only bound, never given a click handler; the previous-chapter click
    // is wired at the very end through txt_front_chapter instead.
    target.mreadLastchapter = Utils.findRequiredViewAsType(source, R.id.read_lastchapter, "field 'mreadLastchapter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'handleOnClick'");
    target.mIvBack = Utils.castView(view, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Eleven views route to the same handleOnClick. The clicked view p0 is passed through so
        // the activity can tell them apart, so that argument must stay p0 and not a fixed view.
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookReadReading, "field 'mTvBookReadReading' and method 'handleOnClick'");
    target.mTvBookReadReading = Utils.castView(view, R.id.tvBookReadReading, "field 'mTvBookReadReading'", TextView.class);
    readingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookReadCommunity, "field 'mTvBookReadCommunity' and method 'handleOnClick'");
    target.mTvBookReadCommunity = Utils.castView(view, R.id.tvBookReadCommunity, "field 'mTvBookReadCommunity'", TextView.class);
    communityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookReadIntroduce, "field 'mTvBookReadIntroduce' and method 'handleOnClick'");
    target.mTvBookReadIntroduce = Utils.castView(view, R.id.tvBookReadIntroduce, "field 'mTvBookReadIntroduce'", TextView.class);
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookReadSource, "field 'mTvBookReadSource' and method 'handleOnClick'");
    target.mTvBookReadSource = Utils.castView(view, R.id.tvBookReadSource, "field 'mTvBookReadSource'", TextView.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // flReadWidget and the layout fields that follow are plain lookups; this binder attaches
    // nothing to them, so whatever they do comes from the activity.
    target.flReadWidget = Utils.findRequiredViewAsType(source, R.id.flReadWidget, "field 'flReadWidget'", FrameLayout.class);
    target.mLlBookReadTop = Utils.findRequiredViewAsType(source, R.id.llBookReadTop, "field 'mLlBookReadTop'", LinearLayout.class);
    target.mTvBookReadTocTitle = Utils.findRequiredViewAsType(source, R.id.tvBookReadTocTitle, "field 'mTvBookReadTocTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBookReadMode, "field 'mTvBookReadMode' and method 'handleOnClick'");
    target.mTvBookReadMode = Utils.castView(view, R.id.tvBookReadMode, "field 'mTvBookReadMode'", TextView.class);
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookReadSettings, "field 'mTvBookReadSettings' and method 'handleOnClick'");
    target.mTvBookReadSettings = Utils.castView(view, R.id.tvBookReadSettings, "field 'mTvBookReadSettings'", TextView.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookReadDownload, "field 'mTvBookReadDownload' and method 'handleOnClick'");
    target.mTvBookReadDownload = Utils.castView(view, R.id.tvBookReadDownload, "field 'mTvBookReadDownload'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookReadToc, "field 'mTvBookReadToc' and method 'handleOnClick'");
    target.mTvBookReadToc = Utils.castView(view, R.id.tvBookReadToc, "field 'mTvBookReadToc'", TextView.class);
    tocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    target.mLlBookReadBottom = Utils.findRequiredViewAsType(source, R.id.llBookReadBottom, "field 'mLlBookReadBottom'", LinearLayout.class);
    target.mRlBookReadRoot = Utils.findRequiredViewAsType(source, R.id.rlBookReadRoot, "field 'mRlBookReadRoot'", RelativeLayout.class);
    target.mTvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tvDownloadProgress, "field 'mTvDownloadProgress'", TextView.class);
    target.rlReadAaSet = Utils.findRequiredViewAsType(source, R.id.rlReadAaSet, "field 'rlReadAaSet'", LinearLayout.class);
    target.speak_layout = Utils.findRequiredViewAsType(source, R.id.speak_layout, "field 'speak_layout'", LinearLayout.class);
    // The brightness and font size buttons each call their own no-argument method, so unlike the
    // shared handleOnClick path the activity never has to work out which view fired.
    view = Utils.findRequiredView(source, R.id.ivBrightnessMinus, "field 'ivBrightnessMinus' and method 'brightnessMinus'");
    target.ivBrightnessMinus = Utils.castView(view, R.id.ivBrightnessMinus, "field 'ivBrightnessMinus'", ImageView.class);
    brightnessMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brightnessMinus();
      }
    });
    // The lightness SeekBar is bound between its minus and plus buttons with no listener; bind
    // order only decides which missing id is reported first and which fields are already set when
    // a lookup throws.
    target.seekbarLightness = Utils.findRequiredViewAsType(source, R.id.seekbarLightness, "field 'seekbarLightness'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.ivBrightnessPlus, "field 'ivBrightnessPlus' and method 'brightnessPlus'");
    target.ivBrightnessPlus = Utils.castView(view, R.id.ivBrightnessPlus, "field 'ivBrightnessPlus'", ImageView.class);
    brightnessPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brightnessPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFontsizeMinus, "field 'tvFontsizeMinus' and method 'fontsizeMinus'");
    // tvFontsizeMinus is cast to ImageView despite its prefix; castView checks against the
    // widget's real class, so changing only the layout widget or only this class argument makes
    // binding throw.
    target.tvFontsizeMinus = Utils.castView(view, R.id.tvFontsizeMinus, "field 'tvFontsizeMinus'", ImageView.class);
    fontsizeMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fontsizeMinus();
      }
    });
    target.seekbarFontSize = Utils.findRequiredViewAsType(source, R.id.seekbarFontSize, "field 'seekbarFontSize'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tvFontsizePlus, "field 'tvFontsizePlus' and method 'fontsizePlus'");
    target.tvFontsizePlus = Utils.castView(view, R.id.tvFontsizePlus, "field 'tvFontsizePlus'", ImageView.class);
    fontsizePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fontsizePlus();
      }
    });
    target.rlReadMark = Utils.findRequiredViewAsType(source, R.id.rlReadMark, "field 'rlReadMark'", LinearLayout.class);
    // addBookMark handles adding; the list lvMark below is bound without a listener, and clearing
    // is wired separately at the end through tvClear.
    view = Utils.findRequiredView(source, R.id.tvAddMark, "field 'tvAddMark' and method 'addBookMark'");
    target.tvAddMark = Utils.castView(view, R.id.tvAddMark, "field 'tvAddMark'", TextView.class);
    addMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBookMark();
      }
    });
    target.lvMark = Utils.findRequiredViewAsType(source, R.id.lvMark, "field 'lvMark'", ListView.class);
    // The activity has both a field and a method named txt_to_my_setting, which Java allows
    // because fields and methods live in separate namespaces.
    view = Utils.findRequiredView(source, R.id.txt_to_my_setting, "field 'txt_to_my_setting' and method 'txt_to_my_setting'");
    target.txt_to_my_setting = Utils.castView(view, R.id.txt_to_my_setting, "field 'txt_to_my_setting'", TextView.class);
    toMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_to_my_setting();
      }
    });
    // btn_exit_speak is a Button but still routes through the shared handleOnClick, passing itself
    // as the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_exit_speak, "field 'btn_exit_speak' and method 'handleOnClick'");
    target.btn_exit_speak = Utils.castView(view, R.id.btn_exit_speak, "field 'btn_exit_speak'", Button.class);
    exitSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    target.cbVolume = Utils.findRequiredViewAsType(source, R.id.cbVolume, "field 'cbVolume'", CheckBox.class);
    target.cbAutoBrightness = Utils.findRequiredViewAsType(source, R.id.cbAutoBrightness, "field 'cbAutoBrightness'", CheckBox.class);
    target.gvTheme = Utils.findRequiredViewAsType(source, R.id.gvTheme, "field 'gvTheme'", GridView.class);
    // castView accepts the named class or any subclass, so the ViewGroup target for
    // chapterIntroContainer admits any layout container, while banner must be a FrameLayout or a
    // subclass of it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner'", FrameLayout.class);
    target.chapterIntroContainer = Utils.findRequiredViewAsType(source, R.id.chapter_introduce_container, "field 'chapterIntroContainer'", ViewGroup.class);
    target.bookTitleView = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'bookTitleView'", TextView.class);
    target.chapterPre = Utils.findRequiredViewAsType(source, R.id.book_chapter_pre, "field 'chapterPre'", TextView.class);
    target.chapterCur = Utils.findRequiredViewAsType(source, R.id.book_chapter_cur, "field 'chapterCur'", TextView.class);
    target.chapterNext = Utils.findRequiredViewAsType(source, R.id.book_chapter_next, "field 'chapterNext'", TextView.class);
    target.chapterBtn = Utils.findRequiredViewAsType(source, R.id.book_chapter_btn, "field 'chapterBtn'", Button.class);
    target.chapterImg = Utils.findRequiredViewAsType(source, R.id.book_chapter_image, "field 'chapterImg'", ImageView.class);
    target.bookwriter = Utils.findRequiredViewAsType(source, R.id.book_writer, "field 'bookwriter'", TextView.class);
    // tvBookMark also goes through handleOnClick; the bookmark actions themselves, add and clear,
    // have their own dedicated methods.
    view = Utils.findRequiredView(source, R.id.tvBookMark, "field 'mtvBookMark' and method 'handleOnClick'");
    target.mtvBookMark = Utils.castView(view, R.id.tvBookMark, "field 'mtvBookMark'", TextView.class);
    bookMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // adClose, adGGClose and adContainer use the untyped findRequiredView, so only their presence
    // is checked, never their class.
    target.adClose = Utils.findRequiredView(source, R.id.ad_close, "field 'adClose'");
    target.adGGClose = Utils.findRequiredView(source, R.id.ad_gg_close, "field 'adGGClose'");
    target.adContainer = Utils.findRequiredView(source, R.id.banner_con, "field 'adContainer'");
    // AdView comes from the Google Mobile Ads library; the cast requires the layout to declare
    // that class, or a subclass of it, under ad_View.
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_View, "field 'adView'", AdView.class);
    // Each voice RadioButton forwards to its own method; this binder never reads or sets their
    // checked state.
    view = Utils.findRequiredView(source, R.id.voice_man, "field 'voice_man' and method 'voice_man'");
    target.voice_man = Utils.castView(view, R.id.voice_man, "field 'voice_man'", RadioButton.class);
    voiceManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice_man();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_woman, "field 'voice_woman' and method 'voice_woman'");
    target.voice_woman = Utils.castView(view, R.id.voice_woman, "field 'voice_woman'", RadioButton.class);
    voiceWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice_woman();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_catoon, "field 'voice_catoon' and method 'voice_catoon'");
    target.voice_catoon = Utils.castView(view, R.id.voice_catoon, "field 'voice_catoon'", RadioButton.class);
    voiceCatoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice_catoon();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_dongbei, "field 'voice_dongbei' and method 'voice_dongbei'");
    target.voice_dongbei = Utils.castView(view, R.id.voice_dongbei, "field 'voice_dongbei'", RadioButton.class);
    voiceDongbeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice_dongbei();
      }
    });
    // The speed SeekBar sits between the voice and timer groups and gets no listener here.
    target.seekBarSpeed = Utils.findRequiredViewAsType(source, R.id.seekbar_speed, "field 'seekBarSpeed'", SeekBar.class);
    // The timer choices follow the same one-method-per-button pattern; for the fifteen option the
    // R.id name, activity field and method are all time_fiveteen, while this binder's own field is
    // timeFifteenView.
    view = Utils.findRequiredView(source, R.id.time_five, "field 'time_five' and method 'time_five'");
    target.time_five = Utils.castView(view, R.id.time_five, "field 'time_five'", RadioButton.class);
    timeFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.time_five();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_fiveteen, "field 'time_fiveteen' and method 'time_fiveteen'");
    target.time_fiveteen = Utils.castView(view, R.id.time_fiveteen, "field 'time_fiveteen'", RadioButton.class);
    timeFifteenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.time_fiveteen();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_thirty, "field 'time_thirty' and method 'time_thirty'");
    target.time_thirty = Utils.castView(view, R.id.time_thirty, "field 'time_thirty'", RadioButton.class);
    timeThirtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.time_thirty();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_sixty, "field 'time_sixty' and method 'time_sixty'");
    target.time_sixty = Utils.castView(view, R.id.time_sixty, "field 'time_sixty'", RadioButton.class);
    timeSixtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.time_sixty();
      }
    });
    // red_img and ad_gg_close_img are typed lookups with no listener.
    target.red_img = Utils.findRequiredViewAsType(source, R.id.red_img, "field 'red_img'", ImageView.class);
    target.ad_gg_close_img = Utils.findRequiredViewAsType(source, R.id.ad_gg_close_img, "field 'ad_gg_close_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_report_error, "field 'img_report_error' and method 'img_report_error'");
    target.img_report_error = Utils.castView(view, R.id.img_report_error, "field 'img_report_error'", ImageView.class);
    reportErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_report_error();
      }
    });
    // The description names only a method, so nothing is assigned into the activity for tvClear;
    // clearView is kept just so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'clearBookMark'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearBookMark();
      }
    });
    // The previous-chapter text uses the same method-only pattern: onClickFront is its only link
    // to the activity, and frontChapterView is kept just for detaching.
    view = Utils.findRequiredView(source, R.id.txt_front_chapter, "method 'onClickFront'");
    frontChapterView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClickFront();
          }
      });

  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared, so the rest of the method can still reach
    // the activity.
    ReadActivity_xsm target = this.target;
    // A second call ends here with an exception, so callers must invoke unbind once per binder
    // rather than treat it as repeatable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any widget work, so even if a later step throws, the binder is already marked
    // as unbound.
    this.target = null;

    // Nulls each activity field the constructor assigned, so the activity stops referencing
    // widgets of a torn-down hierarchy; later use of any of them in the activity fails with a
    // NullPointerException instead of acting on a stale view.
    target.FNChapter = null;
    target.imgYindao = null;
    target.mProgressbar = null;
    target.txt_next_chapter = null;
    target.mreadLastchapter = null;
    target.mIvBack = null;
    target.mTvBookReadReading = null;
    target.mTvBookReadCommunity = null;
    target.mTvBookReadIntroduce = null;
    target.mTvBookReadSource = null;
    target.flReadWidget = null;
    target.mLlBookReadTop = null;
    target.mTvBookReadTocTitle = null;
    target.mTvBookReadMode = null;
    target.mTvBookReadSettings = null;
    target.mTvBookReadDownload = null;
    target.mTvBookReadToc = null;
    target.mLlBookReadBottom = null;
    target.mRlBookReadRoot = null;
    target.mTvDownloadProgress = null;
    target.rlReadAaSet = null;
    target.speak_layout = null;
    target.ivBrightnessMinus = null;
    target.seekbarLightness = null;
    target.ivBrightnessPlus = null;
    target.tvFontsizeMinus = null;
    target.seekbarFontSize = null;
    target.tvFontsizePlus = null;
    target.rlReadMark = null;
    target.tvAddMark = null;
    target.lvMark = null;
    target.txt_to_my_setting = null;
    target.btn_exit_speak = null;
    target.cbVolume = null;
    target.cbAutoBrightness = null;
    target.gvTheme = null;
    target.banner = null;
    target.chapterIntroContainer = null;
    target.bookTitleView = null;
    target.chapterPre = null;
    target.chapterCur = null;
    target.chapterNext = null;
    target.chapterBtn = null;
    target.chapterImg = null;
    target.bookwriter = null;
    target.mtvBookMark = null;
    target.adClose = null;
    target.adGGClose = null;
    target.adContainer = null;
    target.adView = null;
    target.voice_man = null;
    target.voice_woman = null;
    target.voice_catoon = null;
    target.voice_dongbei = null;
    target.seekBarSpeed = null;
    target.time_five = null;
    target.time_fiveteen = null;
    target.time_thirty = null;
    target.time_sixty = null;
    target.red_img = null;
    target.ad_gg_close_img = null;
    target.img_report_error = null;

    // Detaching is needed on top of clearing fields: each listener captured the activity as a
    // final variable, so while a widget still holds its listener, that widget keeps the activity
    // reachable even though this.target is already null.
    imgYindaoView.setOnClickListener(null);
    imgYindaoView = null;
    nextChapterView.setOnClickListener(null);
    nextChapterView = null;
    backView.setOnClickListener(null);
    backView = null;
    readingView.setOnClickListener(null);
    readingView = null;
    communityView.setOnClickListener(null);
    communityView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
    sourceView.setOnClickListener(null);
    sourceView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    tocView.setOnClickListener(null);
    tocView = null;
    brightnessMinusView.setOnClickListener(null);
    brightnessMinusView = null;
    brightnessPlusView.setOnClickListener(null);
    brightnessPlusView = null;
    fontsizeMinusView.setOnClickListener(null);
    fontsizeMinusView = null;
    fontsizePlusView.setOnClickListener(null);
    fontsizePlusView = null;
    addMarkView.setOnClickListener(null);
    addMarkView = null;
    toMySettingView.setOnClickListener(null);
    toMySettingView = null;
    exitSpeakView.setOnClickListener(null);
    exitSpeakView = null;
    bookMarkView.setOnClickListener(null);
    bookMarkView = null;
    voiceManView.setOnClickListener(null);
    voiceManView = null;
    voiceWomanView.setOnClickListener(null);
    voiceWomanView = null;
    voiceCatoonView.setOnClickListener(null);
    voiceCatoonView = null;
    voiceDongbeiView.setOnClickListener(null);
    voiceDongbeiView = null;
    timeFiveView.setOnClickListener(null);
    timeFiveView = null;
    timeFifteenView.setOnClickListener(null);
    timeFifteenView = null;
    timeThirtyView.setOnClickListener(null);
    timeThirtyView = null;
    timeSixtyView.setOnClickListener(null);
    timeSixtyView = null;
    reportErrorView.setOnClickListener(null);
    reportErrorView = null;
    // clearView and frontChapterView had no activity field to null above, so removing their
    // listeners here is the only cleanup they get.
    clearView.setOnClickListener(null);
    clearView = null;
    // After this last removal the binder holds no references to widgets or to the activity.
    frontChapterView.setOnClickListener(null);
    frontChapterView = null;


  }
}
