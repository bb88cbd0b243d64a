/*
 * Shows a menu list: a header row followed by up to three entries chosen by the user's privileges,
 * each opening its own list screen when tapped. getData scans MainActivity.privilege for three
 * privilege names and builds one map per granted entry, holding a label and an icon resource id.
 * The click handler reads that same icon id to pick which activity to start, so the icon doubles
 * as the entry's key. Refresh and load-more are both turned off, and the list is built once in
 * onCreate, so it changes only when the activity is created again.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.newapp.adapter.EntDataCenterApt;
import com.dravadex.yunduoketang.newapp.model.CommonHeadSection;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntDataCenterAct extends BaseActivity {
    @BindView(R.id.toolbar_left)
    ImageView mBack;
    @BindView(R.id.rv_table)
    RecyclerView mTable;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_activity_rv);
        ButterKnife.bind(this);
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));
        mTitle.setText("数据中心");
        swipeToLoadLayout.setEnableLoadMore(false);
        swipeToLoadLayout.setEnableRefresh(false);
        EntDataCenterApt adapter = new EntDataCenterApt(this, getData());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonHeadSection data = (CommonHeadSection) adapter.getItem(position);
                // The header row built with the boolean constructor carries no map, so tapping it
                // does nothing.
                if(data.t==null){
                    return;
                }
                Intent intent;
                // The icon id is the only thing that tells entries apart. datacenter3 and any
                // other id fall to the default and open EntLearnListAct, so a new entry needs its
                // own case here as well as in getData.
                switch ((int) data.t.get("icon")) {
                    case R.mipmap.datacenter1:
                        intent=new Intent(mCtx, EntExamListAct.class);
                        break;
                    case R.mipmap.datacenter2:
                        intent=new Intent(mCtx, EntFileListAct.class);
                        break;
                    default:
                        intent=new Intent(mCtx, EntLearnListAct.class);
                        break;

                }
                mCtx.startActivity(intent);

            }
        });
        mTable.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTable.setLayoutManager(new LinearLayoutManager(getContext()));
        mTable.setAdapter(adapter);
    }

    List<CommonHeadSection> getData() {
        List<CommonHeadSection> list = new ArrayList<>();
        list.add(new CommonHeadSection(true, "数据中心"));
        Map<String, Object> potMap;
        int showExam=0;
        int showFile=0;
        int showLearn=0;
        // Each privilege map must contain privilege_name, because toString on a missing value
        // throws; repeated names only set the same flag again.
        for (Map map : MainActivity.privilege) {
            if(map.get("privilege_name").toString().equals("app_manage_exam_report")){
                showExam=1;
            }else if(map.get("privilege_name").toString().equals("app_manage_student_record")){
                showFile=1;
            }else if(map.get("privilege_name").toString().equals("app_manage_study_report")){
                showLearn=1;
            }
        }
        // Entries are added in a fixed order, exam then file then learn, whatever order the
        // privileges came in. For example, privileges app_manage_study_report and
        // app_manage_exam_report give the header, 考试报表 and then 学习报表.
        if(showExam!=0) {
            potMap = new HashMap<>();
            potMap.put("name", "考试报表");
            potMap.put("icon", R.mipmap.datacenter1);
            list.add(new CommonHeadSection(potMap));
        }
        if(showFile!=0) {
            potMap = new HashMap<>();
            potMap.put("name", "学员档案");
            potMap.put("icon", R.mipmap.datacenter2);
            list.add(new CommonHeadSection(potMap));
        }
        if(showLearn!=0) {
            potMap = new HashMap<>();
            potMap.put("name", "学习报表");
            potMap.put("icon", R.mipmap.datacenter3);
            CommonHeadSection h=new CommonHeadSection(potMap);
            // isLast is set only on the learn entry, which is always last when present.
            h.isLast=true;
            list.add(h);
        }
        return list;
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
