/*
 * Lists magazines from the home page data in a two-column grid, optionally keeping only those
 * whose update time starts with the year passed at creation. Tapping an item's child view applies
 * the member rule for the school. It then either shows the member dialog, or opens the file in
 * FileDisplayActivity and reports the click to the server. The year is read from the arguments
 * after the base initView has run.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.MainPageBean;
import com.dravadex.yunduoketang.net.response.bean.NewUserInfoBean;
import com.dravadex.yunduoketang.net.response.bean.ZazhiBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.FileDisplayActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.adapter.ZazhiListAdapter;
import com.dravadex.yunduoketang.view.dialog.CaseVipDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微刊列表（某一年份，空为全部）：取首页数据（company/indexNew）中的微刊，两列显示，点开阅读
 */
public class ZazhiFrag extends HomeSectionListFragment {
    /**
     * Year prefix to filter by; empty keeps every magazine.
     */
    private String mYear;

    public static ZazhiFrag newsInstance(String year) {
        ZazhiFrag fragment = new ZazhiFrag();
        Bundle args = new Bundle();
        args.putString("year", year);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Defaults to an empty string when the key is missing, which turns filtering off.
        mYear = getArguments().getString("year", "");
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void showSection(MainPageBean page) {
        List<ZazhiBean> all = page == null ? null : page.getZazhilist();
        List<ZazhiBean> data = new ArrayList<>();
        if (CheckUtil.isNotEmpty(all)) {
            // 按更新时间的年份筛选，年份为空时不筛选
            for (ZazhiBean bean : all) {
                // This is a plain string prefix match, so the year must be written the way update
                // times begin; when a year is set, items with a null update time are dropped.
                if (CheckUtil.isEmpty(mYear) || (bean.getUpdate_time() != null && bean.getUpdate_time().startsWith(mYear))) {
                    data.add(bean);
                }
            }
        }
        ZazhiListAdapter adapter = new ZazhiListAdapter(context, data);
        // Items open on child-view clicks, not on whole-item clicks.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                open((ZazhiBean) adapter.getItem(position));
            }
        });
        setAdapter(adapter, data.isEmpty());
    }

    /**
     * 与首页微刊版块相同的会员限制：学校 125710 需会员 26、购买 12 个月以上且未到期
     */
    private void open(ZazhiBean item) {
        // Items without a file path do nothing when tapped.
        if (CheckUtil.isEmpty(item.getFile_path())) {
            return;
        }
        // Every other school may always open items; for this school, access is granted only by the
        // member check below.
        boolean canBuy = Setting.getInstance(YunApplation.context).getSchoolId() != 125710;
        NewUserInfoBean user = MainActivity.userBean;
        // Each field is null-checked before it is unboxed, so any missing field leaves access
        // denied.
        if (!canBuy && user != null && user.getMemberId() != null && user.getMemberId() == 26
                && user.getMemberBuyLength() != null && user.getMemberBuyLength() >= 12 && user.getMemberEndTime() != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Today is cut to midnight by formatting and re-parsing, and access holds only
                // while the member end time is later than that; a parse failure leaves access
                // denied.
                canBuy = format.parse(format.format(new Date())).getTime() < user.getMemberEndTime().getTime();
            } catch (Exception e) {
            }
        }
        if (!canBuy) {
            new CaseVipDialog(context, R.mipmap.zazhivip).show();
            return;
        }
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra(FileDisplayActivity.KEY_TYPE, 1001);
        // The file URL is the yunduo.files system property, or a fixed base when the property is
        // unset, followed by the item's relative path.
        intent.putExtra(FileDisplayActivity.KEY_URL, System.getProperty("yunduo.files", "https://image.media.example/") + item.getFile_path());
        intent.putExtra(FileDisplayActivity.KEY_TITLE, item.getMagazine_title());
        startActivity(intent);
        Map<String, String> map = new HashMap<>();
        map.put("id", item.getId() + "");
        // Reports the click count; the response is ignored, and the file has already been opened.
        new NetManager(context).getMethodApiData("zhiku/addZazhiClick", map).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
            }
        });
    }
}
