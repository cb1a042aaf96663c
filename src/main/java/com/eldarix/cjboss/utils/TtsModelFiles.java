/*
 * Builds the model files' paths from a base directory fixed at construction. The speech model's
 * name follows the current voice key, which can change later. The text model's path stays the
 * same.
 */
package com.eldarix.cjboss.utils;

import android.content.Context;

import com.eldarix.filedownloader.util.StorageUtils;

/**
 * The read-aloud engine's offline model files, in StorageUtils.getBaseDir where assets.zip is
 * unpacked: one text model, "bd_etts_text.dat", and one speech model per voice,
 * "bd_etts_speech_m.dat", "_f", "_x" and "_y" for the voice keys "M", "F", "X" and "Y".
 */
public class TtsModelFiles {

    private static final String TEXT_MODEL = "bd_etts_text.dat";
    private static final String SPEECH_MODEL = "bd_etts_speech_%s.dat";

    private final String baseDir;
    private String voiceKey;

    public TtsModelFiles(Context context, String voiceKey) {
        // Resolved once here, so a later change in StorageUtils' answer is not seen.
        this.baseDir = StorageUtils.getBaseDir(context);
        this.voiceKey = voiceKey;
    }

    /** The speech model of this voice. */
    public String getPath() {
        return getSpeechModelFile();
    }

    public String getTextModelFile() {
        return StorageUtils.resolve(baseDir, TEXT_MODEL);
    }

    public String getSpeechModelFile() {
        // The key is lower-cased on every call, so "F" and "f" name the same file.
        return StorageUtils.resolve(baseDir, String.format(SPEECH_MODEL, voiceKey.toLowerCase()));
    }

    /** Switches to the voice of the key ("M", "F", "X" or "Y"). */
    public void setVoiceKey(String voiceKey) {
        this.voiceKey = voiceKey;
    }
}
