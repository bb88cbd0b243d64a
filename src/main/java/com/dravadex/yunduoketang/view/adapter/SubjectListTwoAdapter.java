/*
 * Two-level expandable list. Type 0 entries are question banks bound with a subject count and an
 * arrow, and type 1 entries are subjects. Tapping a bank's title area expands or collapses its
 * subjects through the library's expand and collapse methods, and tapping a subject passes its
 * bank and the subject itself to the activity's checkVerison.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;
import com.dravadex.yunduoketang.view.activity.SubjectListBaseActivity;

/**
 * 模板二的题库列表：题库为一级（可展开），其下科目为二级，点击科目进入做题
 */
public class SubjectListTwoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private final SubjectListBaseActivity activity;

    public SubjectListTwoAdapter(SubjectListBaseActivity activity) {
        // Starts with no data; the layouts for both item types must be registered here before any
        // row is bound.
        super(null);
        this.activity = activity;
        addItemType(0, R.layout.tiku_newcell);
        addItemType(1, R.layout.tiku_newcell_item);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        if (holder.getItemViewType() == 0) {
            // Every entry of view type 0 must be a TikuBean and every other entry a Subject, or
            // these casts fail.
            final TikuBean tiku = (TikuBean) item;
            // A bank with a null subject list counts as 0, e.g. "共0个科目".
            int count = tiku.getSubject() == null ? 0 : tiku.getSubject().size();
            holder.setText(R.id.item_home_title_name, "共" + count + "个科目");
            ((ImageView) holder.getView(R.id.item_home_title_more)).setImageResource(tiku.isExpanded() ? R.mipmap.arrow_up_course : R.mipmap.arrow_down_course);
            holder.getView(R.id.mode1_title_ly).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because expanding or collapsing earlier
                    // banks shifts the rows below them.
                    int pos = holder.getAdapterPosition();
                    if (tiku.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                }
            });
        } else {
            final Subject subject = (Subject) item;
            holder.setText(R.id.item_home_title, subject.getSubjectName());
            ((ImageView) holder.getView(R.id.item_home_icon)).setImageResource(R.mipmap.tiku_weixuanze);
            holder.getView(R.id.item_home_ly).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.checkVerison(subject.getTikuBean(), subject);
                }
            });
        }
    }
}
