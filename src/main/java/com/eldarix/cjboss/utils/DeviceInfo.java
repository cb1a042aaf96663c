/*
 * Collects identity values for the device and this app: device ID, a hash of device ID plus serial
 * number, version name and code, and USB vendor and product IDs read from sysfs. Results kept in
 * static fields are reused on later calls: getImei keeps a non-empty device ID, getStatus2 keeps
 * the hash, and getEncodedVersionName keeps the URL-encoded version name. Failures are swallowed
 * and become an empty string, DEFAULT_IMEI, or the last stored version code.
 */
package com.eldarix.cjboss.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

public class DeviceInfo {
    private static final String TAG = "j";

    /**
     * These lowercase Build values are computed once, when the class loads.
     */
    private static final String product = Build.PRODUCT.toLowerCase();
    private static final String model = Build.MODEL.toLowerCase();
    private static final String brand = Build.BRAND.toLowerCase();
    private static final String manufacturer = Build.MANUFACTURER.toLowerCase();
    private static final String host = Build.HOST.toLowerCase();
    private static final String display = Build.DISPLAY.toLowerCase();
    private static final String fingerprint = Build.FINGERPRINT.toLowerCase();

    private static final String USB_VENDOR_ID_PATH = "/sys/class/android_usb/android0/idVendor";
    private static final String USB_PRODUCT_ID_PATH = "/sys/class/android_usb/android0/idProduct";

    private static final String CODE_CMCC = "46000";
    private static final String CODE_CMCC_ALT = "46002";
    private static final String CODE_UNICOM = "46001";
    private static final String CODE_TELECOM = "46003";

    /**
     * Returned by getImei whenever no device ID is available, but never stored in cachedImei, so
     * every later call tries the telephony lookup again.
     */
    private static final String DEFAULT_IMEI = "360_DEFAULT_IMEI";

    /**
     * Starts as an empty string, and TextUtils.isEmpty treats both empty and null as "not yet
     * read".
     */
    private static String cachedImei = "";
    private static String cachedStatus2;
    private static String cachedCarrier;
    private static int versionCode;
    private static String encodedVersionName;
    private static String cachedNetworkId;
    private static String cachedModel;
    private static String cachedBrand;
    private static int cachedSdkInfo;
    private static String cachedDeviceToken;

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * The hash input is the device ID followed by the serial. Without phone permission it becomes
     * HashUtil.hash(DEFAULT_IMEI + serial). Once non-empty, the value is never recomputed, even if
     * permission is granted later. Both inputs are written to ErrorLogger.
     */
    public static String getStatus2(Context context) {
        if (!TextUtils.isEmpty(cachedStatus2)) {
            return cachedStatus2;
        }
        String imei = getImei(context);
        String serialNo = getSerialNo();
        cachedStatus2 = HashUtil.hash(imei + serialNo);

        ErrorLogger.log("getStatus2", "imei = " + imei + ", serialNo = " + serialNo + ", sstatus2 = " + cachedStatus2);
        return cachedStatus2;
    }

    /**
     * Returns "" both for a null or empty versionName and when the package lookup throws, because
     * version keeps its initial "" in that case.
     */
    public static String getVersionName(Context context){
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (version == null || version.length() == 0) {
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Reads the ro.serialno system property by reflection on android.os.SystemProperties, and any
     * reflection failure leaves the result as "".
     */
    private static String getSerialNo() {
        String serialNo = "";
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            serialNo = (String) method.invoke(clazz, "ro.serialno");
        } catch (Exception e) {
        }
        return serialNo;
    }

    /**
     * The cache check sits inside the try, so any failure, including a SecurityException from
     * getDeviceId, falls through to DEFAULT_IMEI.
     */
    public static String getImei(Context context) {
        try {
            if (!TextUtils.isEmpty(cachedImei)) {
                return cachedImei;
            }
            // Without READ_PHONE_STATE the telephony service is never queried and cachedImei stays
            // empty.
            if (ActivityCompat.checkSelfPermission(context,android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                cachedImei = tm.getDeviceId();
            }
            if (!TextUtils.isEmpty(cachedImei)) {
                return cachedImei;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_IMEI;
    }

    /**
     * Encodes with URLEncoder as UTF-8, so a name like "1.2 beta" becomes "1.2+beta". An empty
     * result is not treated as cached, and the next call tries again.
     */
    public static String getEncodedVersionName() {
        try {
            if (encodedVersionName == null || encodedVersionName.length() == 0) {
                try {
                    encodedVersionName = URLEncoder.encode(getVersionName(AppContext.getAppContext()), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    encodedVersionName = "";
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            encodedVersionName = "";
            e2.printStackTrace();
        }
        return encodedVersionName;
    }

    /**
     * Queries the package manager on every call. If the query fails, it returns whatever an
     * earlier call stored, or 0 if no call has succeeded.
     */
    public static int getVersionCode(Context context) {
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getUsbVendorId() {
        return readFirstLine(USB_VENDOR_ID_PATH);
    }

    public static String getUsbProductId() {
        return readFirstLine(USB_PRODUCT_ID_PATH);
    }

    /**
     * Returns the trimmed first line, or "" when the file is missing, empty or unreadable. The
     * reader is closed in finally, and errors from close are ignored.
     */
    private static String readFirstLine(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(file)));
            String readLine = reader.readLine();
            if (readLine != null) {
                return readLine.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e1) {
            }
        }
        return "";
    }


    @SuppressWarnings("unused")
    private void printDebugInfo() {
        System.out.println("这里是无效代码，请不要理会");
        double max = Math.asin(Math.max(10, 20));
        System.out.println(max);
        String str = String.valueOf(10000000);
        System.out.println(str.length());
        System.out.println("===========end===========");
    }

}
