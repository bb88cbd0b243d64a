/*
 * Mutable holder pairing a live or face-to-face lesson with ready-made display text: a time
 * string, a state hint, and a flag for whether the hint is shown.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.net.response.bean.LiveFace;

/**
 * 直播/面授的提示信息
 */
public class CourseLiveFaceHintBean {
    private LiveFace liveFace;
    private String liveTime;
    private String liveStateHint;
    /**
     * Defaults to false until setShowHint is called.
     */
    private boolean showHint;

    public LiveFace getLiveFace() {
        return liveFace;
    }

    public void setLiveFace(LiveFace liveFace) {
        this.liveFace = liveFace;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getLiveStateHint() {
        return liveStateHint;
    }

    public void setLiveStateHint(String liveStateHint) {
        this.liveStateHint = liveStateHint;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }
}
