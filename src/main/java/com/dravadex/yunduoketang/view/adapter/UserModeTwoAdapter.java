/*
 * Binds user-menu rows into the item_user_mode2 layout: each UserHold supplies an icon resource
 * id, a title, and flags for a top gap and a bottom divider. Icon and spacing dimensions are read
 * once in the constructor. On each bind, the divider's left margin is computed from those
 * dimensions and the theme mode given at construction.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

public class UserModeTwoAdapter extends BaseQuickAdapter<UserHold, BaseViewHolder> {


    ThemeModeEnum themeModeEnum;

    /**
     * Pixel sizes read from dimension resources and cut to int, so each bind avoids a resource
     * lookup.
     */
    int set_item_icon_width_mode2, set_item_icon_width_mode3, set_item_icon_right_margin, set_space;

    public UserModeTwoAdapter(Context context, ThemeModeEnum themeModeEnum) {
        super(R.layout.item_user_mode2);
        this.themeModeEnum = themeModeEnum;
        set_item_icon_width_mode2 = (int) context.getResources().getDimension(R.dimen.set_item_icon_width_mode2);
        set_item_icon_width_mode3 = (int) context.getResources().getDimension(R.dimen.set_item_icon_width_mode3);
        set_item_icon_right_margin = (int) context.getResources().getDimension(R.dimen.set_item_icon_right_margin);
        set_space = (int) context.getResources().getDimension(R.dimen.set_space);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHold item) {
        ImageView imgIcon = helper.getView(R.id.img_icon);
        TextView tvTitle = helper.getView(R.id.tv_title);
        View viewTopSpace = helper.getView(R.id.view_top_space);
        View viewDriver = helper.getView(R.id.view_driver);

        LinearLayout.LayoutParams imgIconLayoutParams = (LinearLayout.LayoutParams) imgIcon.getLayoutParams();
        // MODE_THREE uses the mode3 icon width and every other mode keeps the mode2 width.
        int width = set_item_icon_width_mode2;
        switch (themeModeEnum) {
            case MODE_THREE:
                width = set_item_icon_width_mode3;
                break;
        }
        // The divider is shifted right past the spacing, the icon and its right margin, so it
        // starts beside the icon rather than at the row edge; for example, 16 + 12 + 24 gives a 52
        // px inset.
        int margin = set_space + set_item_icon_right_margin + width;

        LinearLayout.LayoutParams viewDriverLayoutParams = (LinearLayout.LayoutParams) viewDriver.getLayoutParams();
        viewDriverLayoutParams.setMargins(margin, 0, 0, 0);


        // The item's id is used directly as the drawable resource for the icon.
        imgIcon.setImageResource(item.getId());
        // A non-empty holeName takes priority over name for the title.
        if (CheckUtil.isNotEmpty(item.getHoleName())) {
            tvTitle.setText(item.getHoleName());
        } else {
            tvTitle.setText(item.getName());
        }
        viewTopSpace.setVisibility(item.isShowTopSpace() ? View.VISIBLE : View.GONE);
        viewDriver.setVisibility(item.isShowDivider() ? View.VISIBLE : View.GONE);


    }
}
