/*
 * Runs a feedback form: the user picks a feedback type from a server list, types up to 800
 * characters, attaches up to three pictures and submits. Types come from system/getSuggestType,
 * and the chosen id reaches itemId through the type adapter's callback. Picked pictures are
 * compressed, appended to newFileList and shown in a horizontal list; the whole list is then
 * uploaded, and the returned URLs become the img tags in images_p. Removing a picture clears
 * images_p and uploads the files that are left. Submitting wraps the text and images_p in HTML,
 * posts it to system/submitSuggest, and on success shows a popup that restarts the screen.
 */
package com.dravadex.yunduoketang.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.PermissionManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.OpinionTypeResponse;
import com.dravadex.yunduoketang.net.response.bean.FeedBackBean;
import com.dravadex.yunduoketang.net.response.bean.UpImgBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.adapter.FeedBackAdapter;
import com.dravadex.yunduoketang.view.dialog.QaProgressDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.compress.CompressImage;
import org.devio.takephoto.compress.CompressImageImpl;
import org.devio.takephoto.model.TImage;

public class MyFeedBackActivity extends BaseActivity {

    /**
     * Filled by the application component in createComponent; every request in this screen goes
     * through it.
     */
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.chuantu)
    ImageView chuantu;
    private FeedBackAdapter feedBackAdapter;
    /**
     * Cap on attached pictures; the picker's selection limit and the add button's visibility are
     * both derived from it.
     */
    private static final int MAX_SELECT_PIC_SIZE = 3;
    private PopupWindow popupWindow;
    private static final int SHOW_PIC_COUNT = 3;//总共显示的照片数量
    /**
     * HTML img tags built from the last successful upload; null until an upload succeeds, and
     * again from an image's removal until the upload of those left succeeds.
     */
    private String images_p;
    private RecyclerAdapter recyclerAdapter;
    private List<File> newFileList = new ArrayList<File>();//带限定条件后的文件集合，用于上传后台，以及适配器删除
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.feed_back_line)
    LinearLayout fbline;
    @BindView(R.id.feed_back_edit)
    EditText fbedit;
    @BindView(R.id.fb_recycler)
    RecyclerView fb_recycler;
    @BindView(R.id.fb_tijiao)
    Button mTijiao;

    /**
     * Last parsed type-list response; the error handler reads its message when one exists.
     */
    private OpinionTypeResponse opinionTypeResponse;
    /**
     * Id of the chosen feedback type, set by FeedBackAdapter's callback; 0 means none has been
     * chosen, which onTijiao checks.
     */
    private int itemId;


    private void setImages_P(String s_p) {
        this.images_p = s_p;
    }


    @Override
    protected void createComponent() {
        // The app component then fills the @Inject fields, including mNetManager and mDaoSession.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Binding has to come before the lines below, which use mBack, mTitle and the other bound
        // views.
        ButterKnife.bind(this);

        // Tints the back icon with the title color; setBounds is required because
        // setCompoundDrawables draws with the bounds already on the drawable, unlike its
        // WithIntrinsicBounds variant.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);

        initView();
        getOpinionType();

    }

    @OnClick(R.id.feed_back_line)
    public void upKeyBoard() {
        // The keyboard for the edit box is requested 200 ms after the tap rather than at once.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) fbedit.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(fbedit, 0);
            }
        }, 200);
    }

    private void getOpinionType() {
        JsonObject jsonObject = BasicBean.newInstance(this);
        // NO_CACHE makes the type list come fresh from the server each time the screen opens.
        mNetManager.getApiData("system/getSuggestType", jsonObject, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {

                opinionTypeResponse = JsonUtil.json2Bean(response.body(), OpinionTypeResponse.class);
                // A flag of 0 marks success; on any other flag fb_recycler is left without an
                // adapter, so no types are shown.
                if (opinionTypeResponse.getFlag() == 0) {

                    List<OpinionTypeResponse.OpinionTypeBean> data = opinionTypeResponse.getData();
                    feedBackAdapter = new FeedBackAdapter(data);
                    fb_recycler.setLayoutManager(new LinearLayoutManager(MyFeedBackActivity.this, LinearLayoutManager.VERTICAL, false));
                    fb_recycler.setAdapter(feedBackAdapter);
                    // Each tap on a type reports its id here, overwriting any earlier choice.
                    feedBackAdapter.setGetIdBack(new FeedBackAdapter.getIdBack() {
                        @Override
                        public void getid(int id) {
                            itemId = id;
                        }
                    });
                }
            }

            @Override
            protected void onHandleError(Throwable Error) {
                super.onHandleError(Error);
                // opinionTypeResponse is still null if no body was parsed, in which case the toast
                // is skipped.
                if (opinionTypeResponse != null) {
                    ToastUtil.showMessage(MyFeedBackActivity.this, opinionTypeResponse.getMsg(), Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * 初始化UI
     */
    private void initView() {
        mTitle.setText("意见反馈");

        //初始化适配器
        recyclerAdapter = new RecyclerAdapter();
        //创建线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //布局方向（左右布局，上下布局）
        //此处为左右布局
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置布局管理器
        recycler_list.setLayoutManager(linearLayoutManager);
        //为Recycler_View设置适配器
        recycler_list.setAdapter(recyclerAdapter);

        fbedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //在这里进行判断字数
                if (fbedit.getText().length() > 800) {
                    Toast.makeText(mCtx, "字数最多为800字哟~", Toast.LENGTH_SHORT).show();
                    fbedit.getText().delete(800, fbedit.getText().length());
                }
            }
        });

    }

    @OnClick(R.id.toolbar_back)
    public void onBack() {
        // The activity finishes first; the keyboard is then hidden through the decor view's window
        // token, and peekDecorView returns null when no decor exists yet.
        finish();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    private void successPopup() {
        // Shows the success dialog, which neither back nor an outside tap can close, so the
        // success text is the way out.
        View inflate = LayoutInflater.from(this).inflate(R.layout.poopup_window_yijian_chenggong, null);
        TextView text_sucss = inflate.findViewById(R.id.text_sucss);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        builder.setView(inflate);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);//禁止点击弹框以外，关闭弹框
        alertDialog.setCancelable(false);//取消无效

        builder.setNegativeButton(null, new DialogInterface.OnClickListener() {


            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    Field field = alertDialog.getClass().getSuperclass().getDeclaredField(
                            "mShowing");
                    field.setAccessible(true);
                    // 将mShowing变量设为false，表示对话框已关闭
                    field.set(alertDialog, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        text_sucss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the text starts a new copy of this screen and finishes this one, which
                // leaves an empty form; the dialog is dismissed last.
                Intent intent = new Intent(MyFeedBackActivity.this, MyFeedBackActivity.class);
                startActivity(intent);
                finish();
                alertDialog.dismiss();
            }
        });

    }

    @OnClick(R.id.chuantu)
    public void onPushPhoto() {

        PermissionManager.newInstance(this).callBack(() -> {
            // 当权限被授权后会执行这里。
            intoPhoto();
        }).permission("android.permission-group.CAMERA");

    }

    private void intoPhoto() {
        // Opens the album in multi-choice mode with a camera entry; selectCount allows only the
        // remaining slots, e.g. with one picture attached, 3 - 1 = 2 more can be picked.
        // Cancelling does nothing.
        Album.image(MyFeedBackActivity.this)
                .multipleChoice()
                .camera(true)
                .widget(getWidget(this))
                .columnCount(SHOW_PIC_COUNT)
                .selectCount(MAX_SELECT_PIC_SIZE - newFileList.size())
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {

                        compressImage(result);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {

                    }
                }).start();
    }


    /**
     * Builds the dark album theme used by the picker: blue status and tool bars, gray-to-blue
     * check selectors and a blue button.
     */
    public static Widget getWidget(Context context) {

        return Widget.newDarkBuilder(context)
                .statusBarColor(CommonUtil.getColor(R.color.blue))
                .toolBarColor(CommonUtil.getColor(R.color.blue))
                // 底部NavigationBar颜色。
                .navigationBarColor(CommonUtil.getColor(R.color.navigation_bottom_color))
                // Title。
                .title(R.string.album_title)
                // Content选择状态器。
                .mediaItemCheckSelector(CommonUtil.getColor(R.color.gray), CommonUtil.getColor(R.color.blue))
                // Album选择状态器。
                .bucketItemCheckSelector(CommonUtil.getColor(R.color.gray), CommonUtil.getColor(R.color.blue))
                // Button选择状态器。
                .buttonStyle(Widget.ButtonStyle.newDarkBuilder(context)
                        .setButtonSelector(CommonUtil.getColor(R.color.blue), CommonUtil.getColor(R.color.blue))
                        .build())
                .build();

    }

    //对照片进行压缩
    private void compressImage(ArrayList<AlbumFile> result) {

        // The progress dialog covers compression and is dismissed by whichever callback fires.
        final QaProgressDialog pd = new QaProgressDialog(this, "正在加载...");
        pd.show();

        ArrayList<TImage> tImages = new ArrayList<TImage>();

        for (AlbumFile albumFile : result) {

            tImages.add(TImage.of(albumFile.getPath(), TImage.FromType.OTHER));
        }

        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(250000)
                .setMaxPixel(800)
                .create();
        // Each picked image is passed through the compressor with the limits above before it is
        // listed or uploaded.
        CompressImageImpl.of(this, compressConfig, tImages, new CompressImage.CompressListener() {
            @Override
            public void onCompressSuccess(ArrayList<TImage> images) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                // Compressed files are appended, so earlier picks stay; e.g. one attached plus two
                // picked gives three files, which hides the add button below.
                for (TImage tImage : images) {
                    File file = new File(tImage.getCompressPath());
                    newFileList.add(file);
                }
                // With the list still empty there is nothing to show or upload.
                if (newFileList.size() == 0) {
                    return;
                }
                recycler_list.setVisibility(View.VISIBLE);
                if (newFileList.size() == MAX_SELECT_PIC_SIZE) {
                    chuantu.setVisibility(View.GONE);
                }
                // The adapter receives newFileList itself, so removals made in the adapter change
                // this list too.
                recyclerAdapter.setData(newFileList);
                // The whole list is uploaded, not only the new picks, so after a successful upload
                // images_p covers every attached file.
                upLoad(newFileList);
            }

            @Override
            public void onCompressFailed(ArrayList<TImage> images, String error) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                Toast.makeText(mCtx, "图片压缩失败，请重新选择", Toast.LENGTH_SHORT).show();
                // The error is logged with the number of images appended to it.
                Logger.e(error + images.size());
            }
        }).compress();
    }

    private void upLoad(List<File> newFileList) {

        // The files are sent as the multipart field imageStreams, together with the saved token.
        mNetManager.postApiFile("qa/uploadQuestionImgs",
                        Setting.getInstance(this).getToken(), "imageStreams", newFileList)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                UpImgBean upImgBean = JsonUtil.json2Bean(response.body(), new TypeToken<UpImgBean>() {
                });
                // On flag 0 each returned URL becomes one img tag, concatenated in order, e.g. two
                // URLs give two tags back to back; on any other flag images_p keeps its earlier
                // value.
                if (upImgBean.getFlag() == 0) {
                    StringBuilder s_p = new StringBuilder();
                    for (String s : upImgBean.getData()) {
                        s_p.append("<img alt = \"\" src =\"" + s + "\"/ >");
                    }
                    setImages_P(s_p.toString());

                }

            }
        });
    }


    @OnClick(R.id.fb_tijiao)
    public void onTijiao() {

        // BasicBean supplies the base fields; the token and the school and user ids are added from
        // the saved settings.
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", (Setting.getInstance(YunApplation.context).getToken()));
        jsonObject.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        jsonObject.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        // The content is the typed text plus, once an upload has succeeded, its img tags, wrapped
        // as <p>text<br>tags</p>.
        if (!TextUtils.isEmpty(fbedit.getText().toString())) {
            if (images_p != null) {

                jsonObject.addProperty("content", "<p>" + fbedit.getText().toString() + "<br>" + images_p + "</p>");
            } else {
                jsonObject.addProperty("content", "<p>" + fbedit.getText().toString() + "<br>" + "</p>");
            }
        } else {
            Toast.makeText(mCtx, "请输入反馈意见", Toast.LENGTH_SHORT).show();
        }
        if (itemId != 0) {
            jsonObject.addProperty("type", itemId);
        } else {
            Toast.makeText(mCtx, "请选择反馈意见类型", Toast.LENGTH_SHORT).show();
        }
        mNetManager.getApiData("system/submitSuggest", jsonObject, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>(this) {

            protected void onHandleSuccess(Response<String> response) {

                FeedBackBean feedBackBean = JsonUtil.json2Bean(response.body(), new TypeToken<FeedBackBean>() {
                });

                // Flag 0 means the suggestion was accepted; the success popup follows, and when no
                // files are attached images_p is first set to an empty string.
                if (feedBackBean.getFlag() == 0) {
                    if (newFileList.size() > 0) {
                        successPopup();
                    } else {
                        setImages_P("");
                        successPopup();
                    }
                }

            }

            @Override
            protected void onHandleError(Throwable Error) {
                super.onHandleError(Error);
                // After the base handling, a fixed notice asks the user to fill in the required
                // fields.
                noticeError("请输入必填项");
            }
        });


    }


    /**
     * Shows the attached pictures in the horizontal list, each with a checkbox that removes it;
     * list is whatever setData received, which here is newFileList.
     */
    private class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.RViewHolder> {

        List<File> list;

        public void setData(List<File> list) {
            this.list = list;
            notifyDataSetChanged();

        }


        @Override
        public RecyclerAdapter.RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(MyFeedBackActivity.this).inflate(R.layout.activity_add_photo_fb_items, parent, false);
            return new RViewHolder(view);
        }


        /**
         * Loads the local file path with Glide, shows the app icon while loading and on error, and
         * center-crops the image.
         */
        public void onBindViewHolder(RViewHolder holder, final int position) {
            String imgUrl = list.get(position).getPath();

            holder.checkBox.setVisibility(View.VISIBLE);
            Glide.with(MyFeedBackActivity.this).load(imgUrl).error(R.mipmap.icon).placeholder(R.mipmap.icon).centerCrop().into(holder.imageView);

            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As list is newFileList, this removal is what the size checks and the upload
                    // below read.
                    list.remove(position);
                    // The img tags are built again from the files left, as after a pick.
                    setImages_P(null);
                    // With no files left nothing is uploaded and images_p stays null, so a submit
                    // sends only the text.
                    if (newFileList.size() > 0) {
                        upLoad(newFileList);
                    }
                    // The add button stays hidden only while the list holds the maximum; otherwise
                    // it is shown so more pictures can be picked.
                    if (newFileList.size() == MAX_SELECT_PIC_SIZE) {
                        chuantu.setVisibility(View.GONE);
                    } else {
                        chuantu.setVisibility(View.VISIBLE);
                    }
                    // The whole list is redrawn, so each remaining item is bound again with its
                    // new position.
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        /**
         * Holds the picture and the remove checkbox of one item inflated from
         * activity_add_photo_fb_items.
         */
        class RViewHolder extends RecyclerView.ViewHolder {
            private final ImageView imageView;
            private final CheckBox checkBox;


            public RViewHolder(View itemView) {
                super(itemView);

                imageView = (ImageView) itemView.findViewById(R.id.main_gridView_item_photo);
                checkBox = (CheckBox) itemView.findViewById(R.id.main_gridView_item_cb);


            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
