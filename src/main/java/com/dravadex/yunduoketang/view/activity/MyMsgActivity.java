/*
 * Shows the user's messages in three tabs (all, unread, read), each backed by a MyMsgFragment,
 * with the total, unread and read counts written into the tab titles. onCreate binds the views,
 * builds the tabs with zero counts, then calls getMessageCount. Its reply stores the counts,
 * rebuilds the titles and posts EventBus events that show or hide an unread dot. deleteMsg and
 * readMsg send their request and, on success, call getMessageCount again so the titles and the dot
 * follow the change. A reply with a non-zero flag is shown through noticeError instead.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.MsgCountBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.event.EventGoneDotEvent;
import com.dravadex.yunduoketang.view.event.EventShowDotEvent;
import com.dravadex.yunduoketang.view.fragment.MyMsgFragment;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyMsgActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;

    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;

    @Inject
    DaoSession mDaoSession;
    @Inject
    public NetManager mNetManager;
    /**
     * Counts from the last server reply. They start at 0, so the tab titles read zero until the
     * first reply arrives.
     */
    private int mAllDataSize;
    private int mUnReadDataSize;
    private int mReadDataSize;
    /**
     * Set true in onCreate and cleared the first time unread messages are found, so the automatic
     * jump to the unread tab happens at most once per activity instance.
     */
    private boolean canSelect;


    @OnClick({R.id.toolbar_back})
    void back() {
        finish();
    }


    /**
     * Tab index kept in step with the user's selection by the tab listener; setMsgCount overwrites
     * it with 1 for the one-time jump.
     */
    int selectTabPosition = 0;
    ArrayList<Fragment> tabFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msg);
        ButterKnife.bind(this);
        canSelect = true;
        initView();
        initTab();
        getMessageCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void createComponent() {
        // Fills the @Inject fields from the application component. Every request method uses
        // mNetManager, so it must be set before getMessageCount runs.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initTab() {
        // Fragment arguments 0, 2, 1 line up with the titles all, unread, read built in
        // notifyTitleAndData. Reordering either list makes a tab show a title that does not match
        // its content.
        tabFragments.add(MyMsgFragment.newInstance(this, 0));
        tabFragments.add(MyMsgFragment.newInstance(this, 2));
        tabFragments.add(MyMsgFragment.newInstance(this, 1));
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        // Runs after setAdapter because setViewPager reads the pager's adapter, and the three
        // titles must match its three pages.
        notifyTitleAndData();

        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));
        slidingtablayout.setDividerColor(CommonUtil.getColor(R.color.tab_underline_color));
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTabPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
                selectTabPosition = position;

            }
        });
        // selectTabPosition is still 0 here, so the all tab is shown until a reply with unread
        // messages moves it.
        slidingtablayout.setCurrentTab(selectTabPosition);

    }


    private void initView() {
        mTitle.setText(R.string.my_msg);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
    }

    public void getMessageCount() {
        JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance(this).getToken());
        object.addProperty("userId", Setting.getInstance(this).getUserId());
        mNetManager.getApiData("user/getStudentReadSum", object)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<MsgCountBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<MsgCountBean>>() {
                        });
                        // Flag 0 is the success case. Anything else shows the server's message and
                        // leaves the counts and titles unchanged.
                        if (result.getFlag() == 0) {
                            setMsgCount(result.getData());
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });

    }


    private void setMsgCount(MsgCountBean msgCountBean) {
        mAllDataSize = msgCountBean.getTotal();
        mUnReadDataSize = msgCountBean.getUnRead();
        mReadDataSize = msgCountBean.getRead();
        notifyTitleAndData();
        // Zero or negative unread hides the dot. For example, a first reply with total 5, unread 3
        // and read 2 gives titles with 5, 3 and 2, jumps once to tab 1 and posts a show-dot event
        // with 3. If later reads bring unread to 0, the refreshed reply posts the gone-dot event
        // instead.
        if (mUnReadDataSize <= 0) {
            EventBus.getDefault().post(new EventGoneDotEvent(0));
        } else {
            if (canSelect) {
                selectTabPosition = 1;
                slidingtablayout.setCurrentTab(selectTabPosition);
                canSelect = false;
            }

            EventBus.getDefault().post(new EventShowDotEvent(0, mUnReadDataSize));
        }
    }

    private void notifyTitleAndData() {
        // Each string resource is formatted with its count. The array order must match the
        // fragment order set in initTab.
        String[] title = new String[]{getString(R.string.all, mAllDataSize), getString(R.string.unread, mUnReadDataSize), getString(R.string.read, mReadDataSize)};
        // setViewPager is called again on every refresh so the new titles replace the old ones.
        slidingtablayout.setViewPager(mVpContent, title);
        slidingtablayout.notifyDataSetChanged();
    }

//删除消息
    public void deleteMsg(long id) {
        // Asks the server to delete message id. On success it calls getMessageCount, so the tab
        // counts and the dot reflect the removal. The method is public so other code holding this
        // activity can call it.
        JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance(this).getToken());
        object.addProperty("id", id);
        object.addProperty("userId", Setting.getInstance(this).getUserId());
        mNetManager.getApiData("user/delMessage", object, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult finalResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult>() {
                        });
                        if (finalResult.getFlag() == 0) {
                            getMessageCount();
                        } else {
                            noticeError(finalResult.getMsg());
                        }
                    }
                });
    }

    //消息已阅读
    public void readMsg(long id) {
        // Marks message id as read on the server, then refreshes the counts the same way deleteMsg
        // does. A failed flag only shows the error.
        JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance(this).getToken());
        object.addProperty("id", id);
        object.addProperty("userId", Setting.getInstance(this).getUserId());
        mNetManager.getApiData("user/readMessage", object, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult finalResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult>() {
                        });
                        if (finalResult.getFlag() == 0) {
                            getMessageCount();
                        } else {
                            noticeError(finalResult.getMsg());
                        }
                    }
                });


    }
}
