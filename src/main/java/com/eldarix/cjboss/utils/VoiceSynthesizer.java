/*
 * Drives the Baidu SpeechSynthesizer to read queued text aloud, using mixed offline/online
 * synthesis when the local model files are readable and online-only synthesis otherwise. The
 * constructor builds the model file holder and calls initTts, which sets credentials,
 * authenticates in mixed mode and initializes the engine. Callers fill the static textQueue and
 * call speakPendingText, which joins the entries and speaks them after applyParams sets speaker
 * and speed. SpeechCallback reports the reading position as a "DrawLine" EventBus event, signals
 * the end of speech with "IsTurn", and routes errors to the ErrorListener or a toast. isSpeaking,
 * isPlaying, speedIndex, speakerIndex and textQueue are static, so all instances share them.
 */
package com.eldarix.cjboss.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.eldarix.cjboss.R;
import com.eldarix.cjboss.ReaderApplication;
import com.eldarix.cjboss.bean.EventMsg;
import com.eldarix.cjboss.manager.SettingManager;
import com.eldarix.filedownloader.util.StorageUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class VoiceSynthesizer {

    private static final String LOG_TAG = "TAG_VOICE";
    private static final String TTS_CACHE_DIR_NAME = "baiduTTS";

    public static boolean isSpeaking;
    /**
     * Shared text entries to speak; speakPendingText reads them without removing any, so they
     * remain until other code clears the queue.
     */
    public static Vector<String> textQueue = new Vector<>();
    /**
     * Number of queue entries at the last speakPendingText call, used to turn engine progress into
     * an entry position.
     */
    private int queuedEntryCount = 0;
    /**
     * Sent directly as the PARAM_SPEED value in initTts, but used as an index into speedNames in
     * applyParams, so it must stay within that list's bounds.
     */
    public static int speedIndex = 5;           //语速
    /**
     * Index into speakerNames; applyParams throws IndexOutOfBoundsException if it is past the end
     * of the list.
     */
    public static int speakerIndex = 2;         //发声人
    /**
     * True while audio plays. onSynthesizeStart and resumePlayback set it, pausePlayback and
     * stopAndReset clear it, and togglePause pauses only when it is true.
     */
    public static boolean isPlaying = false;

    private List<String> speakerNames;          //发声人的名字列表
    private List<String> speedNames;

    public SpeechSynthesizer synthesizer;
    private Context context;
    /**
     * Starts at -1 so the first non-negative progress callback always posts an event.
     */
    private int lastProgress = -1;              //上一次的阅读进度
    private TtsMode ttsMode = TtsMode.MIX;
    private TtsModelFiles modelFiles;

    private String cacheDir;
    /**
     * Set by authenticate and read by onError to choose between the network-init and auth
     * messages.
     */
    private boolean authFailed;                 //是否认证失败

    /**
     * Stops current speech before switching voice, then re-applies parameters and reads the whole
     * pending queue from its first entry with the new speaker.
     */
    public void speakWithSpeaker(int speaker, String voiceKey) {
        stopAndReset();
        VoiceSynthesizer.speakerIndex = speaker;
        modelFiles.setVoiceKey(voiceKey);
        applyParams();
        speakPendingText();
    }

    public interface ErrorListener {
        void showMessage(String msg);
    }

    /**
     * On API 23+ without storage permission, the context is cast to Activity, so any other context
     * throws ClassCastException there. In that branch initCacheDir is skipped and cacheDir stays
     * null.
     */
    public VoiceSynthesizer(Context context) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                initCacheDir();
            }
        } else {
            initCacheDir();
        }
        // modelFiles has to exist before initTts, because checkModelFiles and the model-path
        // parameters read it; swapping these two lines gives a NullPointerException.
        modelFiles = new TtsModelFiles(context, "X");
        initTts();
    }

    //TTS 语音的初始化
    public void initTts() {
        // The name lists are loaded first because applyParams indexes them with speakerIndex and
        // speedIndex.
        speakerNames = Arrays.asList(context.getResources().getStringArray(R.array.VOICE_NAME));
        speedNames = Arrays.asList(context.getResources().getStringArray(R.array.SPEED));

        LoggerProxy.printable(false);
        boolean isMix = checkModelFiles();
        // 离线模型文件可读时使用 MIX，否则只用在线合成
        ttsMode = isMix ? TtsMode.MIX : TtsMode.ONLINE;
        // 1. 获取实例
        synthesizer = SpeechSynthesizer.getInstance();
        // 2. 设置上下文
        synthesizer.setContext(context);
        // 3. 设置回调监听
        synthesizer.setSpeechSynthesizerListener(new SpeechCallback());
        // 4. 设置appId, apiKey, secretKey
        DownloadLogger.info(LOG_TAG, "setAppId result code=" + synthesizer.setAppId("YOUR_APP_ID"));
        int result = synthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
        DownloadLogger.info(LOG_TAG, "setApiKey result code=" + result);

        // Authentication runs only in mixed mode. On failure the method returns before any
        // parameter is set and before the engine's initTts is called, leaving authFailed true for
        // onError.
        if (isMix) {
            if (!authenticate()) {
                return;
            }
            //离线模型文件
            synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, modelFiles.getTextModelFile());
            synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, modelFiles.getSpeechModelFile());
        }

        // Initial speaker; applyParams later replaces it with the name at speakerIndex.
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");         //语音的发音者
        synthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9");          //合成的语音的音量
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "" + speedIndex);
        synthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");           //音调
        synthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        synthesizer.setAudioStreamType(AudioManager.STREAM_MUSIC);           //音频流类型
        // The result code is only logged; nothing here acts on a failure.
        result = synthesizer.initTts(ttsMode);
        DownloadLogger.info(LOG_TAG, "initTts result code=" + result);      //初始化合成引擎
    }

    //认证授权
    private boolean authenticate() {
        // Records the outcome in authFailed either way, so a later successful call clears an
        // earlier failure.
        AuthInfo authInfo = synthesizer.auth(ttsMode);
        if (!authInfo.isSuccess()) {
            String errorMsg = authInfo.getTtsError().getDetailMessage();
            DownloadLogger.info(LOG_TAG, "auth error " + errorMsg);
            authFailed = true;
            return false;
        } else {
            DownloadLogger.info(LOG_TAG, "auth success ");
            authFailed = false;
            return true;
        }
    }

    //当前音频是否可以用
    public boolean isAvailable() {
        // Either readable offline model files or an available network is enough.
        return checkModelFiles() || NetworkUtils.isNetworkAvailable(context);
    }

    //检查离线模型的文件
    private boolean checkModelFiles() {
        // Both files must be readable; the first unreadable one logs an error and returns false
        // without checking the other.
        String[] names = new String[]{modelFiles.getTextModelFile(),
                modelFiles.getSpeechModelFile()};
        for (String name : names) {
            File f = new File(name);
            if (!f.canRead()) {
                DownloadLogger.error(LOG_TAG, "初始化失败,离线语音包文件不存在或者不可读取");
                return false;
            }
        }
        return true;
    }

    /**
     * Parameters are re-applied before every speak, so the speaker, speed and network-dependent
     * model loading match the current state.
     */
    private void speakText(String text) {
        applyParams();
        synthesizer.speak(text);
    }

    //使用最新的参数，说出字符串中的内容
    public void speakPendingText() {
        isSpeaking = true;
        // Entries, not characters: onSpeechProgressChanged scales progress against this count.
        queuedEntryCount = textQueue.size();
        // Entries are joined with no separator, and one trailing "@" is dropped from each: ["Hi@",
        // "there"] becomes "Hithere".
        StringBuilder text = new StringBuilder();
        for (String st : textQueue) {
            if (st.endsWith("@")) {
                st = st.substring(0, st.length() - 1);
                text.append(st);
            } else {
                text.append(st);
            }
        }
        speakText(text.toString());
    }

    class SpeechCallback implements SpeechSynthesizerListener {

        @Override
        public void onSynthesizeStart(String utteranceId) {
            isPlaying = true;
        }

        @Override
        public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress) {

        }

        @Override
        public void onSynthesizeFinish(String utteranceId) {

        }

        @Override
        public void onSpeechStart(String utteranceId) {

        }

        @Override
        public void onSpeechProgressChanged(String utteranceId, int progress) {
            if (progress != lastProgress) {
                // Integer arithmetic rescales engine progress; e.g. 100 gives 25 + (33 - 25) / 6 =
                // 26. The drawn position is queuedEntryCount * that / 100, so 10 entries at 26
                // gives 2.
                progress = progress / 4 + (progress / 3 - progress / 4) / 6;
                lastProgress = progress;
                int pos = (int) (queuedEntryCount * lastProgress / 100f);
                EventBus.getDefault().post(new EventMsg("DrawLine", pos));
            }
        }

        @Override
        public void onSpeechFinish(String utteranceId) {
            //开始读下一段落
            EventBus.getDefault().post(new EventMsg("IsTurn"));
        }

        /**
         * 当合成或者播放过程中出错时回调此接口
         */
        @Override
        public void onError(String utteranceId, SpeechError speechError) {
            // Any exception thrown while logging, looking up strings or notifying is caught and
            // discarded, so it never leaves this callback.
            try {
                DownloadLogger.error(LOG_TAG, "onError " + utteranceId + " " + speechError.toString());

                // The network-init message needs all of these: no network, failed auth, isPlaying
                // false, and a listener. Otherwise a listener gets the auth message, and without a
                // listener it goes to a toast.
                if (!NetworkUtils.isNetworkAvailable(context) && authFailed && !isPlaying && errorListener != null) {
                    // 无网络且离线认证失败
                    String text = ReaderApplication.appContext.getString(R.string.toast_voice_net_init_err);
                    errorListener.showMessage(text);
                } else if (errorListener != null) {
                    String text = ReaderApplication.appContext.getString(R.string.toast_voice_net_auth_err);
                    errorListener.showMessage(text);
                } else {
                    String text = ReaderApplication.appContext.getString(R.string.toast_voice_net_auth_err);
                    ToastUtils.show(text);
                }
            } catch (Exception e) {
            }
        }
    }

    //暂停/播放切换
    public void togglePause() {
        // The isPlaying flag decides, not the engine's own state, so the flag must match what the
        // engine is doing for the toggle to act correctly.
        if (isPlaying) {
            synthesizer.pause();
            isPlaying = false;
        } else {
            synthesizer.resume();
            isPlaying = true;
        }
    }

    //停止的方法
    public void stopSpeaking() {
        // Clears isSpeaking and saves the volume flip setting as enabled through SettingManager
        // before halting the engine.
        isSpeaking = false;
        SettingManager.getInstance().saveVolumeFlipEnable(true);
        // Calls stop, then pause; isPlaying is left unchanged.
        synthesizer.stop();
        synthesizer.pause();
    }

    //重新设置参数
    public void applyParams() {
        // Offline, the speech model file is reloaded after the speaker is set; online, only the
        // speaker name is set. In both cases speed comes from speedNames at speedIndex.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, speakerNames.get(speakerIndex));
            int result = synthesizer.loadModel(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, modelFiles.getSpeechModelFile());
            DownloadLogger.info(LOG_TAG, "loadModel result code=" + result);
        } else {
            synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, speakerNames.get(speakerIndex));
        }
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, speedNames.get(speedIndex));
    }

    public void stopAndReset() {
        // Clears isPlaying but not isSpeaking, unlike stopSpeaking.
        isPlaying = false;
        synthesizer.stop();
    }

    public void pausePlayback() {
        synthesizer.pause();
        isPlaying = false;
    }

    public void resumePlayback() {
        synthesizer.resume();
        isPlaying = true;
    }

    private ErrorListener errorListener;

    /**
     * Passing null makes onError fall back to a toast with the auth message.
     */
    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    private void initCacheDir() {
        // Computed only once; later calls keep the first path.
        if (cacheDir == null) {
            //语音缓存目录
            cacheDir = StorageUtils.getCacheDirectory(ReaderApplication.appContext) + File.separator + TTS_CACHE_DIR_NAME;
        }
    }

}
