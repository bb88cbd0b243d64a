/*
 * Shows the partner-enterprise categories in two lists: top-level tags on the left, loaded once
 * from "qiye/getTags", and the selected tag's sub-entries on the right. When the tags arrive, the
 * first one is selected and its sub-entries are shown. Tapping a tag's child view marks only that
 * tag as selected and calls getSubTag. getSubTag stores the fetched sub-entries on the tag bean,
 * so selecting the tag again reuses them without a request. It also checks mCurrentTag so a late
 * response cannot replace the right list while another tag is selected. mNetManager is filled by
 * the component in createComponent.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.adapter.QiyeSubTagAdapter;
import com.dravadex.yunduoketang.view.adapter.QiyeTagAdapter;
import com.dravadex.yunduoketang.view.bean.QiyeTypeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Holds the two adapters, the tag list src and the selected tag, which the click handler and the
 * network callbacks share.
 */
public class QiyeAct extends BaseActivity {
    @BindView(R.id.toolbar_back)
    Button mBack;
    @Inject
    NetManager mNetManager;
    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(R.id.swipe_target1)
    public RecyclerView swipe_target1;
    @BindView(R.id.swipe_target2)
    public RecyclerView swipe_target2;
    QiyeTagAdapter qiyeTagAdapter;
    QiyeSubTagAdapter qiyeSubTagAdapter;
    /** The tag whose entries the right pane should show. */
    QiyeTypeBean mCurrentTag;
    @OnClick(R.id.toolbar_back)
    void back(){
        finish();
    }
    @OnClick(R.id.home_new_nav_search)
    void search(){
        QiyeSearchAct.startActivity(QiyeAct.this,"合作企业");
    }
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
    /**
     * Top-level tags exactly as the server returned them; it stays null until the tags request
     * succeeds, and the same list object is passed to the left adapter and walked on every click.
     */
    List<QiyeTypeBean>src;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiyelist);
        ButterKnife.bind(this);
        mTitle.setText("合作企业");

        //左上角图标处理
        Drawable icon = CommonUtil.getDrawable(R.mipmap.fanhui);
        // Tints the back arrow with the navigation title colour so it matches the title text.
        icon = DrawableUtils.tintDrawable(icon,
                ColorStateList.valueOf( CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws the drawable at its own bounds, so without this the icon
        // would have empty bounds and not show.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        mBack.setCompoundDrawables(icon, null, null, null);

        // 初始化reclycler view
        swipe_target1.setOverScrollMode(View.OVER_SCROLL_NEVER);
        swipe_target1.setLayoutManager(new LinearLayoutManager(this));

        // Both adapters start with no data and are filled only by the responses below.
        qiyeTagAdapter = new QiyeTagAdapter(this, null);
        swipe_target1.setAdapter(qiyeTagAdapter);

        swipe_target2.setOverScrollMode(View.OVER_SCROLL_NEVER);
        swipe_target2.setLayoutManager(new LinearLayoutManager(this));
        qiyeSubTagAdapter = new QiyeSubTagAdapter(this, null);
        swipe_target2.setAdapter(qiyeSubTagAdapter);


        qiyeTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QiyeTypeBean m=(QiyeTypeBean)adapter.getItem(position);
                // Compares by reference, so exactly the tapped bean is selected and loaded, and
                // every other tag is cleared.
                for(QiyeTypeBean b:src){
                    if(b==m){
                        b.setSelect(true);
                        getSubTag(b);
                    }else{
                        b.setSelect(false);
                    }
                }
                // Passes the same list again so the adapter redraws every row's selection state.
                qiyeTagAdapter.setNewData(src);
            }

        });
        Map<String, String> params = new HashMap<>();
        mNetManager.getMethodApiData("qiye/getTags", params)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<QiyeTypeBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<QiyeTypeBean>>() {
                                });
                        // A flag of 0 is the only case treated as success; any other value shows
                        // the server's message.
                        if (result.getFlag() == 0) {
                            src=result.getData();
                            // Guards against a null or empty tag list; otherwise the first tag is
                            // selected and loaded so the right list is not blank on entry.
                            if(src!=null&&src.size()>0){
                                src.get(0).setSelect(true);
                                getSubTag(src.get(0));
                            }
                            qiyeTagAdapter.setNewData(src);
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });

    }
    /**
     * Records m as the current tag and then either shows its cached sub-entries at once or
     * requests them by tag_id. For example, if the user taps A and then B before A's response
     * arrives, A's result is still stored in A's nextType but is not shown, because mCurrentTag is
     * then B.
     */
    void getSubTag(QiyeTypeBean m){
        mCurrentTag=m;
        // Any non-null nextType counts as cached, including an empty list, so an empty result is
        // never requested again.
        if(m.getNextType()!=null){
            qiyeSubTagAdapter.setNewData(m.getNextType());
        }else{
            Map<String, String> params = new HashMap<>();
            params.put("tagid",m.getTag_id()+"");
            mNetManager.getMethodApiData("qiye/getListByTag", params)
                    .subscribe(new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> response) {
                            YunduoApiListResult<QiyeTypeBean> result = JsonUtil.json2Bean(response.body(),
                                    new TypeToken<YunduoApiListResult<QiyeTypeBean>>() {
                                    });
                            if (result.getFlag() == 0) {
                                // Caches the result on the bean even when another tag is now
                                // current, so returning to m needs no request.
                                m.setNextType(result.getData());
                                if(m==mCurrentTag){
                                    qiyeSubTagAdapter.setNewData(m.getNextType());
                                }
                            } else {
                                // On failure nextType stays null, so the next time this tag is
                                // selected a new request is made.
                                noticeError(result.getMsg());
                            }
                        }
                    });
        }

    }

}
