// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), written from the project's calls.
package com.easefun.polyvsdk;

import java.util.HashMap;
import java.util.Map;

public class PolyvDownloaderManager {
    private static final Map<String, PolyvDownloader> downloaders = new HashMap<>();

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate) {
        PolyvDownloader downloader = downloaders.get(vid + "_" + bitrate);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate);
            downloaders.put(vid + "_" + bitrate, downloader);
        }
        return downloader;
    }

    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitrate) {
        PolyvDownloader downloader = downloaders.remove(vid + "_" + bitrate);
        return downloader != null ? downloader : new PolyvDownloader(vid, bitrate);
    }
}
