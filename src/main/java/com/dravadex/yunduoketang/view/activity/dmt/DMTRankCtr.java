/*
 * Screen that shows either the news list or the Q&A list, built from data already held in
 * DMTHomeController.data and chosen by the "type" intent extra. Type 2, which is also the default
 * when the extra is absent, shows the news adapter under the title "认证动态"; any other value shows
 * the Q&A adapter under "常见问题". If the shared data is null, the list is left without an adapter.
 * Either adapter gets 15 dp of bottom space on its last row.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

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

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import java.util.List;

public class DMTRankCtr extends BaseActivity {


    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @OnClick(R.id.toolbar_left)
    public void back(){finish();}


    @BindView(R.id.rv_table)
    RecyclerView baserc;

    private int type; // 2 认证动态，其他为常见问题


    /**
     * Adds dependency injection through the application's component after the base setup runs.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        // Binding must come after setContentView so the bound views exist, because mTitle and
        // mBack are used right after this call.
        ButterKnife.bind(this);
        // 替换title
        type = getIntent().getIntExtra("type",2);
        if(type ==2){
            mTitle.setText("认证动态");
        }else{
            mTitle.setText("常见问题");
        }
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable d = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws nothing for a drawable without bounds, so its bounds are
        // first set to its minimum width and height.
        d.setBounds(0, 0, d.getMinimumWidth(),d.getMinimumHeight());
        mBack.setCompoundDrawables(d, null, null, null);
        baserc.setOverScrollMode(View.OVER_SCROLL_NEVER);
        baserc.setLayoutManager(new LinearLayoutManager(this));
        if (DMTHomeController.data != null) {
            if(type ==2){
                // The raw List cast is unchecked. If the map value holds something other than a
                // list of maps, the failure shows up only later, when the adapter reads items.
                DMTNewsApt dmtNewsApt = new DMTNewsApt(getContext(), (List)(DMTHomeController.data.get("news")),15);
                baserc.setAdapter(dmtNewsApt);
            }else{
                DMTQAApt dmtqaApt = new DMTQAApt(getContext(), (List)(DMTHomeController.data.get("question")),15);
                baserc.setAdapter(dmtqaApt);
             }
        }
    }
}
