/*
 * Process-wide device record, filled in by callers before use.
 */
package com.eldarix.cjboss.bean;

import java.io.Serializable;

/**
 * The device as the server knows it; one shared instance, sent as the body of the upload.
 */
public class AppDeviceInfo implements Serializable {

    /**
     * Built at class load; getInstance always returns this same object, so every write is seen by
     * every reader.
     */
    private static final AppDeviceInfo instance = new AppDeviceInfo();

    public String deviceId;

    public String language;

    public static AppDeviceInfo getInstance() {
        return instance;
    }
}
