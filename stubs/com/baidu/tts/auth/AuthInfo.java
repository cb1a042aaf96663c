// Stand-in for Baidu TTS's AuthInfo (not served by any registry): the answer of a licence check.
package com.baidu.tts.auth;

import com.baidu.tts.aop.tts.TtsError;

/** The answer of {@code SpeechSynthesizer.auth}: success, or the error that refused it. */
public class AuthInfo {

    private final TtsError ttsError;

    public AuthInfo(TtsError ttsError) {
        this.ttsError = ttsError;
    }

    public boolean isSuccess() {
        return ttsError == null;
    }

    public TtsError getTtsError() {
        return ttsError;
    }
}
