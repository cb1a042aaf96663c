// Stand-in for Baidu TTS's LoggerProxy (not served by any registry): the engine's log switch.
package com.baidu.tts.chainofresponsibility.logger;

import android.util.Log;

/** Whether the engine logs its steps. */
public class LoggerProxy {

    private static boolean printable = true;

    public static void printable(boolean enable) {
        printable = enable;
    }

    public static void d(String tag, String msg) {
        if (printable) {
            Log.d(tag, msg);
        }
    }
}
