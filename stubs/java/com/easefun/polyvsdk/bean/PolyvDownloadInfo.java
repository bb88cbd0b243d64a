// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), written from the project's calls.
package com.easefun.polyvsdk.bean;

public class PolyvDownloadInfo {
    private final String vid;
    private final int bitrate;
    private final long filesize;
    private long percent;
    private long total;

    public PolyvDownloadInfo(String vid, int bitrate, long filesize) {
        this.vid = vid;
        this.bitrate = bitrate;
        this.filesize = filesize;
    }

    public String getVid() {
        return vid;
    }

    public int getBitrate() {
        return bitrate;
    }

    public long getFilesize() {
        return filesize;
    }

    public long getPercent() {
        return percent;
    }

    public long getTotal() {
        return total;
    }

    public void setProgress(long percent, long total) {
        this.percent = percent;
        this.total = total;
    }
}
