/*
 * Binds knowledge-base entries into item_zhiku rows with an award badge, a cover image, a title, a
 * category tag, an award tag and a line of joined tags. The badge and the award tag both come from
 * getUserCompany. The category tag reads ZhikuActivity.catemap, so that map must hold the entry's
 * category before the row is bound.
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

public class ZhikuAdapter extends BaseQuickAdapter<ZhikuListBean, BaseViewHolder> {
    Context context;

    public ZhikuAdapter(Context context) {
        super(R.layout.item_zhiku);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhikuListBean item) {


        ImageView mImgPortrait = helper.getView(R.id.img_portrait);
        // Each of the four award labels maps to badges casejiang1 to casejiang4; any other label
        // or null shows casejiang5.
        if (item.getUserCompany() != null) {
            switch (item.getUserCompany()) {
                case "金奖":
                    mImgPortrait.setImageResource(R.mipmap.casejiang1);
                    break;

                case "银奖":
                    mImgPortrait.setImageResource(R.mipmap.casejiang2);
                    break;

                case "铜奖":
                    mImgPortrait.setImageResource(R.mipmap.casejiang3);
                    break;

                case "优秀奖":
                    mImgPortrait.setImageResource(R.mipmap.casejiang4);
                    break;

                default:
                    mImgPortrait.setImageResource(R.mipmap.casejiang5);
                    break;
            }
        } else {
            mImgPortrait.setImageResource(R.mipmap.casejiang5);
        }

        ImageView mImgCover = helper.getView(R.id.img_cover);

        Glide.with(context)
                .load(CommonUtil.getImageUrl(item.getPic()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(mImgCover);

        helper.setText(R.id.item_news_title, item.getTitle());
        TextView mCourseTag = helper.getView(R.id.item_course_tag1);
        TextView mCourseTag2 = helper.getView(R.id.item_course_tag2);

        // Made visible on every bind so a recycled view is always reset.
        mCourseTag.setVisibility(View.VISIBLE);
        String tabName = "";
        // The sub-category name is looked up in the map under the category id, then under the
        // sub-category id.
        String tagName = ZhikuActivity.catemap.get(item.getCateID()).get(item.getSubCateID());
        if (tagName != null && tagName.length() != 0) {
            tabName = "·" + tagName;
        }
        // Category 1 gets the comprehensive prefix and any other id gets the single-item prefix,
        // so category 1 with sub name "X" reads "综合类·X". With no sub name, only the prefix is
        // shown.
        tabName = (item.getCateID() == 1 ? "综合类" : "单项类") + tabName;
        mCourseTag.setText(tabName);

        // The second tag shows the raw award label when there is one and is removed from layout
        // when it is null or empty.
        if(item.getUserCompany()!=null&&item.getUserCompany().length()>0){
            mCourseTag2.setVisibility(View.VISIBLE);
            mCourseTag2.setText(item.getUserCompany());
        }else{
            mCourseTag2.setVisibility(View.GONE);
        }

        StringBuffer stringBuffer = new StringBuffer();

        // Tags are joined with "  |  ", so ["a", "b"] becomes "a  |  b". Null or empty tags give
        // an empty string, which is still set so a recycled row loses its old text.
        if (item.getLytags() != null && item.getLytags().length > 0) {
            for (String tag : item.getLytags()) {
                if (stringBuffer.length() > 0) {
                    stringBuffer.append("  |  ");
                }
                stringBuffer.append(tag);
            }
        }
        helper.setText(R.id.item_course_newtag, stringBuffer.toString());


    }

}
