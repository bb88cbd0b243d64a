/*
 * Gives the app one shared access point to device facts: storage paths and free space, screen size
 * and density, network type, OS version and model, the phone's line number and a device id from
 * UTDevice. getInstance must be called before any other method, because every method that reads
 * mContext depends on the context it stores. The path helpers build on each other:
 * getAppRootFilePath picks external storage when it is mounted and the app cache dir otherwise,
 * and getFilePath, getDownloadPath and getImageCacheDierctory append fixed segments to that root.
 */
package com.dravadex.yunduoketang.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.ut.device.UTDevice;

import java.io.File;

public class DeviceInfoManager {

    private Context mContext;

    /**
     * Built eagerly in the static block, so there is exactly one instance, and its context is
     * filled in only by getInstance.
     */
    private static final DeviceInfoManager mInstance;

    static {
        mInstance = new DeviceInfoManager();
    }

    private DeviceInfoManager() {
    }

    public static DeviceInfoManager getInstance(Context context) {
        // Each call replaces the shared context. All later calls use the application context of
        // the last context handed in, and the instance keeps a reference to that.
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    public boolean isSdcardAvailable() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public long getSDAvailableSize() {
        // Measures the same root that getAppRootFilePath returns, so this is free space on
        // external storage when it is mounted and on the cache dir's volume otherwise.
        StatFs statFs = new StatFs(getAppRootFilePath());
        // The long getters exist from API 18; older devices use the int getters, which are widened
        // to long before multiplying so the product does not wrap, e.g. 4096-byte blocks ×
        // 1,000,000 blocks = 4,096,000,000 bytes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            long blockSize = statFs.getBlockSizeLong();
            long blocks = statFs.getAvailableBlocksLong();
            return blocks * blockSize;
        } else {
            long blockSize = statFs.getBlockSize();
            long blocks = statFs.getAvailableBlocks();
            return blocks * blockSize;
        }
    }

    public String getCacheDir() {
        return mContext.getCacheDir().getPath();
    }

    public String getCacheDataDir() {
        // Only builds the path of a subfolder of the cache dir; nothing here creates it.
        return mContext.getCacheDir().getPath() + File.separator + "data-cache";
    }

    /**
     * SD卡根目录
     */
    public String getStorageDirectory() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 视频下载存放路径
     */
    public String getDownloadPath() {
        // Because the root falls back to the cache dir, downloads land in its huzhi/videodownload
        // subfolder when no card is mounted.
        return getAppRootFilePath() + "/huzhi/videodownload";
    }

    public String getAppRootFilePath() {
        if (isSdcardAvailable()) {
            return getStorageDirectory();
        }
        return getCacheDir();
    }

    /**
     * 获取应用程序的SDCard目录
     */
    public String getFilePath() {
        // Example: with storage mounted at /storage/emulated/0 this yields
        // /storage/emulated/0/Android/data/<package>; without a card the same suffix is appended
        // to the cache dir path.
        return getAppRootFilePath() + "/Android/data/" + mContext.getPackageName();
    }

    /**
     * image cache dir path
     */
    public String getImageCacheDierctory() {
        String imageCacheDir = getFilePath();

        // Unlike the other path helpers, this one ends with a slash, so callers can append a file
        // name directly.
        imageCacheDir = imageCacheDir + "/images/";

        return imageCacheDir;

    }

    public int getScreenWidth() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }


    /**
     * @return 0:wifi, 1:other network, -1:none
     */
    public int isWifi() {
        ConnectivityManager connMgr = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nwi = connMgr.getActiveNetworkInfo();
        // No active network yields -1 before the type is checked, which lets callers tell offline
        // apart from a non-wifi connection.
        if (nwi == null) {
            return -1;
        }

        if (nwi.getType() == ConnectivityManager.TYPE_WIFI) {
            return 0;
        }
        return 1;
    }

    /**
     * 获取屏幕的密度
     */
    public float getDensity() {
        return mContext.getResources().getDisplayMetrics().density;
    }

    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public int getOSCode() {
        return Build.VERSION.SDK_INT;
    }


    public String getDeviceModule() {
        return Build.MODEL;
    }

    public String getPhoneNumber() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The value comes straight from TelephonyManager and may be null when the number is not
        // available.
        return tm.getLine1Number();
    }


    /**
     * UUID for mobile device.
     */
    public String getUUID() {
        return UTDevice.getUtdid(mContext);
    }


}
