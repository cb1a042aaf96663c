// Stand-in for Baidu TTS's TtsMode (not served by any registry): where speech is synthesised.
package com.baidu.tts.client;

/** ONLINE needs no licence; MIX adds offline models and needs one. */
public enum TtsMode {
    MIX,
    ONLINE
}
