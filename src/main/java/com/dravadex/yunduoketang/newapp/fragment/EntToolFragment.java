/*
 * Shows a list of tools filtered by one tag. On start it fetches the tag list, makes the first tag
 * the current filter, marks it selected and loads that tag's tools. The tags appear as buttons in
 * a filter panel that slides in. Tapping a tag button only moves the selection flag held on the
 * shared typeData beans and redraws the buttons. The confirm button then copies the selected tag's
 * id into mId and reloads. The progress dialog shown before each load is closed when the tool
 * request completes, or straight away when no tags come back.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.newapp.act.EntZhikuAct;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.ToolSearchActivity;
import com.dravadex.yunduoketang.view.adapter.ToolAdapter;
import com.dravadex.yunduoketang.view.bean.ToolTypeBean;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工具
 */
public class EntToolFragment extends BaseFragment {
    /**
     * Created in initView, and every request here goes through it, so no load may run before
     * initView.
     */
    NetManager mNetManager;

    /**
     * Each successful refresh replaces this with a new adapter instead of updating it in place.
     */
    private ToolAdapter mAdapter;

    @BindView(R.id.shaixuanicon)
    ImageView shaixuanicon;
    @BindView(R.id.shaixuanname)
    TextView shaixuanname;

    /**
     * The filter panel holding the tag buttons in tag1 and the confirm button. It is hidden on
     * confirm, on a tap on its left area, and when the fragment stops being visible.
     */
    @BindView(R.id.tooltag_layout)
    View tooltag_layout;
    @BindView(R.id.tag1)
    FlexboxLayout tag1;

    /**
     * Takes the first tag whose flag is 1 as the filter, so after a tap on tag id 7, mId becomes
     * 7. If no tag is flagged, mId keeps its old value. The confirm button sits in the panel,
     * which shaixuan only opens once typeData holds tags.
     */
    @OnClick(R.id.confirm)
    void onconfirm() {
        for (ToolTypeBean t : typeData) {
            if (t.getSelectFlag() == 1) {
                mId = t.getTag_id();
                break;
            }
        }
        tooltag_layout.setVisibility(View.GONE);
        getIProgressDialog().show();
        refresh();
    }

    /**
     * Tags from the tool/getTags call. Their beans carry the selection flag that the confirm
     * handler reads and the tag buttons rewrite.
     */
    List<ToolTypeBean> typeData;

    @OnClick(R.id.shaixuan)
    void shaixuan() {

        // With no tags loaded there is nothing to filter by, so the panel stays closed.
        if (typeData == null || typeData.size() == 0) {
            return;
        }

        tooltag_layout.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.tooltag_layout_left)
    void hideshaixuan() {
        tooltag_layout.setVisibility(View.GONE);
    }

    //----------tag-----start
    @BindView(R.id.tag_list)
    ListView tag_list;
    /**
     * Id of the tag whose tools are shown, sent as the tagid parameter. It is 0 until the first
     * tag arrives.
     */
    private int mId = 0;

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @OnClick(R.id.home_new_nav_search)
    void search() {
        ToolSearchActivity.startActivity(context, "发现工具");
    }

