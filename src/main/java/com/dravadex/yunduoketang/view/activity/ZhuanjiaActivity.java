/*
 * Shows a list of specialists. The list comes from the static datasource when a caller has set it,
 * or otherwise from a system/queryTeacher request filtered by the childid extra. onCreate binds
 * the views, tints the back arrow, builds the adapter over datasource, and wires item-child clicks
 * to ZhuanDetailActivity. The chosen SpecialistModel goes to that screen through its static m
 * field, together with a speid extra. mNetManager comes from the application component in
 * createComponent and is used only when datasource is null.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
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
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.SpecialistModel;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.adapter.HotRankCellZhuanAdapter;

import java.util.List;

import javax.inject.Inject;

//专家列表页面
public class ZhuanjiaActivity extends BaseActivity {

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @Inject
    NetManager mNetManager;

    HotRankCellZhuanAdapter mListAdapter;

    /**
     * Bound to the toolbar back button; finishing the activity returns to whatever screen started
     * it.
     */
    @OnClick(R.id.toolbar_left)
    public void back()
    {
        finish();
    }

    /**
     * Runs the base setup first, then injects fields such as mNetManager from the application-wide
     * component.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
    /**
     * Tag id read from the intent; the default 0, used when the extra is absent, means no tag
     * filter is sent.
     */
    int childid=0;
    /**
     * Static so a caller can assign the list before starting this screen. Non-null skips the
     * request; null makes onCreate fetch. This class never clears it, so a list left from an
     * earlier launch is shown again.
     */
    public static List<SpecialistModel> datasource;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanjia);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mTitle.setText(intent.getStringExtra("title"));
        childid=intent.getIntExtra("childid",0);

        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        // Tints the back arrow with the title colour. setBounds is needed because
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws a drawable with
        // empty bounds as nothing.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);

        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // datasource may be null here, giving an empty list that the request below fills through
        // setNewData.
        mListAdapter = new HotRankCellZhuanAdapter(this,datasource);
        recyclerview.setAdapter(mListAdapter);

        // Only item-child clicks open details, not whole-row clicks; which child views count is
        // set inside the adapter.
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SpecialistModel object = (SpecialistModel) adapter.getItem(position);
                ZhuanDetailActivity.m =object;
                Intent intent = new Intent(ZhuanjiaActivity.this, ZhuanDetailActivity.class);
                intent.putExtra("speid",object.getSpec_id());
                startActivity(intent);
            }
        });


        // The network fetch happens only when no list was handed in through datasource.
        if(datasource==null) {
            JsonObject obj = BasicBean.newInstanceIncludeMore(YunApplation.context);
            // Example: childid 5 sends tags "5"; 0 or a negative id sends an empty tags string.
            if (childid > 0) {
                obj.addProperty("tags", childid + "");
            } else
                obj.addProperty("tags", "");
            // name is sent empty because this screen has no keyword box.
            obj.addProperty("name", "");
            mNetManager.getApiDataFirstNet("system/queryTeacher", obj, this).subscribe(
                    new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> result) {
                            YunduoApiListResult<SpecialistModel> temp =
                                    (YunduoApiListResult<SpecialistModel>) JsonUtil.json2Bean(result.body(), new TypeToken<YunduoApiListResult<SpecialistModel>>() {
                                    });
                            // Flag 0 is taken as success; any other flag leaves the list unchanged
                            // and shows no message.
                            if (temp.getFlag() == 0) {
                                List<SpecialistModel> datas = temp.getData();
                                mListAdapter.setNewData(datas);
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    }
            );
        }
    }
}
