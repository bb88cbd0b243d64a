/*
 * Static helpers that set up the toolbar of a modify screen on a given Activity. init tints the
 * back icon, wires the back listener and builds the title from the modify string plus the intent's
 * "title" extra; initDone labels the right button and wires the done listener. Both look views up
 * by id, so call them after the Activity's layout is set.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;

/**
 * 修改页的标题栏:着色的返回键,标题为"修改"加 intent 的 title,右侧"完成"
 */
final class ModifyToolbar {
    private ModifyToolbar() {
    }

    static void init(Activity activity, View.OnClickListener onBack) {
        Button back = activity.findViewById(R.id.toolbar_left);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first or the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(onBack);
        ((TextView) activity.findViewById(R.id.title)).setText(activity.getString(R.string.modify) + activity.getIntent().getStringExtra("title"));
    }

    static void initDone(Activity activity, View.OnClickListener onDone) {
        Button done = activity.findViewById(R.id.toolbar_right);
        done.setText(R.string.done);
        done.setOnClickListener(onDone);
    }
}
