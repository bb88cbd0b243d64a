// Stand-in for the Analysys analytics SDK (com.analysys), written from the project's calls: there is no analytics server here, so events go to the log.
package com.analysys;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AnalysysAgent {
    private static final String TAG = "Analysys";
    private static String distinctId;

    public static void track(Context context, String eventName, Map<String, Object> properties) {
        Log.d(TAG, "track " + eventName + " " + properties + (distinctId == null ? "" : " id=" + distinctId));
    }

    public static void alias(Context context, String aliasId) {
        distinctId = aliasId;
    }

    public static void setUploadNetworkType(int networkType) {
    }
}
