/*
 * Filter panel that fetches the child tags of the tag id given at construction. It shows each
 * returned group as a title followed by a flow of checkable tags. On confirm it passes the checked
 * ids and a request-parameter object to the listener. mTagViews and mTagIds are parallel lists
 * filled in the same order by showTags, and setChildId, reset and confirm all walk them together
 * by index. The id to preselect is kept in mChildId, so tags that arrive later are still checked
 * against it.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.TagListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签筛选面板：按 tagid 取下级标签分组显示，可多选；“确定”把选中的标签 id 用逗号连接后回传
 */
public class TagFragment extends BaseFragment {

    /**
     * tags is the comma-joined list of checked ids, empty when none are checked; params carries a
     * tags entry only when at least one tag is checked.
     */
    public interface OnParamsListener {
        void onConfirm(String tags, JsonObject params);
    }

    private int mTagId;
    /**
     * Id of the tag to preselect; reset sets it back to 0.
     */
    private int mChildId;
    private OnParamsListener mOnParamsListener;
    private LinearLayout mContainer;
    /**
     * Parallel to mTagIds: entry i is the view of the tag whose id is mTagIds entry i.
     */
    private final List<TagView> mTagViews = new ArrayList<>();
    private final List<Integer> mTagIds = new ArrayList<>();

    public TagFragment() {
    }

    /**
     * The id goes into the arguments rather than a field, so it survives when the system
     * re-creates the fragment through the no-arg constructor.
     */
    public TagFragment(int tagId) {
        Bundle args = new Bundle();
        args.putInt("tagId", tagId);
        setArguments(args);
    }

    public void setOnParamsListener(OnParamsListener listener) {
        mOnParamsListener = listener;
    }

    /**
     * 预选 id 为 childId 的标签（标签未取回时，取回后再选）
     */
    public void setChildId(int childId) {
        mChildId = childId;
        // Checks only the tag whose id equals childId and unchecks all others; before any tags are
        // fetched the loop does nothing and showTags applies mChildId later.
        for (int i = 0; i < mTagViews.size(); i++) {
            mTagViews.get(i).setChecked(mTagIds.get(i) == childId);
        }
    }

    public void reset() {
        // Clearing mChildId as well keeps the old preselection from being reapplied when tags are
        // reloaded.
        mChildId = 0;
        for (TagView tagView : mTagViews) {
            tagView.setChecked(false);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mTagId is 0 when the arguments carry no tagId key.
        mTagId = getArguments().getInt("tagId");
        setContentView(R.layout.fragment_tag);
        mContainer = mContentView.findViewById(R.id.tag_container);
        mContentView.findViewById(R.id.reset).setOnClickListener(v -> reset());
        mContentView.findViewById(R.id.sure).setOnClickListener(v -> confirm());
        // The request is asynchronous, so the panel stays empty until showTags runs.
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("tagid", "" + mTagId);
        new NetManager(context).getMethodApiData("tag/getNextTagsById", map).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<TagListBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<TagListBean>>() {
                });
                // Only flag 0 with non-null data redraws; any other result leaves the current tags
                // in place.
                if (result.getFlag() == 0 && result.getData() != null) {
                    showTags(result.getData());
                }
            }
        });
    }

    private void showTags(List<TagListBean> groups) {
        // The parallel lists are cleared together with the views so their indexes stay aligned
        // after a reload.
        mContainer.removeAllViews();
        mTagViews.clear();
        mTagIds.clear();
        // 10 dp converted to pixels, used for horizontal tag padding, with half of it used
        // vertically.
        int padding = DensityUtil.dip2px(context, 10);
        for (TagListBean group : groups) {
            TextView title = new TextView(context);
            title.setText(group.getTag_name());
            mContainer.addView(title);
            // 没有下级的分组本身就是一个可选标签
            List<TagListBean> tags = group.getNext() != null ? group.getNext() : Collections.singletonList(group);
            TagFlowLayout flowLayout = new TagFlowLayout(context);
            flowLayout.setAdapter(new TagAdapter<TagListBean>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, TagListBean bean) {
                    TextView tv = new TextView(context);
                    tv.setText(bean.getTag_name());
                    tv.setPadding(padding, padding / 2, padding, padding / 2);
                    tv.setBackground(CommonUtil.newSelector(R.drawable.radio_back_normal, R.drawable.radio_back_select));
                    tv.setTextColor(CommonUtil.createColorStateList(CommonUtil.getColor(R.color.gray_four), CommonUtil.getColor(R.color.blue)));
                    return tv;
                }
            });
            // Relies on the flow layout creating one child per tag when the adapter is set, so
            // child i is tag i.
            for (int i = 0; i < tags.size(); i++) {
                TagView tagView = (TagView) flowLayout.getChildAt(i);
                // For example, with mChildId 7 only the tag whose id is 7 starts checked.
                tagView.setChecked(tags.get(i).getTag_id() == mChildId);
                mTagViews.add(tagView);
                mTagIds.add(tags.get(i).getTag_id());
            }
            mContainer.addView(flowLayout);
        }
    }

    private void confirm() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < mTagViews.size(); i++) {
            if (mTagViews.get(i).isChecked()) {
                // A comma goes before every id except the first, so checked ids 3 and 9 give
                // "3,9".
                ids.append(ids.length() > 0 ? "," : "").append(mTagIds.get(i));
            }
        }
        // Params start from BasicBean's base object, then gain the token and school id from
        // Setting.
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        // No tags key is added when nothing is checked, yet the listener still receives the empty
        // string.
        if (ids.length() > 0) {
            params.addProperty("tags", ids.toString());
        }
        if (mOnParamsListener != null) {
            mOnParamsListener.onConfirm(ids.toString(), params);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
