/*
 * Binds each employee-record row from a loosely typed map. `handleItem` first fills every key the
 * row reads with a default and writes it back into that map. `convert` then styles the row as
 * viewable or greyed out according to "lookFlag". For a viewable row with an id, a click opens
 * `EntFileDetailAct` with the id and name.
 */
package com.dravadex.yunduoketang.newapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.newapp.act.EntFileDetailAct;
import com.dravadex.yunduoketang.newapp.util.GrayscaleTransformation;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 档案列表适配器
 */
public class EntFileListApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Context used both for Glide loads and for starting the detail activity on click.
     */
    Context context;

    public EntFileListApt(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_filelist, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Map<String, Object> tmp) {

        // Must run before the lookups below, because they call toString on "department",
        // "joinTime", "name", "lookFlag" and "head_pic". A missing key would throw
        // NullPointerException. The defaults are stored in the same map, so later binds of that
        // item find the keys already present and skip the work.
        handleItem(tmp);

        final View itemRoot = helper.getView(R.id.item_root);
        final TextView itemTime = (TextView) helper.getView(R.id.item_time);//入职日期
        final TextView itemName = (TextView) helper.getView(R.id.item_name);//名字
        final ImageView itemIcon = (ImageView) helper.getView(R.id.item_head);//图像
        final TextView itemBumen = (TextView) helper.getView(R.id.item_department);//部门
        final View itemLine = helper.getView(R.id.item_line);//分割线
        final ImageView itemRight = (ImageView) helper.getView(R.id.item_arrow);//箭头

        itemBumen.setText(tmp.get("department").toString());
        itemTime.setText("入职日期：" + tmp.get("joinTime").toString());
        itemName.setText(tmp.get("name").toString());

        // Only the exact string "1" counts as viewable. "0" or any other value falls into the
        // greyed-out branch.
        if (tmp.get("lookFlag").toString().equals("1")){//已有权限，行可点击
            itemTime.setTextColor(CommonUtil.getColor(R.color.new_color_graycontent));
            itemName.setTextColor(CommonUtil.getColor(R.color.new_color_sectiontitle));
            itemBumen.setTextColor(CommonUtil.getColor(R.color.new_color_graycontent));
            itemLine.setBackgroundColor(CommonUtil.getColor(R.color.new_color_grayline));
            itemRight.setImageResource(R.mipmap.arrow_left);
            // Skipping the memory cache and using `DiskCacheStrategy.NONE` means the head picture
            // is fetched again on every bind.
            Glide.with(context).load(CommonUtil.getImageUrl(tmp.get("head_pic").toString()))
                    .error(R.mipmap.img_default).placeholder(R.mipmap.img_default)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(itemIcon);
        }else {//无权限，行不可点击
            itemTime.setTextColor(CommonUtil.getColor(R.color.new_color_disablegraycontent));
            itemName.setTextColor(CommonUtil.getColor(R.color.new_color_disablegraycontent));
            itemBumen.setTextColor(CommonUtil.getColor(R.color.new_color_disablegraycontent));
            itemLine.setBackgroundColor(CommonUtil.getColor(R.color.new_color_disablegraycontent));
            // Tints the same arrow resource with the disabled grey instead of using a separate
            // greyed image.
            Drawable tintDrawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.arrow_left), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_disablegraycontent)));
            itemRight.setImageDrawable(tintDrawable);
            Glide.with(context).load(CommonUtil.getImageUrl(tmp.get("head_pic").toString()))
                    .error(R.mipmap.img_default).placeholder(R.mipmap.img_default)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.bitmapTransform(new GrayscaleTransformation())).into(itemIcon);
        }

        itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is attached to every row. Only rows flagged "1" with an id open the
                // detail screen.
                if (tmp.get("lookFlag").toString().equals("1") && !tmp.get("id").toString().isEmpty()) {
                    Intent intent = new Intent(context, EntFileDetailAct.class);
                    // The id goes through `Double.parseDouble` so that both "12" and "12.0" become
                    // 12L. A non-numeric id throws `NumberFormatException` here.
                    intent.putExtra("id", (long) Double.parseDouble(tmp.get("id").toString()));
                    intent.putExtra("userName", tmp.get("name").toString());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 处理id\name\head_pic\department信息
     */
    private void handleItem(Map<String, Object> tmp){
        //id
        if (tmp.get("id") == null){
            // An empty id keeps the row from opening detail even when it is viewable.
            tmp.put("id", "");
        }
        //有无权限
        if (tmp.get("lookFlag") == null){
            // Defaults to viewable unless a "role_id" is present. For example, if
            // `MainActivity.role` is 3, role_id 2 or 3 sets "0", while role_id 4 keeps "1". A
            // "lookFlag" already in the map is never recomputed.
            tmp.put("lookFlag", "1");
            if (tmp.get("role_id") != null){
                int role_id = (int) Double.parseDouble(tmp.get("role_id").toString());
                if (role_id <= MainActivity.role){//不能查看
                    tmp.put("lookFlag", "0");
                }
            }
        }
        //入职日期
        if (tmp.get("joinTime") == null){
            if (tmp.get("join_time") == null){
                // Placeholder shown when neither "joinTime" nor "join_time" exists.
                tmp.put("joinTime", "----/--/--");
            }else {
                SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
                // "join_time" is read as epoch milliseconds, possibly in double notation such as
                // "1.5E12". It is truncated to long and formatted as yyyy/MM/dd in the device's
                // default time zone.
                String joinTime = sf.format(new Date((long)Double.parseDouble(tmp.get("join_time").toString())));
                tmp.put("joinTime", joinTime);
            }
        }
        //名字
        if (tmp.get("name") == null){
            tmp.put("name", "");
        }
        //头像
        if (tmp.get("head_pic") == null){
            tmp.put("head_pic", "");
        }
        //部门
        if (tmp.get("department") == null){
            // Each group name longer than four characters is cut to its first four plus "...". For
            // example "ABCDEFG" and "XY" give "ABCD... > XY". With only a second group it becomes
            // "XY", and with neither it becomes an empty string.
            StringBuffer zhuanyeBuffer = new StringBuffer("");

            if (tmp.get("group_one_name") != null){
                String group_one_name = tmp.get("group_one_name").toString();
                String zhuanye = "";
                if (group_one_name.length() > 4){
                    zhuanye = group_one_name.substring(0, 4) + "...";
                }else {
                    zhuanye = group_one_name;
                }
                zhuanyeBuffer.append(zhuanye);
            }

            if (tmp.get("group_two_name") != null){
                String group_two_name = tmp.get("group_two_name").toString();
                String zhuanye = "";
                if (group_two_name.length() > 4){
                    zhuanye = group_two_name.substring(0, 4) + "...";
                }else {
                    zhuanye = group_two_name;
                }

                // The separator is added only when a first-level part is already present, so there
                // is never a leading " > ".
                if (zhuanyeBuffer.length() > 0){
                    zhuanyeBuffer.append(" > ");
                }
                zhuanyeBuffer.append(zhuanye);
            }
            tmp.put("department", zhuanyeBuffer.toString());
        }
    }
}
