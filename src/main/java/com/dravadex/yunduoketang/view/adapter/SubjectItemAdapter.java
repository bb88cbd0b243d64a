/*
 * Binds subjects as rows with a title and a selection icon. The icon shows as selected only when
 * filter mode is on and the subject id equals selectid. Taps on item_home_ly are registered as
 * child clicks, so the host handles them through the base adapter's child-click listener. The
 * setters do not refresh the list, so the caller must notify the adapter after changing them.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.Subject;

import java.util.List;

public class SubjectItemAdapter extends BaseQuickAdapter<Subject, BaseViewHolder> {

    Context context;

    /**
     * -1 until set. A row counts as selected only on exact equality with the subject id.
     */
    int selectid = -1;

    String pname = "";

    boolean isshaixuan = false;

    public SubjectItemAdapter(Context context, List<Subject> data) {
        super(R.layout.tiku_newcell_item, data);
        this.context = context;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setIsshaixuan(boolean isshaixuan) {
        this.isshaixuan = isshaixuan;
    }

    public void setSelectid(int selectid) {
        this.selectid = selectid;
    }

    @Override
    protected void convert(BaseViewHolder holder, Subject subject) {
        // Registering the child click on every bind attaches the listener to the current holder's
        // view, so the host receives the adapter position of the tapped row.
        holder.addOnClickListener(R.id.item_home_ly);
        ImageView item_home_icon = holder.getView(R.id.item_home_icon);


        // The icon is set in every branch so a recycled row never keeps the selected icon of the
        // subject it showed before.
        if (isshaixuan) {
            if (selectid == subject.getSubjectId()) {
                item_home_icon.setImageResource(R.mipmap.tiku_yixuanze);
            } else {
                item_home_icon.setImageResource(R.mipmap.tiku_weixuanze);
            }
        } else {
            item_home_icon.setImageResource(R.mipmap.tiku_weixuanze);
        }

        holder.setText(R.id.item_home_title, subject.getSubjectName());
    }

}
