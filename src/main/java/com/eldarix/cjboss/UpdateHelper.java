package com.eldarix.cjboss;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * The app's update check, and the script of the texts it shows.
 */
public class UpdateHelper {

    /** The text in traditional script (for AppConfig.language "rTW"). */
    public static String encrypt(String text) {
        return text == null ? null : ZhConverterUtil.toTraditional(text);
    }
}
