/*
 * Wraps the UMeng ShareAction API for sharing from a BaseActivity. sharePic2 and sharePic share an
 * image (a caller bitmap or the bundled yao drawable), and the two open overloads show a share
 * board for a web link. For KAKAO the image methods do not share but save a JPEG to external
 * storage and add it to the media gallery, and sharePic turns TWITTER into copying a fixed link.
 * Every outcome, success included, is reported through context.noticeError, and the second open
 * overload also records a share_course analytics event on success.
 */
package com.dravadex.yunduoketang.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;

import com.analysys.AnalysysAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

public class ShareUtil {
    /**
     * Saves or shares shareBitmap depending on the platform. context is final because the
     * anonymous listener below captures it to show messages.
     */
    public static void sharePic2(final BaseActivity context, SHARE_MEDIA share_media,
                                 Bitmap shareBitmap){
        if(share_media.equals(SHARE_MEDIA.KAKAO)) {
            try {
                // Files go to a sharedimages folder at the external storage root. mkdir creates
                // only that one level and its result is not checked, so a failure shows up as the
                // FileOutputStream exception caught below.
                File dirFile = new File(Environment.getExternalStorageDirectory(), "sharedimages");
                if (!dirFile.exists()) {
                    dirFile.mkdir();
                }
                // The millisecond timestamp keeps repeated saves from overwriting each other,
                // unless two saves fall in the same millisecond.
                String fileName = System.currentTimeMillis() + ".jpg";
                File file = new File(dirFile, fileName);
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // Quality 100 gives the least JPEG compression. The finally block closes the
                    // stream even if compress or flush throws, and that exception still reaches
                    // the outer catch.
                    shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                //把文件插入到系统图库
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                // Reached only if writing the file and inserting it into the gallery both returned
                // without throwing. The URI that insertImage returns is not used.
                context.noticeError("图片保存成功");
            } catch (Exception e) {
                // Every exception on this path ends here with the same generic message, and the
                // exception itself is discarded.
                context.noticeError("图片保存失败");
            }
        }
        else{
            // Platforms other than KAKAO share the in-memory bitmap directly through UMeng. The
            // outcome is reported only through the listener callbacks.
            UMImage umImage = new UMImage(context, shareBitmap);
            new ShareAction(context)
                    .setPlatform(share_media)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // WEIXIN and WEIXIN_CIRCLE results show no success message; every
                            // other platform shows one.
                            if (share_media.equals(SHARE_MEDIA.WEIXIN)||share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){

                            }else{
                                context.noticeError("分享成功");
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            String s=throwable.getMessage();
                            // Keeps only the text after the 错误信息 marker: indexOf finds where it
                            // starts and +4 skips its four characters. So "code 2 错误信息：no app"
                            // becomes "：no app", and a message without the marker is shown whole.
                            if (s.contains("错误信息")){
                                int i=s.indexOf("错误信息");
                                s=s.substring(i+4);
                            }
                            context.noticeError("分享失败"+s);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            context.noticeError("分享取消");
                        }
                    })
                    .withMedia(umImage)
                    .share();
        }
    }
    /**
     * Follows the same KAKAO and UMeng paths as sharePic2, but uses the bundled R.drawable.yao
     * resource instead of a caller bitmap.
     */
    public static void sharePic(BaseActivity context, SHARE_MEDIA share_media){
        if(share_media.equals(SHARE_MEDIA.KAKAO)) {
            try {
                // The cast assumes the resource loads as a BitmapDrawable. Any other drawable type
                // throws ClassCastException, which the catch below turns into the save-failed
                // message.
                BitmapDrawable yao = (BitmapDrawable) context.getResources().getDrawable(R.drawable.yao);
                Bitmap shareBitmap = yao.getBitmap();
                File dirFile = new File(Environment.getExternalStorageDirectory(), "sharedimages");
                if (!dirFile.exists()) {
                    dirFile.mkdir();
                }
                String fileName = System.currentTimeMillis() + ".jpg";
                File file = new File(dirFile, fileName);
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                //把文件插入到系统图库
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                context.noticeError("图片保存成功");
            } catch (Exception e) {
                context.noticeError("图片保存失败");
            }
        }else if (share_media.equals(SHARE_MEDIA.TWITTER)){
            ClipboardManager mClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", "https://school.example/companyAppConfig/toAppStore");
            mClipboard.setPrimaryClip(clip);
            context.noticeError("复制链接成功");
        }
        else{
            // Built from the resource id rather than from a decoded bitmap, unlike the KAKAO
            // branch.
            UMImage umImage = new UMImage(context, R.drawable.yao);
            new ShareAction(context)
                    .setPlatform(share_media)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                            if (share_media.equals(SHARE_MEDIA.WEIXIN)||share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){

                            }else{
                                context.noticeError("分享成功");
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            String s=throwable.getMessage();
                            if (s.contains("错误信息")){
                                int i=s.indexOf("错误信息");
                                s=s.substring(i+4);
                            }
                            context.noticeError("分享失败"+s);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            context.noticeError("分享取消");
                        }
                    })
                    .withMedia(umImage)
                    .share();
        }
    }

    /**
     * Opens UMeng's share board for a web link. The title, the description and a thumbnail are
     * attached to the link, and the board lists five platforms plus a custom copy-link button.
     */
    public static void open(final BaseActivity context, String title, String content, String url, final String link) {
        final UMWeb web = new UMWeb(link);
        web.setTitle(title);
        web.setDescription(content);//描述
        // url is only the thumbnail image source; link is the page actually shared or copied.
        UMImage thumb = new UMImage(context, url);
        web.setThumb(thumb);
        new ShareAction(context)
                .setDisplayList(SHARE_MEDIA.WEIXIN,  SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .addButton("复制链接","umeng_sharebutton_copylink","share_copylink","share_copylink")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // A null SHARE_MEDIA is handled as a custom-button click. Only the
                        // copy-link keyword has an action; any other keyword is ignored.
                        if (share_media == null) {
                            if (snsPlatform.mKeyword.equals("umeng_sharebutton_copylink")) {
                                ClipboardManager mClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                // The raw link is copied, without the title or description.
                                ClipData clip = ClipData.newPlainText("Label", link);
                                mClipboard.setPrimaryClip(clip);
                                context.noticeError("复制链接成功");
                            }
                        } else {
                            // A platform click runs a second ShareAction aimed only at that
                            // platform, carrying the same UMWeb. Its listener shows the same
                            // messages as in the image methods.
                            new ShareAction(context)
                                    .setPlatform(share_media)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {
                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {

                                            if (share_media.equals(SHARE_MEDIA.WEIXIN) || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {

                                            } else {
                                                context.noticeError("分享成功");
                                            }
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            String s = throwable.getMessage();
                                            if (s.contains("错误信息")) {
                                                int i = s.indexOf("错误信息");
                                                s = s.substring(i + 4);
                                            }
                                            context.noticeError("分享失败" + s);
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {
                                            context.noticeError("分享取消");
                                        }
                                    })
                                    .withMedia(web)
                                    .share();
                        }
                    }
                })
                .open();
    }
    /**
     * Shows the same share board as the other open overload, plus analytics. After a platform
     * share reports a result, it writes the platform's label into ygInfo and tracks a share_course
     * event with that map. The caller's map is changed in place and keeps the share_method entry.
     */
    public static void open(final BaseActivity context, String title, String content, String url, final String link,Map<String, Object> ygInfo) {
        final UMWeb web = new UMWeb(link);
        web.setTitle(title);
        web.setDescription(content);//描述
        UMImage thumb = new UMImage(context, url);
        web.setThumb(thumb);
        new ShareAction(context)
                .setDisplayList(SHARE_MEDIA.WEIXIN,  SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .addButton("复制链接","umeng_sharebutton_copylink","share_copylink","share_copylink")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (share_media == null) {
                            if (snsPlatform.mKeyword.equals("umeng_sharebutton_copylink")) {
                                ClipboardManager mClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("Label", link);
                                mClipboard.setPrimaryClip(clip);
                                context.noticeError("复制链接成功");
                            }
                        } else {
                            new ShareAction(context)
                                    .setPlatform(share_media)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {
                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {

                                            if (share_media.equals(SHARE_MEDIA.WEIXIN) || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {

                                            } else {
                                                context.noticeError("分享成功");
                                            }
                                            // Maps the platform to a Chinese display label. A
                                            // platform outside these five leaves the label empty,
                                            // and the empty value is still tracked.
                                            String share_de="";
                                            if (share_media.equals(SHARE_MEDIA.WEIXIN)){
                                                share_de="微信";
                                            }else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
                                                share_de="朋友圈";
                                            }else if (share_media.equals(SHARE_MEDIA.QQ)){
                                                share_de="QQ";
                                            }else if (share_media.equals(SHARE_MEDIA.QZONE)){
                                                share_de="QQ空间";
                                            }else if (share_media.equals(SHARE_MEDIA.SINA)){
                                                share_de="新浪微博";
                                            }
                                            // Tracking runs regardless of the message check above,
                                            // so WEIXIN and WEIXIN_CIRCLE results are tracked even
                                            // though they show no message.
                                            ygInfo.put("share_method", share_de);
                                            AnalysysAgent.track(context,"share_course",ygInfo);
                                            AnalysysAgent.setUploadNetworkType(255);
                                        }

                                        // Errors and cancellations record no analytics event; only
                                        // onResult tracks share_course.
                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            String s = throwable.getMessage();
                                            if (s.contains("错误信息")) {
                                                int i = s.indexOf("错误信息");
                                                s = s.substring(i + 4);
                                            }
                                            context.noticeError("分享失败" + s);
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {
                                            context.noticeError("分享取消");
                                        }
                                    })
                                    .withMedia(web)
                                    .share();
                        }
                    }
                })
                .open();
    }
}
