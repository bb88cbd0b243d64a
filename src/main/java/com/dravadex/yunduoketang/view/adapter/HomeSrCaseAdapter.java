/*
 * Shows ZhikuListBean case entries as cards with an award badge, a cover image, a title, a
 * category tag, an award tag and a joined line of tags. The badge and the award tag both come from
 * getUserCompany. The category label uses ZhikuActivity.catemap to look up a subcategory name by
 * category and subcategory id.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.ZhikuListBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.ZhikuActivity;

import java.util.List;

public class HomeSrCaseAdapter extends BaseQuickAdapter<ZhikuListBean, BaseViewHolder> {
    Context context;
    boolean iscoll = false;
    private OnCaseCollCancelListener onCaseCollCancelListener;

    public HomeSrCaseAdapter(Context context, List<ZhikuListBean> data) {
        super(R.layout.item_home_mode1_case, data);
        this.context = context;
    }

    public HomeSrCaseAdapter(Context context, List<ZhikuListBean> data, boolean iscoll, OnCaseCollCancelListener onCaseCollCancelListener) {
        super(R.layout.item_home_mode1_case, data);
        this.context = context;
        this.iscoll = iscoll;
        this.onCaseCollCancelListener = onCaseCollCancelListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhikuListBean item) {
        ZhikuListBean zhiku = item;
        helper.addOnClickListener(R.id.item_course_root);

        ImageView img_portrait = helper.getView(R.id.img_portrait);
        // The four award strings each map to their own badge, and a null or any other value gets
        // casejiang5.
        if (zhiku.getUserCompany() != null) {
            switch (zhiku.getUserCompany()) {
                //【金奖 银奖 铜奖 优秀奖】根据getUserCompany获取
                case "金奖":
                    img_portrait.setImageResource(R.mipmap.casejiang1);
                    break;
                case "银奖":
                    img_portrait.setImageResource(R.mipmap.casejiang2);
                    break;
                case "铜奖":
                    img_portrait.setImageResource(R.mipmap.casejiang3);
                    break;
                case "优秀奖":
                    img_portrait.setImageResource(R.mipmap.casejiang4);
                    break;
                default:
                    img_portrait.setImageResource(R.mipmap.casejiang5);
                    break;
            }
        } else {
            img_portrait.setImageResource(R.mipmap.casejiang5);
        }
        ImageView icon = helper.getView(R.id.img_cover);


        // The cover path goes through CommonUtil.getImageUrl, and img_default covers loading and
        // failure.
        Glide.with(context).load(CommonUtil.getImageUrl(zhiku.getPic()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(icon);

        helper.setText(R.id.item_news_title, zhiku.getTitle());

        TextView tag1 = helper.getView(R.id.item_course_tag1);//分类
        TextView tag2 = helper.getView(R.id.item_course_tag2);//（金奖 银奖 铜奖 优秀奖）


        tag1.setVisibility(View.VISIBLE);
        //中类   小类
        String subCate = ZhikuActivity.catemap.get(zhiku.getCateID()).get(zhiku.getSubCateID());
        // A null or empty subcategory adds nothing, and a subcategory "X" becomes "·X", for
        // example "综合类·X".
        subCate = subCate == null || subCate.length() == 0 ? ("") : ("·" + subCate);
        //个案："综合类" : "单项类"
        String cate = zhiku.getCateID().intValue() == 1 ? ("综合类") : ("单项类");
        tag1.setText(cate + subCate);

        // A null or empty award hides tag2 instead of showing an empty tag.
        if (zhiku.getUserCompany() != null && zhiku.getUserCompany().length() > 0) {
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(zhiku.getUserCompany());
        } else
            tag2.setVisibility(View.GONE);

        // Joins lytags with "  |  ", so ["a", "b"] becomes "a  |  b". With no tags, an empty
        // string is set, which clears any text left from a recycled row.
        StringBuffer sb = new StringBuffer();
        if (zhiku.getLytags() != null && zhiku.getLytags().length > 0) {

            String[] tags = zhiku.getLytags();
            for (String item2 : tags) {
                if (sb.length() > 0) {
                    sb.append("  |  ");
                }
                sb.append(item2);
            }
        }
        helper.setText(R.id.item_course_newtag, sb.toString());
    }

    public interface OnCaseCollCancelListener {
        void onCaseCollCancel(ZhikuListBean item, int position);
    }
}
