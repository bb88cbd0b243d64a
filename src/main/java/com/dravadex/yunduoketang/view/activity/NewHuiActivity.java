/*
 * Shows a VIP offer screen. On each resume it fetches the VIP area and shows the first level's
 * privilege image scaled to screen width. It then fetches the current user to set the buy button's
 * label and purchase type, and refreshes the stored profile data. The network manager is injected
 * through createComponent and must be set before onResume sends its requests. A payment-success
 * event posted on the event bus sets a flag, and the next successful user fetch then shows a
 * ShoujianDialog once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.NewUserInfoBean;
import com.dravadex.yunduoketang.net.response.bean.VipAreabBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ShareUtil;
import com.dravadex.yunduoketang.view.dialog.ShoujianDialog;
import com.dravadex.yunduoketang.view.event.PaySuccessEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHuiActivity extends BaseActivity {


    @BindView(R.id.tool_bar_double_layout)
    View navBg;

    @BindView(R.id.toolbar_left)
    ImageView mBack;

    @BindView(R.id.toolbar_right2)
    ImageView mShare;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.kaitong)
    SuperButton kaitong;


    @Inject
    NetManager mNetManager;
    /**
     * Level detail taken from the first entry of the VIP area response. It stays null until that
     * request succeeds with a non-empty list, and it is read by share() and by the buy button.
     */
    VipAreabBean.CompanyMemberLevelAndLevelDetial detail;

    /**
     * Holds the dialog opened after a payment; each call to showPopupWindow2 replaces it with a
     * new one.
     */
    private ShoujianDialog alertDialog2 = null;

    public void showPopupWindow2() {
        alertDialog2 = new ShoujianDialog(this, mNetManager);
        alertDialog2.show();
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @OnClick(R.id.toolbar_right2)
    void share() {
        // Without a loaded level there is no title, description or icon to share, so the tap is
        // ignored.
        if (detail == null) {
            return;
        }

        // The share link base is made by replacing every "image" in the host string with "www",
        // and the VIP page path is then appended.
        String dd = "https://image.school.example".replace("image", "www");
        String url = dd + "/companyAppConfig/vips";
        ShareUtil.open(this, detail.getSharedTitle(), detail.getDescription(), CommonUtil.getImageUrl(detail.getIco()), url);
    }


    /**
     * Set by updatevipinfo and sent to the pay screen as the member type. It stays empty until a
     * user fetch succeeds.
     */
    String buy_membertype = "";//gm 购买 ; xx 续费

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so that a share started from share() can finish
        // its callback.
        UMShareAPI.get(NewHuiActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Raised by a payment-success event and cleared just before the dialog is shown, so each event
     * shows the dialog at most once.
     */
    boolean isshowpop = false;

    @Override
    protected void onResume() {
        super.onResume();


        // Runs on every resume, so coming back from the pay screen fetches both the VIP area and
        // the user's membership state again.
        JsonObject param = BasicBean.newInstance(mCtx);
        param.addProperty("token", Setting.getInstance(mCtx).getToken());
        param.addProperty("userId", Setting.getInstance(mCtx).getUserId());

        // The user fetch is started from this subscriber's onComplete, so the two requests run one
        // after the other, not in parallel.
        mNetManager.getApiDataFirstNet("vip/vipArea", param)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<VipAreabBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<VipAreabBean>>() {
                        });
                        if (result.getFlag() == 0) {
                            VipAreabBean VipAreabBean = result.getData();
                            // Only the first level is used. A null or empty list shows an error
                            // and loads nothing.
                            if (VipAreabBean != null && VipAreabBean.getCompanyMemberLevelAndLevelDetial() != null && VipAreabBean.getCompanyMemberLevelAndLevelDetial().size() > 0) {
                                detail = VipAreabBean.getCompanyMemberLevelAndLevelDetial().get(0);


                                // Memory and disk caches are skipped, so the image is downloaded
                                // again on each resume.
                                Glide.with(NewHuiActivity.this)
                                        .load(CommonUtil.getImageUrl(detail.getPrivilegeImag()))
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                img.setImageDrawable(resource);
                                                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) img.getLayoutParams();
                                                int heigh = resource.getIntrinsicHeight();
                                                int width = resource.getIntrinsicWidth();
                                                // The image fills the screen width and keeps its
                                                // aspect ratio. On a 1080-pixel-wide screen, a
                                                // 750×1500 image gets a height of 1080 × 1500 / 750
                                                // = 2160.
                                                ll.width = ScreenUtils.getScreenWidth(getContext());
                                                ll.height = ll.width * heigh / width;
                                                img.setLayoutParams(ll);
                                            }
                                        });


                            } else {
                                noticeError("未获取到会员信息");
                                // 提示
                            }
                        } else {
                            // 出错啦
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable throwable) {
                        super.onHandleError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        // Started only after the area request finishes, so the buy listener
                        // attached later reads a detail that has already had its chance to load.
                        updatevipinfo();
                    }
                });
    }


    /**
     * Fetches the current user and sets the buy button's text and purchase type from the
     * membership. It then attaches the buy click listener and copies the profile fields into
     * MainActivity's static fields and into Setting.
     */
    void updatevipinfo() {
        JsonObject param = BasicBean.newInstance(getContext());
        param.addProperty("token", Setting.getInstance(getContext()).getToken());
        param.addProperty("userId", Setting.getInstance(getContext()).getUserId());

        mNetManager.getApiData("user/getCurrentUser", param)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<NewUserInfoBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<NewUserInfoBean>>() {
                        });
                        // A non-zero flag is ignored here, so the button keeps its previous label
                        // and listener.
                        if (result.getFlag() == 0) {
                            NewUserInfoBean userbean = result.getData();
                            // A positive member id gives the renewal label. The purchase type
                            // still depends on the end date below.
                            if (userbean.getMemberId() != null && userbean.getMemberId() > 0) {
                                kaitong.setText("立即续费");
                                // A null end time leaves memberTime at 0, which always counts as
                                // expired below.
                                long memberTime = 0;
                                if (userbean.getMemberEndTime() != null) {
                                    memberTime = userbean.getMemberEndTime().getTime();
                                }
                                long nowTime = 0;
                                // nowTime is today's midnight in local time: the current date is
                                // formatted to day precision and parsed back. If parsing fails,
                                // nowTime stays 0.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                String date = sdf.format(new Date());
                                try {
                                    nowTime = sdf.parse(date).getTime();
                                } catch (Exception e) {
                                }
                                // A membership ending at or before today's midnight counts as
                                // expired. An end time of yesterday 18:00 gives "gm", and one of
                                // tomorrow gives "xx".
                                boolean isExpire = nowTime >= memberTime;
                                if (isExpire) {
                                    buy_membertype = "gm";
                                } else
                                    buy_membertype = "xx";

                            } else {
                                // Users without a positive member id always get the first-purchase
                                // type.
                                kaitong.setText("立即开通");
                                buy_membertype = "gm";
                            }

                            // The listener is replaced on each successful fetch. It reads
                            // buy_membertype at click time, and it does nothing while detail or
                            // its Cmld list is missing or empty.
                            kaitong.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (detail != null && detail.getCmld() != null && detail.getCmld().size() > 0) {
                                        VipAreabBean.Cmld company = detail.getCmld().get(0);

                                        Intent intent = new Intent(NewHuiActivity.this, PayNewActivity.class);
                                        // The first Cmld's id is sent both as the member id and as
                                        // "comId".
                                        intent.putExtra(Common.PAY_KEY_MEMBERID, company.getId());
                                        intent.putExtra("comId", company.getId());
                                        intent.putExtra(Common.PAY_KEY_MEMBERTYPE, buy_membertype);
                                        startActivity(intent);
                                    }
                                }
                            });


                            // Shares the fresh user with MainActivity through its static field.
                            MainActivity.userBean = userbean;
                            // The stored user name is the first non-empty value among name,
                            // nickname, mobile, email and username. If all of them are empty, the
                            // stored name is left unchanged.
                            if (!CheckUtil.isEmpty(userbean.getName())) {
                                Setting.getInstance(NewHuiActivity.this)
                                        .setUserName(userbean.getName());
                            } else if (!CheckUtil.isEmpty(userbean.getNickName())) {
                                Setting.getInstance(NewHuiActivity.this)
                                        .setUserName(userbean.getNickName());
                            } else if (!CheckUtil.isEmpty(userbean.getMobile())) {
                                Setting.getInstance(NewHuiActivity.this)
                                        .setUserName(userbean.getMobile());
                            } else if (!CheckUtil.isEmpty(userbean.getEmail())) {
                                Setting.getInstance(NewHuiActivity.this)
                                        .setUserName(userbean.getEmail());
                            } else if (!CheckUtil.isEmpty(userbean.getUsername())) {
                                Setting.getInstance(NewHuiActivity.this)
                                        .setUserName(userbean.getUsername());
                            }
                            // Null fields leave the stored values as they were.
                            if (userbean.getSchoolId() != null) {
                                Setting.getInstance(NewHuiActivity.this)
                                        .setSchoolId(userbean.getSchoolId());
                            }
                            if (userbean.getSchoolType() != null) {
                                Setting.getInstance(NewHuiActivity.this)
                                        .setSchoolType(userbean.getSchoolType());
                            }
                            if (userbean.getScoreFlag() != null) {
                                Setting.getInstance(NewHuiActivity.this).setScoreFlag(userbean.getScoreFlag());
                            }
                            if (userbean.getSchoolDomain() != null) {
                                Setting.getInstance(NewHuiActivity.this).setSchoolDomain(userbean.getSchoolDomain());
                            }
                            if (result.getExtra() != null) {
                                if (result.getExtra().containsKey("role")) {
                                    // The role is read as text and parsed as a double before it is
                                    // truncated, so a value that prints as "2.0" becomes 2.
                                    MainActivity.role = (int) Double.parseDouble(result.getExtra().get("role").toString());
                                }
                                if (result.getExtra().containsKey("privilege")) {
                                    MainActivity.privilege = (List) result.getExtra().get("privilege");
                                }
                            }

                            // The flag is cleared before the dialog is shown, so each payment
                            // event opens the dialog only once.
                            if (isshowpop) {
                                isshowpop = false;
                                showPopupWindow2();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so the destroyed activity no longer receives
        // payment events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. It only sets a flag, and the dialog waits until the next
     * successful user fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaySuccessEvent(PaySuccessEvent event) {
        isshowpop = true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_activity_yao2);
        // Binding has to come before the view setup below, which uses the bound fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The back and share icons are tinted with the navigation title color and sit on a white
        // bar.
        navBg.setBackgroundColor(Color.WHITE);

        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));

        mShare.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fenxiang),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));

        mTitle.setText("VIP限时特惠");
    }


    @Override
    protected void createComponent() {
        // Fills mNetManager through the application's component; the requests in onResume depend
        // on it.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
