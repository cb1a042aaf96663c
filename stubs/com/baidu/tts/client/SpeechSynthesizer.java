// Stand-in for Baidu TTS's SpeechSynthesizer (not served by any registry): the speech engine.
package com.baidu.tts.client;

import android.content.Context;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * The speech engine. It plays no sound: each text handed to {@link #speak(String)} is "spoken" on
 * one background thread, in order, one character per tick (the tick shortens as PARAM_SPEED
 * grows), and the listener hears synthesis start and finish, speech start, the progress (the
 * number of characters spoken) and speech finish. pause/resume hold and release the ticks; stop
 * drops what is speaking and queued, with no finish. auth() always refuses: it stands for a
 * licence server, so only ONLINE mode, which needs none, initialises.
 */
public class SpeechSynthesizer {

    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";

    private static final String TAG = "SpeechSynthesizer";
    private static final int ERROR_NOT_INIT = -1;
    private static final int ERROR_NO_LICENCE = -2;
    private static final int ERROR_MODEL_FILE = -3;
    private static final int ERROR_NOT_SPEAKING = -4;

    private static SpeechSynthesizer instance;

    private final Object lock = new Object();
    private final Map<String, String> params = Collections.synchronizedMap(new HashMap<String, String>());
    private final LinkedList<Utterance> queue = new LinkedList<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private boolean initialized;
    private boolean paused;
    private boolean busy;
    /** Bumped by stop(): an utterance of an older generation is dropped. */
    private int generation;
    private int nextId;
    private Thread worker;

    private static class Utterance {
        final String id;
        final String text;
        final int generation;
        final SpeechError error;

        Utterance(String id, String text, int generation, SpeechError error) {
            this.id = id;
            this.text = text;
            this.generation = generation;
            this.error = error;
        }
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        params.put("appid", appId);
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        params.put("apikey", apiKey);
        params.put("secretkey", secretKey);
        return 0;
    }

    /** Always refused: there is no licence server behind this engine. */
    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo(new TtsError("no licence for " + mode + ": offline synthesis is not licensed"));
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int setAudioStreamType(int streamType) {
        params.put("stream", String.valueOf(streamType));
        return 0;
    }

    /** ONLINE initialises; MIX needs the licence that auth() refuses. */
    public int initTts(TtsMode mode) {
        if (mode == TtsMode.MIX && !auth(mode).isSuccess()) {
            LoggerProxy.d(TAG, "initTts refused: no licence");
            return ERROR_NO_LICENCE;
        }
        initialized = true;
        return 0;
    }

    /** Loads a speech model and a text model: both must be readable files. */
    public int loadModel(String speechModelPath, String textModelPath) {
        if (!new File(speechModelPath).canRead() || !new File(textModelPath).canRead()) {
            return ERROR_MODEL_FILE;
        }
        params.put(PARAM_TTS_SPEECH_MODEL_FILE, speechModelPath);
        params.put(PARAM_TTS_TEXT_MODEL_FILE, textModelPath);
        return 0;
    }

    /** Queues the text; an engine that is not initialised reports onError for it instead. */
    public int speak(String text) {
        synchronized (lock) {
            String id = String.valueOf(nextId++);
            SpeechError error = initialized ? null : new SpeechError(ERROR_NOT_INIT, "engine not initialised");
            queue.add(new Utterance(id, text, generation, error));
            if (worker == null) {
                worker = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        work();
                    }
                }, "tts-engine");
                worker.setDaemon(true);
                worker.start();
            }
            lock.notifyAll();
            return initialized ? 0 : ERROR_NOT_INIT;
        }
    }

    public int pause() {
        synchronized (lock) {
            if (!busy && queue.isEmpty()) {
                return ERROR_NOT_SPEAKING;
            }
            paused = true;
            return 0;
        }
    }

    public int resume() {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
            return 0;
        }
    }

    public int stop() {
        synchronized (lock) {
            generation++;
            queue.clear();
            // Nothing is spoken any more, so a pause right after a stop holds nothing.
            busy = false;
            paused = false;
            lock.notifyAll();
            return 0;
        }
    }

    private void work() {
        while (true) {
            Utterance utterance;
            synchronized (lock) {
                while (queue.isEmpty()) {
                    busy = false;
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                utterance = queue.removeFirst();
                busy = true;
            }
            SpeechSynthesizerListener current = listener;
            if (current == null) {
                continue;
            }
            if (utterance.error != null) {
                current.onError(utterance.id, utterance.error);
                continue;
            }
            LoggerProxy.d(TAG, "speak " + utterance.id + ": " + utterance.text.length() + " chars");
            current.onSynthesizeStart(utterance.id);
            current.onSynthesizeFinish(utterance.id);
            current.onSpeechStart(utterance.id);
            boolean spoken = true;
            for (int i = 1; i <= utterance.text.length() && spoken; i++) {
                spoken = tick(utterance);
                if (spoken) {
                    current.onSpeechProgressChanged(utterance.id, i);
                }
            }
            if (spoken) {
                current.onSpeechFinish(utterance.id);
            }
        }
    }

    /** Waits one character's time, held while paused; false once the utterance is stopped. */
    private boolean tick(Utterance utterance) {
        long millis = 5L * (16 - speed());
        synchronized (lock) {
            long end = System.currentTimeMillis() + millis;
            while (true) {
                if (utterance.generation != generation) {
                    return false;
                }
                long left = end - System.currentTimeMillis();
                if (!paused && left <= 0) {
                    return true;
                }
                try {
                    if (paused) {
                        lock.wait();
                        end = System.currentTimeMillis() + millis;
                    } else {
                        lock.wait(left);
                    }
                } catch (InterruptedException e) {
                    return false;
                }
            }
        }
    }

    /** PARAM_SPEED, 0..15, 5 when unset or unreadable. */
    private int speed() {
        try {
            return Math.max(0, Math.min(15, Integer.parseInt(params.get(PARAM_SPEED))));
        } catch (RuntimeException e) {
            return 5;
        }
    }
}
