/*
 * Binds ranked case entries into list cells. Each cell shows an award badge chosen from the award
 * text, a Glide-loaded cover, the title, a category label, the award label, a joined line of extra
 * tags and a rank mark. Category names come from the static ZhikuActivity.catemap, so that map
 * must hold the item's category before the list is bound. Taps on the root go to the adapter's
 * child-click listener.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.ZhikuListBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.ZhikuActivity;

import java.util.ArrayList;

public class HotRankCellCaseAdapter extends BaseQuickAdapter<ZhikuListBean, BaseViewHolder> {


    Context context;

    public HotRankCellCaseAdapter(Context context, ArrayList<ZhikuListBean> data) {
        super(R.layout.hotrank_cell_case_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhikuListBean item) {
        helper.addOnClickListener(R.id.item_course_root);

        ImageView headImageView = helper.getView(R.id.img_portrait);
        // The award text picks casejiang1 to casejiang4 for 金奖, 银奖, 铜奖 and 优秀奖, in that order. Any
        // other text, including null or empty, gets casejiang5.
        if (item.getUserCompany() != null) {
            switch (item.getUserCompany()) {
                case "金奖":
                    headImageView.setImageResource(R.mipmap.casejiang1);
                    break;
                case "银奖":
                    headImageView.setImageResource(R.mipmap.casejiang2);
                    break;
                case "铜奖":
                    headImageView.setImageResource(R.mipmap.casejiang3);
                    break;
                case "优秀奖":
                    headImageView.setImageResource(R.mipmap.casejiang4);
                    break;
                default:
                    headImageView.setImageResource(R.mipmap.casejiang5);
                    break;
            }
        } else {
            headImageView.setImageResource(R.mipmap.casejiang5);
        }

        ImageView imageView = helper.getView(R.id.img_cover);

        RequestBuilder builder = Glide.with(context).load(CommonUtil.getImageUrl(item.getPic())).placeholder(R.mipmap.img_default).error(R.mipmap.img_default);
        builder.into(imageView);


        helper.setText(R.id.item_news_title, item.getTitle());

        TextView tag1 = helper.getView(R.id.item_course_tag1);
        TextView tag2 = helper.getView(R.id.item_course_tag2);
        tag1.setVisibility(View.VISIBLE);
        // The sub-category name is looked up by category id and then by sub-category id. If a name
        // is found it is prefixed with "·", and the whole label is then prefixed with 综合类 for
        // category 1 or 单项类 for any other id. So category 1 with sub-name "X" gives "综合类·X", and
        // with no sub-name gives just "综合类".
        String str = ZhikuActivity.catemap.get(item.getCateID()).get(item.getSubCateID());
        if (str == null || str.length() == 0) {
            str = "";
        } else {
            str = "·" + str;
        }
        if (item.getCateID() == 1) {
            str = "综合类" + str;
        } else {
            str = "单项类" + str;
        }

        tag1.setText(str);
        if (item.getUserCompany() != null && item.getUserCompany().length() > 0) {
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(item.getUserCompany());
        } else {
            tag2.setVisibility(View.GONE);
        }

        // Tags are joined with "  |  " between them, so ["a", "b"] becomes "a  |  b". A null or
        // empty array gives an empty line, which also clears any text left over from a reused
        // cell.
        StringBuffer new_tag = new StringBuffer();
        if (item.getLytags() != null && item.getLytags().length > 0) {
            for (String n : item.getLytags()) {
                if (new_tag.length() > 0) {
                    new_tag.append("  |  ");
                }
                new_tag.append(n);
            }
        }
        helper.setText(R.id.item_course_newtag, new_tag.toString());

        ImageView imgView = helper.getView(R.id.img_top_mingci);
        TextView txtView = helper.getView(R.id.text_top_mingci);
        // top three get a medal image, the rest a "TOP n" label
        int index = helper.getAdapterPosition() + 1;
        if (index > 3) {
            imgView.setVisibility(View.GONE);
            txtView.setVisibility(View.VISIBLE);
            txtView.setText("TOP " + index);
        } else {
            imgView.setVisibility(View.VISIBLE);
            txtView.setVisibility(View.GONE);
            if (index == 1) {
                imgView.setImageResource(R.mipmap.hotrankmingci1);
            }
            if (index == 2) {
                imgView.setImageResource(R.mipmap.hotrankmingci2);
            }
            if (index == 3) {
                imgView.setImageResource(R.mipmap.hotrankmingci3);
            }
        }
    }

}
