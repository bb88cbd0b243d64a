/*
 * Looks up the stored database record for the activity's subject, asks the server for the current
 * question-bank version, and then either downloads a fresh archive or goes straight to finish. A
 * download is unpacked and recorded on a worker thread, and finish is then posted back to the UI
 * thread. Each branch shown ends in finish, including empty replies and network or download
 * errors. finish hides the progress dialog opened at the start, resets the activity's database and
 * calls onTikuReady. The activity and the network manager are the only state, and every step
 * shares them.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.dao.TikuDBVersionDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.CheckTikuVersionBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.Zip;
import com.dravadex.yunduoketang.view.activity.SubjectBaseActivity;
import com.dravadex.yunduoketang.view.activity.SubjectTestActivity;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * 检查科目题库版本：版本变化或本地库缺失时下载压缩包并解压为 subject<id>.db，完成后 onTikuReady
 */
public class SubjectTestPresenter {
    protected final SubjectBaseActivity activity;
    protected final NetManager mNetManager;

    /**
     * Dependency injection supplies the concrete SubjectTestActivity, which is widened to the base
     * type and handed to the shared constructor.
     */
    @Inject
    public SubjectTestPresenter(SubjectTestActivity activity, NetManager netManager) {
        this((SubjectBaseActivity) activity, netManager);
    }

    /**
     * A subclass built with another SubjectBaseActivity must override onTikuReady, because the
     * default casts the activity back to SubjectTestActivity.
     */
    protected SubjectTestPresenter(SubjectBaseActivity activity, NetManager netManager) {
        this.activity = activity;
        this.mNetManager = netManager;
    }

    public void checkTikuVersion() {
        final int subjectId = activity.getSubjectId();
        // Only the first matching row is used, so when several rows exist for one subject the
        // others never affect the version check.
        List<TikuDBVersion> list = activity.getDaoSession().getTikuDBVersionDao().queryBuilder()
                .where(TikuDBVersionDao.Properties.SubjectId.eq(subjectId)).list();
        final TikuDBVersion tv = CheckUtil.isNotEmpty(list) ? list.get(0) : null;
        // The dialog opened here is closed only by finish, so every outcome of the request has to
        // reach finish.
        showProgress(true);
        JsonObject param = BasicBean.newInstance(activity);
        param.addProperty("token", Setting.getInstance(activity).getToken());
        param.addProperty("userId", Setting.getInstance(activity).getUserId());
        param.addProperty("subjectId", subjectId);
        mNetManager.getApiDataFirstNet("tiku/checkTikuVersion", param).subscribe(new YunduoProgressSubscriber<Response<String>>(activity, false) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                YunduoApiResult<CheckTikuVersionBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<CheckTikuVersionBean>>() {
                });
                // A reply that cannot be parsed, or one with no data, is treated like "nothing to
                // update".
                CheckTikuVersionBean data = result == null ? null : result.getData();
                if (CheckUtil.isEmpty(data) || CheckUtil.isEmpty(data.getUrl())) {
                    // Without a download URL the local database is kept as it is, even if it is
                    // missing.
                    finish();
                } else if (CheckUtil.isEmpty(tv) || tv.getCreateTime() != data.getTimestamp() || !new File(tv.getPath()).exists()) {
                    // Reached when there is no local record, when the stored createTime differs
                    // from the server timestamp, or when the file at the stored path is gone; for
                    // example, stored 100 against server 120 starts a download.
                    downLoad(subjectId, data);
                } else {
                    finish();
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // A failed request still finishes, so the dialog is dismissed and the activity
                // goes on with whatever database it already has.
                finish();
            }
        });
    }

    private void downLoad(final int subjectId, final CheckTikuVersionBean cvb) {
        // The archive is written to the device file directory; passing a null file name leaves the
        // naming to the callback.
        NetManager.downLoadFile(cvb.getUrl(), new FileCallback(DeviceInfoManager.getInstance(activity).getFilePath(), null) {
            @Override
            public void onSuccess(final Response<File> response) {
                // Unzipping and the database write run off the main thread, and finish is posted
                // back because it touches the dialog and the activity.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        unZip(subjectId, response.body(), cvb.getTimestamp());
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onError(Response<File> response) {
                // A failed download skips unZip, so the stored record keeps its old path and
                // timestamp.
                finish();
            }
        });
    }

    /**
     * 压缩包内为 subject<id>.db，解压到压缩包所在目录并记录路径和版本时间
     */
    private void unZip(int subjectId, File zip, long timestamp) {
        try {
            // The archive is unpacked into its own directory; the trailing slash is needed because
            // the file name is appended directly below.
            String dir = zip.getParentFile().getAbsolutePath() + "/";
            Zip.upZipFile(zip, dir);
            // The row is queried again rather than reusing the earlier one, so an existing row is
            // updated in place and a new TikuDBVersion is created only when none exists.
            List<TikuDBVersion> list = activity.getDaoSession().getTikuDBVersionDao().queryBuilder()
                    .where(TikuDBVersionDao.Properties.SubjectId.eq(subjectId)).list();
            TikuDBVersion tv = CheckUtil.isNotEmpty(list) ? list.get(0) : new TikuDBVersion();
            tv.setSubjectId(subjectId);
            // The path assumes the archive holds subject<id>.db; if it does not, the next check
            // finds the file missing and downloads again.
            tv.setPath(dir + "subject" + subjectId + ".db");
            // Storing the server timestamp makes the next check's comparison match, so the same
            // version is not fetched twice.
            tv.setCreateTime(timestamp);
            activity.getDaoSession().getTikuDBVersionDao().insertOrReplace(tv);
        } catch (Exception e) {
            // Errors are only printed; finish still runs afterwards, and the old record stays as
            // it was if the failure came before insertOrReplace.
            e.printStackTrace();
        }
    }

    private void finish() {
        showProgress(false);
        // The database is reset before onTikuReady, so the readiness callback runs after the
        // reset.
        activity.reSetDB();
        onTikuReady();
    }

    protected void showProgress(boolean show) {
        Dialog dialog = activity.getIProgressDialog();
        // Checking isShowing keeps repeated calls from showing or dismissing the dialog twice.
        if (show && !dialog.isShowing()) {
            dialog.show();
        } else if (!show && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void onTikuReady() {
        ((SubjectTestActivity) activity).progressOver();
    }
}
