/*
 * Carries a login response: a url and a token, update details in UpdateInfo, and video service
 * credentials grouped under VideoAccount into CCConfing and BLVSConfing. The nested types are
 * non-static inner classes with getters only, so their values are filled in from outside. The
 * outer fields can also be set through setters.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 聊天登录
 */
public class LoadBean {
    @Expose
    @SerializedName("url")
    private String url;
    private UpdateInfo updateInfo;
    private VideoAccount videoAccount;
    private String token;

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public VideoAccount getVideoAccount() {
        return videoAccount;
    }

    public void setVideoAccount(VideoAccount videoAccount) {
        this.videoAccount = videoAccount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Only url and token are set here; updateInfo and videoAccount stay null until their setters
     * run or the object is filled in from outside.
     */
    public LoadBean(String url, String token) {
        this.url = url;
        this.token = token;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Inner classes need an enclosing LoadBean instance when they are created with new from
     * outside this class.
     */
    public class UpdateInfo {
        int forceUpdate;
        String url;
        String version;
        String des;

        public String getVersion() {
            return version;
        }

        public String getDes() {
            return des;
        }

        public String getUrl() {
            return url;
        }

        /**
         * An int, so an absent value reads as 0.
         */
        public int getForceUpdate() {
            return forceUpdate;
        }
    }

    public class VideoAccount {
        BLVSConfing blvs;
        CCConfing cc;

        public BLVSConfing getBlvs() {
            return blvs;
        }

        public CCConfing getCc() {
            return cc;
        }
    }

    /**
     * As in BLVSConfing below, each value comes in a plain and a private_ variant held side by
     * side, and the class does not choose between them.
     */
    public class CCConfing {
        String ccUserId;
        String ccApiKey;
        String private_ccUserId;
        String private_ccApiKey;

        public String getCcUserId() {
            return ccUserId;
        }

        public String getCcApiKey() {
            return ccApiKey;
        }

        public String getPrivate_ccUserId() {
            return private_ccUserId;
        }

        public String getPrivate_ccApiKey() {
            return private_ccApiKey;
        }
    }

    public class BLVSConfing {
        String sdkSecretKey;
        String sdkPramsKey;
        String sdkScretStr;
        String private_sdkSecretKey;
        String private_sdkPramsKey;
        String private_sdkScretStr;
        String appId;
        String appSecret;

        public String getSdkSecretKey() {
            return sdkSecretKey;
        }

        public String getSdkPramsKey() {
            return sdkPramsKey;
        }

        public String getSdkScretStr() {
            return sdkScretStr;
        }

        public String getPrivate_sdkSecretKey() {
            return private_sdkSecretKey;
        }

        public String getPrivate_sdkPramsKey() {
            return private_sdkPramsKey;
        }

        public String getPrivate_sdkScretStr() {
            return private_sdkScretStr;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }
}
