/*
 * Renders each top-level TagListBean as a row of up to three wrapping groups of tag buttons, where
 * the second and third groups show the children of whichever tag one level up has selectFlag 1.
 * getView rebuilds a row from the bean tree on every call. Clicks change that shared tree in place
 * (selectFlag, and tag_id for the arrow tags) and then call notifyDataSetChanged so the rows are
 * drawn again from the new flags. A row whose tag_id is -1 is drawn flat through createTagBtn2 and
 * getNextTag2, and every other row goes through createTagBtn and getNextTag. Click handling relies
 * on each child's getParentPtr returning the bean whose getNext list holds it.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.TagListBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;

public class TagAdapter extends BaseAdapter {
    private List<TagListBean> datas;
    private Context mContext;
    /**
     * Label for the second group, replaced when the three-argument constructor is used.
     */
    String title2 = "分类";

    public TagAdapter(Context context, List<TagListBean> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public TagAdapter(Context context, List<TagListBean> datas, String title2) {
        this.mContext = context;
        this.datas = datas;
        this.title2 = title2;
    }

    public void changeDatas(List<TagListBean> newDatas) {
        // Only the list reference is swapped in, so later changes the caller makes to that list
        // show up after the next refresh.
        this.datas = newDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no ids of their own, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagListBean data = datas.get(position);
        // A new row is inflated on every call and convertView is not reused, so each pass starts
        // from an empty layout and old buttons cannot carry over.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag, parent, false);
        TextView title1 = (TextView) view.findViewById(R.id.title1);
        TextView title2 = (TextView) view.findViewById(R.id.title2);
        TextView title3 = (TextView) view.findViewById(R.id.title3);
        FlexboxLayout tagview1 = (FlexboxLayout) view.findViewById(R.id.tag1);
        FlexboxLayout tagview2 = (FlexboxLayout) view.findViewById(R.id.tag2);
        FlexboxLayout tagview3 = (FlexboxLayout) view.findViewById(R.id.tag3);
        title1.setText(data.getTag_name());
        tagview1.removeAllViews();
        title2.setText(this.title2);
        // The second and third groups start hidden and are shown only when a selected tag one
        // level up has children.
        title2.setVisibility(View.GONE);
        tagview2.setVisibility(View.GONE);
        tagview2.removeAllViews();
        title3.setVisibility(View.GONE);
        tagview3.setVisibility(View.GONE);
        tagview3.removeAllViews();
        // A tag_id of -1 marks a flat row: only its direct children are drawn, as arrow-capable
        // buttons, and nothing expands below them.
        if (data.getTag_id() == -1) {
            for (TagListBean tag : data.getNext()) {
                tagview1.addView(createTagBtn2(tag, parent));
                if (tag.getSelectFlag() == 1) {
                    // chooseId is overwritten by each selected tag met in drawing order, so it
                    // ends on the last one found.
                    data.setChooseId(tag.getTag_id());
                }
            }
        } else {
            for (TagListBean tag : data.getNext()) {
                tagview1.addView(createTagBtn(tag, parent));

                if (tag.getSelectFlag() == 1) {
                    data.setChooseId(tag.getTag_id());
                }
                // Only the selected tag with a non-empty child list expands, so at most one tag
                // per level opens the group below it.
                if (tag.getSelectFlag() == 1 && tag.getNext() != null && tag.getNext().size() > 0) {
                    title2.setVisibility(View.VISIBLE);
                    tagview2.setVisibility(View.VISIBLE);
                    for (TagListBean tag2 : tag.getNext()) {
                        tagview2.addView(createTagBtn(tag2, parent));

                        if (tag2.getSelectFlag() == 1) {
                            // A selected child overwrites the parent's id, e.g. level one selected
                            // 10 and level two selected 21 leave chooseId at 21.
                            data.setChooseId(tag2.getTag_id());
                        }
                        if (tag2.getSelectFlag() == 1 && tag2.getNext() != null && tag2.getNext().size() > 0) {
                            title3.setVisibility(View.VISIBLE);
                            tagview3.setVisibility(View.VISIBLE);
                            for (TagListBean tag3 : tag2.getNext()) {
                                tagview3.addView(createTagBtn(tag3, parent));

                                if (tag3.getSelectFlag() == 1) {
                                    data.setChooseId(tag3.getTag_id());
                                }
                            }
                        }
                    }
                }
            }
        }
        return view;
    }

    public boolean isEnabled(int position) {
        // Rows report themselves as disabled, so the list gives them no selection or row click,
        // and input arrives only through each button's own listener.
        return false;
    }

    //创建普通tag窗口
    LinearLayout createTagBtn(TagListBean tag, ViewGroup parent) {
        // Inflating with parent but without attaching gives the button layout params suitable for
        // that parent, which are then replaced by flexbox params with 13dp top and right margins
        // and a fixed 26dp height.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.tag_btn_select, parent, false);
        TextView title = (TextView) linearLayout.findViewById(R.id.title);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DensityUtil.dip2px(mContext, 13), DensityUtil.dip2px(mContext, 13), 0);
        layoutParams.height = DensityUtil.dip2px(mContext, 26);
        linearLayout.setLayoutParams(layoutParams);
        // mutate() gives this button its own drawable state, so changing the stroke colour here
        // does not recolour other buttons built from the same background resource.
        GradientDrawable drawable = (GradientDrawable) linearLayout.getBackground().mutate();
        title.setText(tag.getTag_name());
        // A selected tag gets blue text and a 1px blue border, and any other flag value gets gray.
        if (tag.getSelectFlag() == 1) {
            title.setTextColor(CommonUtil.getColor(R.color.blue));
            drawable.setStroke(1, CommonUtil.getColor(R.color.blue));
        } else {
            title.setTextColor(CommonUtil.getColor(R.color.gray_one));
            drawable.setStroke(1, CommonUtil.getColor(R.color.gray_one));
        }
        linearLayout.setBackground(drawable);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNextTag(tag);
            }
        });
        return linearLayout;
    }

    /**
     * Builds the same button as createTagBtn but for flat rows, adding an up/down arrow pair and
     * routing clicks to getNextTag2.
     */
    LinearLayout createTagBtn2(TagListBean tag, ViewGroup parent) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.tag_btn_select, parent, false);
        TextView title = (TextView) linearLayout.findViewById(R.id.title);
        LinearLayout jiantou = (LinearLayout) linearLayout.findViewById(R.id.jiantou);
        ImageView up = (ImageView) linearLayout.findViewById(R.id.jiantouup);
        ImageView down = (ImageView) linearLayout.findViewById(R.id.jiantoudown);
        // Only tags with an id above 2 show arrows. A selected tag with id 4 has its down arrow
        // tinted in the theme colour, a selected tag with any other such id has its up arrow
        // tinted, and an unselected tag shows both arrows gray.
        if (tag.getTag_id() > 2) {
            jiantou.setVisibility(View.VISIBLE);
            if (tag.getSelectFlag() == 1) {
                if (tag.getTag_id() == 4) {
                    up.setImageResource(R.mipmap.tagjiangrayup);
                    Drawable bgtint = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tagjianfendown), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme)));
                    down.setImageDrawable(bgtint);
                } else {

                    Drawable bgtint = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tagjianfenup), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme)));
                    up.setImageDrawable(bgtint);
                    down.setImageResource(R.mipmap.tagjiangraydown);
                }

            } else {
                up.setImageResource(R.mipmap.tagjiangrayup);
                down.setImageResource(R.mipmap.tagjiangraydown);
            }
        } else {
            jiantou.setVisibility(View.GONE);
        }
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DensityUtil.dip2px(mContext, 13), DensityUtil.dip2px(mContext, 13), 0);
        layoutParams.height = DensityUtil.dip2px(mContext, 26);
        linearLayout.setLayoutParams(layoutParams);
        GradientDrawable drawable = (GradientDrawable) linearLayout.getBackground().mutate();
        title.setText(tag.getTag_name());
        if (tag.getSelectFlag() == 1) {
            title.setTextColor(CommonUtil.getColor(R.color.blue));
            drawable.setStroke(1, CommonUtil.getColor(R.color.blue));
        } else {
            title.setTextColor(CommonUtil.getColor(R.color.gray_one));
            drawable.setStroke(1, CommonUtil.getColor(R.color.gray_one));
        }
        linearLayout.setBackground(drawable);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNextTag2(tag);
            }
        });
        return linearLayout;
    }

    //处理tag点击事件
    void getNextTag(TagListBean tag) {
        // Clicking a tag that is already selected does nothing.
        if (tag.getSelectFlag() != 1) {
            TagListBean tag1 = tag.getParentPtr();
            // Walks the clicked tag's siblings: the clicked one is selected and the rest cleared.
            // Their children are cleared unless they share the clicked tag's id, and their
            // grandchildren are always cleared. Choosing a new top-level tag therefore resets
            // every selection beneath it, so the lower groups reopen with nothing chosen.
            for (TagListBean t : tag1.getNext()) {
                if (t.getTag_id() == tag.getTag_id()) {
                    t.setSelectFlag(1);
                } else {
                    t.setSelectFlag(0);
                }
                if (t.getNext() != null) {
                    for (TagListBean t2 : t.getNext()) {
                        if (t2.getTag_id() == tag.getTag_id()) {
                            t2.setSelectFlag(1);
                        } else {
                            t2.setSelectFlag(0);
                        }
                        if (t2.getNext() != null) {
                            for (TagListBean t3 : t2.getNext()) {
                                t3.setSelectFlag(0);
                            }
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    void getNextTag2(TagListBean tag) {
        // For arrow tags, tag_id holds the sort direction: a click on the already selected tag
        // flips 3 to 4 or 4 to 3, which swaps the highlighted arrow, e.g. 3 → 4 highlights the
        // down arrow.
        if (tag.getTag_id() > 2) {
            if (tag.getSelectFlag() == 1) {
                if (tag.getTag_id() == 3) {
                    tag.setTag_id(4);
                } else {
                    tag.setTag_id(3);
                }
                notifyDataSetChanged();
            } else {
                // Selecting a different arrow tag selects it by id and resets any sibling holding
                // 4 back to 3, so the newly selected tag starts with its up arrow highlighted.
                TagListBean tag1 = tag.getParentPtr();
                for (TagListBean t : tag1.getNext()) {
                    if (t.getTag_id() == tag.getTag_id()) {
                        t.setSelectFlag(1);
                    } else {
                        t.setSelectFlag(0);
                    }
                    if (t.getTag_id() == 4) {
                        t.setTag_id(3);
                    }
                }
                notifyDataSetChanged();
            }
        } else {
            // Tags with an id of 2 or less only change selection and ignore clicks while already
            // selected. The reset from 4 to 3 still runs on their siblings, so switching to them
            // also clears a down-arrow state.
            if (tag.getSelectFlag() != 1) {
                TagListBean tag1 = tag.getParentPtr();
                for (TagListBean t : tag1.getNext()) {
                    if (t.getTag_id() == tag.getTag_id()) {
                        t.setSelectFlag(1);
                    } else {
                        t.setSelectFlag(0);
                    }
                    if (t.getTag_id() == 4) {
                        t.setTag_id(3);
                    }
                }
                notifyDataSetChanged();
            }
        }

    }
}
