/*
 * Carries four string identifiers for one session, each with a plain setter and getter. videoId is
 * a String even though the sample value is numeric.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class YunduoBlvsParam {
    /**
     * blvsUserId :
     * channelId : tx_5622_27781_27
     * chatUserId : u1104
     * videoId : 27781
     */
    String blvsUserId; //学员
    String channelId;
    String chatUserId; //教师
    /**
     * Held as text, so two ids compare by their characters: "027781" and "27781" would count as
     * different.
     */
    String videoId;

    public void setBlvsUserId(String blvsUserId) {
        this.blvsUserId = blvsUserId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getChatUserId() {
        return chatUserId;
    }

    public String getBlvsUserId() {
        return blvsUserId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getVideoId() {
        return videoId;
    }
}
