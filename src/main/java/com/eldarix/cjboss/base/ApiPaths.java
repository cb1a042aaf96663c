/*
 * Static server addresses plus one storage path. The three derived URLs are rebuilt together from
 * the base on every setBaseUrl call, so they always share the same base. collectionPath is fixed
 * once, at class load, from the external storage root.
 */
package com.eldarix.cjboss.base;

import android.os.Environment;

import java.io.File;

/**
 * Addresses of the book server and the app's storage paths. The server address is a setting:
 * it points at this machine unless {@link #setBaseUrl(String)} points it elsewhere.
 */
public class ApiPaths {

    public static String BASE_URL;

    public static String MALE_RECOMMEND_URL;

    public static String FEMALE_RECOMMEND_URL;

    /** The read-aloud voice models, unpacked by the reader. */
    public static String ASSETS_URL;

    /** Directory of the legacy collection cache that the shelf migrates once. */
    public static String collectionPath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "cjboss" + File.separator + "collection";

    static {
        // When the cjboss.server system property is set, it picks the server before any URL is
        // read; otherwise the default below is used.
        setBaseUrl(System.getProperty("cjboss.server", "http://localhost:8080"));
    }

    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
        MALE_RECOMMEND_URL = baseUrl + "/recommend/male";
        FEMALE_RECOMMEND_URL = baseUrl + "/recommend/female";
        ASSETS_URL = baseUrl + "/static/assets.zip";
    }
}
