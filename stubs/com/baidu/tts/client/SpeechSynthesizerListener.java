// Stand-in for Baidu TTS's SpeechSynthesizerListener (not served by any registry): the engine's callbacks.
package com.baidu.tts.client;

/** Called for each text spoken, in order: synthesis start and finish, speech start, progress, finish. */
public interface SpeechSynthesizerListener {

    void onSynthesizeStart(String utteranceId);

    void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}
