// Stand-in for Baidu TTS's SpeechError (not served by any registry): an error of synthesis or playback.
package com.baidu.tts.client;

/** An error reported to {@link SpeechSynthesizerListener#onError}. */
public class SpeechError {

    public int code;
    public String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "(" + code + ")" + description;
    }
}
