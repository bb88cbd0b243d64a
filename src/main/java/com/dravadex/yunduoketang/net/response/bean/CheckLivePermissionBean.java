/*
 * Read-only container for a live-permission check result: a flag, a reason, a token, replay URLs,
 * several typed sub-objects and three long ids. It has getters but no setters, and no code here
 * assigns a field. Values must therefore be filled in from outside the class, for example by
 * same-package code, since the fields are package-private. AllReplayUrl groups two replay lists.
 * Their element types define equality by a single string, so sets or list lookups treat entries
 * with the same address as duplicates.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.view.bean.ZsAuthBean;

import java.util.List;

public class CheckLivePermissionBean {
    /**
     * Returned as is by getFlag; nothing here interprets its values.
     */
    int flag;
    String assessToken;
    String replayUrl;
    YunduoCcLiveParams ccPaream;
    YunduoTky tkyAccount;
    ZsAuthBean zsAuth;
    String reason;
    AllReplayUrl allReplayUrl;
    String publicUserName;
    long live_userId;
    long live_userGhId;
    long live_userZsId;

    public int getFlag() {
        return flag;
    }

    public String getReason() {
        return reason;
    }

    public String getAssessToken() {
        return assessToken;
    }

    public String getReplayUrl() {
        return replayUrl;
    }

    public ZsAuthBean getZsAuth() {
        return zsAuth;
    }

    public YunduoTky getTkyAccount() {
        return tkyAccount;
    }

    public YunduoCcLiveParams getCcPaream() {
        return ccPaream;
    }

    public AllReplayUrl getAllReplayUrl() {
        return allReplayUrl;
    }

    public String getPublicUserName() {
        return publicUserName;
    }

    public long getLive_userGhId() {
        return live_userGhId;
    }

    public long getLive_userZsId() {
        return live_userZsId;
    }

    public long getLive_userId() {
        return live_userId;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing
     * CheckLivePermissionBean; the same holds for ZsRecord and RecordlistBean inside it.
     */
    public class AllReplayUrl {
        private List<RecordlistBean> recordlist;
        List<ZsRecord> zsRecordList;

        /**
         * Both list getters return the stored reference, or null if the list was never assigned.
         */
        public List<ZsRecord> getZsRecordList() {
            return zsRecordList;
        }

        public List<RecordlistBean> getRecordlist() {
            return recordlist;
        }

        public class ZsRecord{
            String id;
            String url;

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Equality uses url alone. Records with ids "1" and "2" but the same url are equal, so
             * a HashSet keeps only one of them. Both this url and the other record's url must be
             * non-null, or equals and hashCode throw NullPointerException.
             */
            @Override
            public boolean equals(Object obj) {
                return obj instanceof ZsRecord &&((ZsRecord)obj).url.equals(url);
            }

            @Override
            public int hashCode() {
                return url.hashCode();
            }
        }

        public class RecordlistBean {

            private String starttime;
            private String recordpath;

            public String getRecordpath() {
                return recordpath;
            }

            /**
             * Hashing and equality both depend on recordpath alone and so stay consistent;
             * starttime is ignored, and recordpath must be non-null for either method to work.
             */
            @Override
            public int hashCode() {
                return recordpath.hashCode();
            }

            @Override
            public boolean equals(Object obj) {
                return obj instanceof RecordlistBean &&((RecordlistBean)obj).recordpath.equals(recordpath);
            }
        }
    }
}
