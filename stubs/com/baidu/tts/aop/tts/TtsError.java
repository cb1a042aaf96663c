// Stand-in for Baidu TTS's TtsError (not served by any registry): why an auth was refused.
package com.baidu.tts.aop.tts;

/** The reason of a refused auth. */
public class TtsError {

    private final String detailMessage;

    public TtsError(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