    /**
     * Loads the tools of tag mId. A non-zero flag in the reply shows its message and leaves the
     * current list untouched. Otherwise the list is shown, or the empty hint if it has no items.
     * The progress dialog opened by the caller is closed in onHandleComplete.
     */
    void refresh() {

        Map<String, String> params = new HashMap<>();
        // The id is sent as text, so mId 7 becomes "7".
        params.put("tagid", "" + mId);
        mNetManager.getMethodApiData("tool/getListByTag", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> r) {
                String data = r.body();

                YunduoApiListResult<ToolTypeBean> result = JsonUtil.json2Bean(data, new TypeToken<YunduoApiListResult<ToolTypeBean>>() {
                });
                if (result.getFlag() != 0) {
                    noticeError(result.getMsg());
                    return;
                }
                List<ToolTypeBean> list = result.getData();

                mAdapter = new ToolAdapter(getActivity(), list);
                tag_list.setAdapter(mAdapter);
                if (CheckUtil.isNotEmpty(list)) {
                    emptyView.setVisibility(View.GONE);
                    tag_list.setVisibility(View.VISIBLE);
                } else {
                    showEmptyHintView();
                    tag_list.setVisibility(View.GONE);
                }
            }


            @Override
            protected void onHandleComplete() {
                super.onHandleComplete();
                getIProgressDialog().dismiss();
            }
        });
    }

    /**
     * Used both for a tag with no tools and for the case where no tags came back.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("此类别下无工具."));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }
    // ----------tag end

    @Override
    protected void setListener() {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Views must be bound before the request below, because its callbacks use shaixuanname,
        // tag1 and tag_list.
        setContentView(R.layout.new_layout_frag_zhiku2);
        ButterKnife.bind(this, mContentView);
        mNetManager = new NetManager(context);

        getIProgressDialog().show();
        final HashMap<String, String> map = new HashMap<>();
        mNetManager.getMethodApiData("tool/getTags", map).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> r) {
                String data = r.body();

                YunduoApiListResult<ToolTypeBean> result = JsonUtil.json2Bean(data, new TypeToken<YunduoApiListResult<ToolTypeBean>>() {
                });
                if (result.getFlag() != 0) {
                    noticeError(result.getMsg());
                    return;
                }
                typeData = result.getData();

            }

            // Runs after the request finishes, so it also sees typeData still null when the reply
            // carried an error flag, and that case falls into the empty branch. With tags, the
            // first one becomes the default filter and refresh later closes the dialog. Without
            // tags, the dialog is closed here.
            @Override
            public void onComplete() {
                super.onComplete();
                if (typeData != null && typeData.size() > 0) {
                    mId = typeData.get(0).getTag_id();
                    typeData.get(0).setSelectFlag(1);
                    refresh();
                    // Colors the filter label and icon in the theme color to show that a filter is
                    // in force.
                    shaixuanname.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                    shaixuanicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.newshaixuan),
                            ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));

                    for (ToolTypeBean t : typeData) {
                        tag1.addView(createTagBtn(t));
                    }
                } else {
                    getIProgressDialog().dismiss();
                    showEmptyHintView();
                    tag_list.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Builds one tag button styled by the bean's selection flag: blue text and a 1px blue outline
     * when selected, gray otherwise. Each button is 26dp high with 13dp top and right margins, so
     * the buttons wrap into spaced rows in the flexbox.
     */
    LinearLayout createTagBtn(ToolTypeBean tagType) {
        LinearLayout tagLayout;
        tagLayout = (LinearLayout) View.inflate(getActivity(), R.layout.tag_btn_select, null);
        TextView tagView = tagLayout.findViewById(R.id.title);


        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DensityUtil.dip2px(context, 13), DensityUtil.dip2px(context, 13), 0);
        layoutParams.height = DensityUtil.dip2px(context, 26);

        tagLayout.setLayoutParams(layoutParams);

        // mutate() gives this button its own copy of the background, so the stroke color set below
        // does not recolor other buttons inflated from the same layout. The cast requires the
        // layout's background to be a GradientDrawable.
        GradientDrawable myGrad = (GradientDrawable) tagLayout.getBackground().mutate();

        tagView.setText(tagType.getTag_name());

        if (tagType.getSelectFlag() == 1) {
            tagView.setTextColor(CommonUtil.getColor(R.color.blue));
            myGrad.setStroke(1, CommonUtil.getColor(R.color.blue));
        } else {
            tagView.setTextColor(CommonUtil.getColor(R.color.gray_one));
            myGrad.setStroke(1, CommonUtil.getColor(R.color.gray_one));
        }

        tagLayout.setBackground(myGrad);

        tagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tag that is already selected changes nothing.
                if (tagType.getSelectFlag() == 1) {
                    return;
                }
                // Every button is rebuilt because a button's colors are fixed when it is created.
                // Each tag with the tapped tag's id gets flag 1 and every other tag gets 0. mId
                // stays as it is until confirm.
                tag1.removeAllViews();
                for (ToolTypeBean t : typeData) {
                    if (t.getTag_id() == tagType.getTag_id()) {
                        t.setSelectFlag(1);
                    } else {
                        t.setSelectFlag(0);
                    }
                    tag1.addView(createTagBtn(t));
                }
            }
        });
        return tagLayout;
    }

    /**
     * Assumes the host activity is an EntZhikuAct; under any other host the cast fails.
     */
    public void changePage() {
        ((EntZhikuAct) getActivity()).sortHide();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

    /**
     * Closes the filter panel when the fragment leaves view, so it is not still open when the
     * fragment comes back.
     */
    @Override
    public void onUserInvisible() {
        tooltag_layout.setVisibility(View.GONE);
    }

}
