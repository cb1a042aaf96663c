package com.eldarix.cjboss.utils;

import android.Manifest;
import android.app.Activity;
import android.media.AudioManager;

import com.baidu.tts.client.SpeechSynthesizer;
import com.eldarix.cjboss.bean.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceSynthesizerTest {

    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    @Subscribe
    public void onEventMsg(EventMsg msg) {
        events.add(msg.getMsg() + ("DrawLine".equals(msg.getMsg()) ? " " + msg.getIndex() : ""));
    }

    @Test
    public void speaksThePageOnlineHighlightingLinesThenAsksForTheNextPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.setupActivity(Activity.class);
        EventBus.getDefault().register(this);
        // No offline models: the engine runs ONLINE, which needs no licence.
        VoiceSynthesizer speech = new VoiceSynthesizer(activity);
        VoiceSynthesizer.textQueue = new Vector<>(Arrays.asList("第一行。@", "第二行。"));
        speech.speakPendingText();
        for (int i = 0; i < 100 && !events.contains("IsTurn"); i++) {
            Thread.sleep(50);
        }
        EventBus.getDefault().unregister(this);
        speech.stopSpeaking();

        // 8 characters spoken; each progress step rescaled by VoiceSynthesizer's formula.
        assertEquals(Arrays.asList("DrawLine 0", "DrawLine 0", "DrawLine 0", "DrawLine 0", "DrawLine 0",
                "DrawLine 0", "DrawLine 0", "DrawLine 0", "IsTurn"), events);
        // Spoken on the media stream, so the ringer's volume or silence does not mute it.
        Field params = SpeechSynthesizer.class.getDeclaredField("params");
        params.setAccessible(true);
        assertEquals(String.valueOf(AudioManager.STREAM_MUSIC),
                ((Map<?, ?>) params.get(SpeechSynthesizer.getInstance())).get("stream"));
    }
}
