/*
 * Binds leaderboard rows. Rows marked "isEmpty" become blank spacers. Other rows show name, a
 * shortened department path, avatar, either score or study time depending on "scoreFlag", and
 * rank, with medal icons for the top three.
 */
package com.dravadex.yunduoketang.newapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;
import java.util.Map;

/**
 * 热门榜单适配器
 */
public class EntStarAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Context for Glide avatar loads.
     */
    Context context;

    public EntStarAdapter(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_entstar, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Map<String, Object> map) {

        View myroot = helper.getView(R.id.root_layout2);
        View myLine = helper.getView(R.id.root_line);
        View myspace = helper.getView(R.id.root_space);

        // Any non-null value, even "0" or false, turns the row into a spacer. The early return
        // leaves the rest of the row unbound.
        if (map.get("isEmpty") != null){
            myspace.setVisibility(View.VISIBLE);
            myLine.setVisibility(View.GONE);
            myroot.setVisibility(View.GONE);
            return;
        }else {
            myspace.setVisibility(View.GONE);
            myLine.setVisibility(View.VISIBLE);
            myroot.setVisibility(View.VISIBLE);
        }

        if (map.get("name") != null){
            helper.setText(R.id.my_name, map.get("name").toString());//姓名
        }else {
            helper.setText(R.id.my_name, "");//姓名
        }

        // Each group name longer than four characters is cut to four plus "...". For example
        // "ABCDEF" and "XY" give "ABCD... > XY". The separator appears only when a first part
        // exists.
        StringBuffer zhuanyeBuffer = new StringBuffer("");

        if (map.get("group_one_name") != null){
            String group_one_name = map.get("group_one_name").toString();
            String zhuanye = "";
            if (group_one_name.length() > 4){
                zhuanye = group_one_name.substring(0, 4) + "...";
            }else {
                zhuanye = group_one_name;
            }
            zhuanyeBuffer.append(zhuanye);
        }

        if (map.get("group_two_name") != null){
            String group_two_name = map.get("group_two_name").toString();
            String zhuanye = "";
            if (group_two_name.length() > 4){
                zhuanye = group_two_name.substring(0, 4) + "...";
            }else {
                zhuanye = group_two_name;
            }

            if (zhuanyeBuffer.length() > 0){
                zhuanyeBuffer.append(" > ");
            }
            zhuanyeBuffer.append(zhuanye);
        }
        helper.setText(R.id.my_bumen, zhuanyeBuffer.toString());//部门

        ImageView imageView = helper.getView(R.id.my_image);
        // Without a "head_pic" the default head is set directly, with no Glide request.
        if (map.get("head_pic") != null) {
            Glide.with(context).load(CommonUtil.getImageUrl(map.get("head_pic").toString()))
                    .error(R.mipmap.entstar_defaulthead).placeholder(R.mipmap.entstar_defaulthead).into(imageView);
        }else {
            imageView.setImageResource(R.mipmap.entstar_defaulthead);
        }

        TextView timeDanwei = helper.getView(R.id.my_time_danwei);//时长单位
        // The value and unit are cleared and hidden first, so a reused row does not keep a
        // previous figure when the chosen key is missing.
        helper.setText(R.id.my_time, "");//时长
        timeDanwei.setVisibility(View.GONE);

        // "scoreFlag" equal to "1" shows the score with no unit. Any other value or none shows
        // study time, and the unit appears only if "study_time" exists.
        if (map.get("scoreFlag") != null && "1".equals(map.get("scoreFlag").toString())) {//学分
            if (map.get("study_score") != null) {
                helper.setText(R.id.my_time, map.get("study_score").toString());//学习学分
            }
        }else {//时间
            if (map.get("study_time") != null) {
                helper.setText(R.id.my_time, map.get("study_time").toString());//学习时长
                timeDanwei.setVisibility(View.VISIBLE);
            }
        }

        if (map.get("num") != null) {
            // A direct cast, so "num" must be stored as an Integer. A Double or String would throw
            // `ClassCastException`.
            Integer num = (Integer) map.get("num");
            TextView paiming = helper.getView(R.id.my_mingci);
            ImageView image = helper.getView(R.id.my_mingci_icon);

            // Values of 3 or below get an icon: 1 and 2 have their own medals, and anything else
            // in this range, including 0, gets the third. For example 7 hides the icon and shows
            // "7".
            if (num <= 3) {//奖牌
                paiming.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);

                if (num == 1) {//第一名
                    image.setImageResource(R.mipmap.hotrank_icon1);
                } else if (num == 2) {//第二名
                    image.setImageResource(R.mipmap.hotrank_icon2);
                } else {//第三名
                    image.setImageResource(R.mipmap.hotrank_icon3);
                }
            } else {
                image.setVisibility(View.GONE);
                paiming.setVisibility(View.VISIBLE);
                paiming.setText(num + "");
            }
        }
    }
}
