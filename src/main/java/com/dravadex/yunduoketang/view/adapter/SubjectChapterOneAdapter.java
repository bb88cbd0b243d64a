/*
 * Builds a two-level expandable list of chapters and their sections inside one RecyclerView
 * adapter. A level-0 chapter row can expand to insert its level-1 section rows right below it. The
 * view type of each row picks its layout. convert fills in the name and topic count and sets up
 * the clicks. The chapter's arrow calls the base adapter's expand or collapse, based on the
 * chapter's own expanded flag. Tapping the body of any row sends the topic count, name and ids to
 * the host activity's toTopicPage. An arrow shows only if section display is turned on at
 * construction and the chapter has sections.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuSection;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.bean.TikuChapterInfoBean;
import com.dravadex.yunduoketang.view.dialog.SubjectContinueDialog;

import java.util.List;

public class SubjectChapterOneAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * View-type keys registered with addItemType. Each item must report one of these as its item
     * type so convert runs the matching branch with the matching layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private SubjectPaperTypeBaseActivity activity;
    private SubjectContinueDialog mExamDialog;
    /**
     * Set only in the constructor. When false, no chapter shows the expand arrow, so its sections
     * can never be opened from the list.
     */
    boolean isOpenSection;//是否开启二级列表

    float dp_10 = 0;

    public SubjectChapterOneAdapter(SubjectPaperTypeBaseActivity activity, List<MultiItemEntity> data, boolean isOpenSection) {
        super(data);
        this.activity = activity;
        this.isOpenSection = isOpenSection;
        // Level-0 rows use the chapter layout and level-1 rows use the section layout. Both
        // layouts must contain the view ids that convert looks up.
        addItemType(TYPE_LEVEL_0, R.layout.item_subject_chapter);
        addItemType(TYPE_LEVEL_1, R.layout.item_subject_chapter_section);


        topMargin = (int) ((CommonUtil.getFontHeight(activity.getResources().getDimension(R.dimen.title_text_size)) - dp_10) / 2);
        dp_10 = CommonUtil.dip2px(activity, 5);

        // Both arrow drawables are loaded once and shared by all rows. The up arrow marks an
        // expanded chapter and the down arrow a collapsed one.
        show = activity.getResources().getDrawable(R.mipmap.arrow_up_course);
        hide = activity.getResources().getDrawable(R.mipmap.arrow_down_course);
    }

    private Drawable show;
    private Drawable hide;
    int topMargin;

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {

            case TYPE_LEVEL_0:

                TextView item_subject_v_name = (TextView) holder.getView(R.id.item_subject_v_name);
                TextView item_subject_v_count = (TextView) holder.getView(R.id.item_subject_v_count);
                View item_subject_v_list = holder.getView(R.id.item_subject_v_list);
                ImageView img_collapse = holder.getView(R.id.img_collapse);


                // Level-0 items are cast to the chapter bean, so any other type registered as
                // level 0 would throw here.
                final TikuChapterInfoBean chapter = (TikuChapterInfoBean) item;

                // 顶部展开图标的显示/隐藏
                int flag = View.GONE;
                // The arrow needs both the flag and at least one section. Rows are recycled, so
                // the GONE branch is needed to hide an arrow left visible by an earlier chapter.
                if (isOpenSection && CheckUtil.isNotEmpty(chapter.getSections())) {
                    flag = View.VISIBLE;
                    img_collapse.setVisibility(View.VISIBLE);

                } else {
                    img_collapse.setVisibility(View.GONE);
                }

                // The image follows the bean's current expanded state, so the arrow matches once
                // the row is rebound after an expand or collapse.
                if (flag == View.VISIBLE) {
                    if (chapter.isExpanded()) {
                        img_collapse.setImageDrawable(show);
                    } else {
                        img_collapse.setImageDrawable(hide);
                    }
                }

                int num = chapter.getTopic_num();
                item_subject_v_name.setText(chapter.getChapter_name());


                item_subject_v_count.setText("共" + chapter.getTopic_num() + "题");


                img_collapse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The position is read when the click happens, not at bind time, because
                        // expanding an earlier chapter shifts later rows. For example, a chapter
                        // bound at 3 sits at 5 once chapter 1 opens two sections.
                        int pos = holder.getAdapterPosition();
                        if (chapter.isExpanded()) {
                            // The base adapter's collapse and expand remove or insert this
                            // chapter's sub-items directly after pos.
                            SubjectChapterOneAdapter.this.collapse(pos);
                        } else {
                            SubjectChapterOneAdapter.this.expand(pos);
                        }
                    }
                });

                item_subject_v_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A chapter tap uses the three-argument toTopicPage: count, chapter name
                        // and remote id. num is captured when the row is bound.
                        activity.toTopicPage(num, chapter.getChapter_name(), chapter.getRemote_id());
                    }
                });

                break;
            case TYPE_LEVEL_1:
                TextView item_subject_v_name1 = (TextView) holder.getView(R.id.item_subject_v_name);
                TextView item_subject_v_count1 = (TextView) holder.getView(R.id.item_subject_v_count);
                View item_subject_v_list1 = holder.getView(R.id.item_subject_v_list);

                final TikuSection tikuSection = (TikuSection) item;


                item_subject_v_name1.setText(tikuSection.getSection_name());
                item_subject_v_count1.setText("共" + tikuSection.getTopic_num() + "题");
                item_subject_v_list1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A section tap uses the five-argument toTopicPage: count, section name,
                        // parent chapter id, section remote id and false.
                        activity.toTopicPage(tikuSection.getTopic_num(), tikuSection.getSection_name(), tikuSection.getChapter_id(), tikuSection.getRemote_id(), false);
                    }
                });
                break;
        }
    }
}
