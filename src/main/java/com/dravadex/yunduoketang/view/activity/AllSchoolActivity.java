/*
 * Shows the list of partner universities. onCreate sets the layout, binds views, styles the
 * toolbar and puts a single footer into an otherwise empty vertical list. The footer holds a
 * three-column grid fed from the static schools list and an image that opens a page in the in-app
 * browser. schools is read only once, in onCreate, so callers must assign it before starting the
 * activity.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.response.bean.HomeSchoolBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeModeSchoolTableAdapter;

import java.util.ArrayList;

/**
 * 合作高校列表界面
 */
public class AllSchoolActivity extends BaseActivity {


    @BindView(R.id.toolbar_left)
    Button mBack; // 返回键
    @BindView(R.id.title)
    TextView mTitle; // 标题

    @OnClick(R.id.toolbar_left) public void back(){finish();}

    @BindView(R.id.rv_table)
    RecyclerView baserc; // 主列表

    HomeBaseAdapter baseAdapter;

    /**
     * Shared by all instances and filled by other code before launch; if it is still null, the
     * grid adapter receives null.
     */
    public static ArrayList<HomeSchoolBean> schools = null;

    HomeModeSchoolTableAdapter footSchoolAdapter;


    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allschools);
        ButterKnife.bind(this);

        mTitle.setText("合作高校");

        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));

        // The back icon is tinted with the title colour so that the arrow and the title match.
        Drawable temp = CommonUtil.getDrawable(R.mipmap.fanhui);

        temp = DrawableUtils.tintDrawable(temp, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));


        // setCompoundDrawables draws the drawable within its own bounds, so they are first set to
        // its natural size; with empty bounds the icon would not be drawn.
        temp.setBounds(0, 0, temp.getMinimumWidth(), temp.getMinimumHeight());
        mBack.setCompoundDrawables(temp,null,null,null);
        baserc.setOverScrollMode(View.OVER_SCROLL_NEVER);
        baserc.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data items, so the footer added below is the list's only
        // content.
        baseAdapter = new HomeBaseAdapter(this,null);
        baserc.setAdapter(baseAdapter);

        View footerSchool = View.inflate(this, R.layout.item_allschools, null);
        RecyclerView header = (RecyclerView) footerSchool.findViewById(R.id.header);
        ImageView sddeee = (ImageView) footerSchool.findViewById(R.id.sddeee);
        sddeee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllSchoolActivity.this, YunduoBrowerActivity.class);
                intent.putExtra("web_load_url", "http://forms.example/survey?from=singlemessage");
                // Tells the browser screen to hide its own title bar.
                intent.putExtra("is_show_title", false);
                startActivity(intent);
            }
        });
        header.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Three columns per row, filled top to bottom, so seven schools fill rows of 3, 3 and 1.
        header.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        footSchoolAdapter = new HomeModeSchoolTableAdapter(this, schools, true);
        header.setAdapter(footSchoolAdapter);

        baseAdapter.addFooterView(footerSchool);

    }


}
