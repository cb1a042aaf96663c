/*
 * Derives one UUID for the device, preferring the telephony device ID, then ANDROID_ID, then a
 * random value, and writes a digit into the UUID's first hex character to record which source was
 * used. The UUID and source tag are static, so every instance shares them. The constructor runs
 * initUuid, which recomputes only when no UUID exists yet or the ISERRORCODE preference records
 * that the last attempt had to fall back from the device ID.
 */
package com.eldarix.cjboss.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.UUID;

public class DeviceUuid {

    //id用来判断是哪个值生成的Uuid
    private static String idSource = "0";
    private static final String SOURCE_ANDROID_ID = "1";
    private static final String SOURCE_IMEI = "2";
    private static final String SOURCE_RANDOM = "3";

    /**
     * Shared across all instances; getUuid returns whatever the most recent initUuid produced.
     */
    private static UUID uuid;

    public DeviceUuid(Context context) {
        initUuid(context);
    }

    public UUID getUuid() {
        return uuid;
    }

    public void initUuid(Context context) {
        // The flag is read once, before the lock, and that same value decides the check inside the
        // lock.
        boolean isError = PreferenceHelper.getInstance().getBoolean("ISERRORCODE");
        if (uuid == null || isError) {
            synchronized (DeviceUuid.class) {
                if (uuid == null || isError) {
                    String tmDevice = null;
                    try {
                        if (ActivityCompat.checkSelfPermission(context,android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                            TelephonyManager tm = (TelephonyManager) context
                                    .getSystemService(Context.TELEPHONY_SERVICE);
                            tmDevice = tm.getDeviceId();
                            // Cleared as soon as the device ID can be queried; the check below
                            // sets it back to true if the ID turns out to be unusable.
                            PreferenceHelper.getInstance().putBoolean("ISERRORCODE", false);
                        }
                        // A null ID or either of the two placeholder strings is rejected, and the
                        // lowercasing makes the comparison ignore case.
                        if (tmDevice == null || "0123456789abcdef".equals(tmDevice.toLowerCase())
                                || "000000000000000".equals(tmDevice.toLowerCase())) {
                            //如果tm.getDeviceId()出错则利用ANDROID_ID生成，如果ANDROID_ID出错那就用随机数生成
                            PreferenceHelper.getInstance().putBoolean("ISERRORCODE", true);
                            String androidId = Settings.Secure.getString(context.getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            // This specific ANDROID_ID value gets the same treatment as an
                            // unusable ID, so a random UUID is used instead.
                            if ("9774d56d682e549c".equals(androidId)) {
                                idSource = SOURCE_RANDOM;
                                uuid = UUID.randomUUID();
                            } else {
                                idSource = SOURCE_ANDROID_ID;
                                // nameUUIDFromBytes produces an MD5-based type-3 UUID, so the same
                                // ANDROID_ID always maps to the same UUID.
                                uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            }
                        } else {
                            idSource = SOURCE_IMEI;
                            uuid = UUID.nameUUIDFromBytes(tmDevice.getBytes("utf8"));
                        }
                    } catch (Exception e) {
                        idSource = SOURCE_RANDOM;
                        uuid = UUID.randomUUID();
                    } finally {
                        // Overwrites the first hex digit with the source tag. For example,
                        // "f47ac10b-58cc-..." from the device ID becomes "247ac10b-58cc-...".
                        // Every branch sets idSource to a hex digit, so fromString accepts the
                        // result.
                        uuid = UUID.fromString(idSource + uuid.toString().substring(1));
                    }
                }
            }
        }
    }

    /**
     * Parses the APK archive on disk and returns null when the package manager cannot read it.
     */
    public static String getApkPackageName(Context context, File apkFile) {
        PackageManager manager = context.getPackageManager();
        PackageInfo apkInfo = manager.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_ACTIVITIES);
        if (apkInfo != null) {
            return apkInfo.applicationInfo.packageName;
        }
        return null;
    }

}
