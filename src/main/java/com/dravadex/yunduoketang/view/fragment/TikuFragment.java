/*
 * Loads the user's question banks from the server and shows the first bank's subjects as a
 * pull-to-refresh list grouped by category. initView binds the views, takes the DAO session and
 * network manager from the MainActivity host, starts SubjectService and calls autoRefresh. The
 * refresh listener then runs initData and getTikuList. A successful response goes to fillData,
 * which splits each subject name into category and subject, saves the subjects through SqlUtil,
 * sorts the groups and hands them to SubjectAdapter. If there is nothing to show, the empty image
 * is shown instead. The static tiku and cateList keep the last loaded bank and groups beyond any
 * one fragment instance.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.service.SubjectService;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.adapter.SubjectAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TikuFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    String titleContent = "";
    Activity activity;
    /**
     * Static, so every instance shares it. fillData replaces it with the sorted groups, or with an
     * empty list when nothing could be shown.
     */
    public static List<Map<String, Object>> cateList = new ArrayList<>();
    private SubjectAdapter mSubjectAdapter;
    /**
     * The first bank of the last successful response, or null when that response held no banks. It
     * is set even when that bank has no subjects.
     */
    public static TikuBean tiku;
    DaoSession mDaoSession;
    NetManager mNetManager;


    /**
     * These values go into plain fields, not arguments. initView reads activity, mDaoSession and
     * mNetManager again from the host, so only titleContent depends on this path.
     */
    public static TikuFragment newInstance(Activity activity, DaoSession mDaoSession, NetManager mNetManager, String s) {
        TikuFragment fragment = new TikuFragment();
        fragment.titleContent = s;
        fragment.activity = activity;
        fragment.mNetManager = mNetManager;
        fragment.mDaoSession = mDaoSession;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_subject);
        ButterKnife.bind(this, mContentView);
        mTitle.setText(R.string.tiku);
        // Taken from the host again, as a fragment the system recreates skips newInstance.
        activity = getActivity();
        // The host must be a MainActivity, or this cast throws ClassCastException.
        mDaoSession = ((MainActivity) activity).getMDaoSession();
        mNetManager = ((MainActivity) activity).getMNetManager();

        // Every time the view is built, this starts SubjectService with key_type
        // "sync_Wrong_collect".
        Intent intent = new Intent(activity, SubjectService.class);
        intent.putExtra("key_type", "sync_Wrong_collect");
        activity.startService(intent);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The adapter starts with no data. setData fills it once the groups are built.
        mSubjectAdapter = new SubjectAdapter(activity, null);
        recyclerview.setAdapter(mSubjectAdapter);
        // This fires the refresh listener, so the first load runs through initData just like a
        // manual pull.
        swipeToLoadLayout.autoRefresh();
    }

    public void setData(List<Map<String, Object>> cateList) {
        mSubjectAdapter.setNewData(cateList);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Called from the request's completion callback to stop the refresh spinner. The check skips
     * it when the layout field is empty.
     */
    public void refreshComplete() {
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onUserVisible() {

    }

    public void initData() {
        getTikuList();
    }

    /**
     * flag becomes true only when the first bank has a non-empty subject list. A subject joins a
     * group only if its trimmed name splits on "//" into exactly two non-empty parts. For example,
     * "A//B" goes into group A and is renamed B. "A//B//C" gives three parts and "//B" or "A//"
     * fail the length checks, so those stay ungrouped.
     */
    private void fillData(List<TikuBean> dataTikuBean) {
        boolean flag = false;
        if (CheckUtil.isNotEmpty(dataTikuBean)) {
            tiku = dataTikuBean.get(0);
            mSubjectAdapter.setTiku(tiku);
            ArrayList<Subject> subject = tiku.getSubject();

            if (CheckUtil.isNotEmpty(subject)) {
                flag = true;
                // Group subjects named "category//subject" by their category
                Map<String, Map<String, Object>> map = new HashMap<>();
                for (Subject subject1 : subject) {
                    // Every subject, grouped or not, gets the bank id before the insert below.
                    subject1.setTikuId(tiku.getTikuId());
                    String trim = subject1.getSubjectName().trim();
                    if (CheckUtil.isNotEmpty(trim)) {
                        String[] strings = trim.split("//");
                        if (strings.length == 2 && strings[0].length() > 0 && strings[1].length() > 0) {
                            // The subject is renamed in place, so the saved row and the adapter
                            // both see the short name.
                            subject1.setSubjectName(strings[1]);
                            Map<String, Object> stringObjectMap = map.get(strings[0]);
                            if (stringObjectMap == null) {
                                stringObjectMap = new HashMap<>();
                                map.put(strings[0], stringObjectMap);
                            }
                            // The comparator reads this "name" key. Writing it again for later
                            // members of the same group is harmless.
                            stringObjectMap.put("name", strings[0]);
                            List<Subject> subjectList = (List<Subject>) stringObjectMap.get("list");
                            if (subjectList == null) {
                                subjectList = new ArrayList<Subject>();
                                stringObjectMap.put("list", subjectList);
                            }
                            subjectList.add(subject1);
                        }
                    }
                }
                // Saves the whole subject list, including names that did not match the pattern.
                SqlUtil.insertSubjectData(mDaoSession, tiku.getTikuId(), subject);
                recyclerview.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                List<Map<String, Object>> cateList = new ArrayList<>();
                for (String name : map.keySet()) {
                    cateList.add(map.get(name));
                }
                // Fixed categories come first, the rest by name
                Collections.sort(cateList, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        String name1 = (String) o1.get("name");
                        String name2 = (String) o2.get("name");
                        if (!name1.equals(name2)) {
                            if (name1.contains("数字营销岗位必备技能课程") != name2.contains("数字营销岗位必备技能课程")) {
                                return name1.contains("数字营销岗位必备技能课程") ? -1 : 1;
                            } else if (name1.contains("数字营销综合基础课程题库") != name2.contains("数字营销综合基础课程题库")) {
                                return name1.contains("数字营销综合基础课程题库") ? -1 : 1;
                            } else if (name1.contains("数字营销通用技术课程题库") != name2.contains("数字营销通用技术课程题库")) {
                                return name1.contains("数字营销通用技术课程题库") ? -1 : 1;
                            }
                        }
                        return name1.compareTo(name2);
                    }
                });
                // Updates the shared static list that the empty branch below also resets.
                TikuFragment.this.cateList = cateList;
                TikuFragment.this.setData(cateList);

            }
        } else {
            tiku = null;
        }
        // The empty image appears when no bank came back or the first bank has no subjects. If
        // subjects exist but none match the pattern, flag stays true and the list shows with no
        // groups.
        if (!flag) {
            cateList = new ArrayList<>();
            recyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 题库列表接口
     */
    private void getTikuList() {
        // The request body is the base fields from BasicBean plus the token, the user id and
        // exed=false.
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(getContext());
        jsonObject.addProperty("token", Setting.getInstance(context).getToken());
        jsonObject.addProperty("userId", Setting.getInstance(context).getUserId());
        jsonObject.addProperty("exed", false);
        // The fixed school id is sent only when the stored school id differs from it and the
        // school type is 1.
        if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710L
                && Setting.getInstance(YunApplation.context).getSchoolType() == 1L) {
            jsonObject.addProperty("schoolId", 125710);
        }
        mNetManager.getApiData("tiku/queryTikuList", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                YunduoApiListResult<TikuBean> yunduoApiListResult = (YunduoApiListResult<TikuBean>) JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiListResult<TikuBean>>() {
                });
                // A flag of 0 counts as success. fillData runs only while recyclerview is still
                // set, because unbind clears it to null.
                if (yunduoApiListResult.getFlag() == 0 && CheckUtil.isNotEmpty(recyclerview)) {
                    fillData(yunduoApiListResult.getData());
                }
            }


            @Override
            protected void onHandleComplete() {
                // Stops the spinner before the base completion handling runs.
                refreshComplete();
                super.onHandleComplete();
            }
        });

    }
}
