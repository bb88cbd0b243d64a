/*
 * Lists subject groups, where each row is a map holding a "name", a "list" of Subject items and an
 * optional "showflag", and shows the subjects in a nested SubjectItemAdapter. Groups with more
 * than three subjects start collapsed to the first three and toggle on a header tap; the expanded
 * state is stored in the row's map, so it survives rebinding. When isshaixuan is true, a subject
 * tap records the selected id, rebinds every row and notifies the listener; otherwise it opens the
 * subject detail screen.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewSubjectDetailAct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubjectAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    Context context;
    public SubjectAdapter(Context context, List<Map<String, Object>> data) {
        super(R.layout.tiku_newcell,data);
        this.context = context;
    }

    TikuBean tiku;
    /**
     * Subject id passed to each nested adapter; -1 until set.
     */
    int selectid = -1;
    boolean isshaixuan = false;
    OnParamsListener onParamsListener;

    public void setOnParamsListener(OnParamsListener onParamsListener) {
        this.onParamsListener = onParamsListener;
    }

    public void setIsshaixuan(boolean isshaixuan) {
        this.isshaixuan = isshaixuan;
    }

    public void setSelectid(int selectid) {
        this.selectid = selectid;
    }

    public void setTiku(TikuBean tiku) {
        this.tiku = tiku;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {

        String name = (String)item.get("name");
        // Unchecked cast; the row must contain a non-null list, since its size is read below.
        List<Subject> list = (List<Subject>)item.get("list");
        ImageView more = (ImageView) helper.getView(R.id.item_home_title_more);

        LinearLayout layout = (LinearLayout) helper.getView(R.id.mode1_title_ly);
        RecyclerView rv_foot = (RecyclerView) helper.getView(R.id.rv_foot);
        // A new layout manager and nested adapter are made on every bind, so nested state is
        // rebuilt each time from selectid, isshaixuan and the row name.
        rv_foot.setLayoutManager(new LinearLayoutManager(context));
        rv_foot.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        Integer flag = (Integer)item.get("showflag");



        SubjectItemAdapter adapter = new SubjectItemAdapter(context, null);

        adapter.setSelectid(selectid);
        adapter.setIsshaixuan(isshaixuan);
        adapter.setPname(name);
        rv_foot.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Subject subject = (Subject) adapter.getItem(position);

                if (isshaixuan) {
                    // Updating selectid and passing mData back to setNewData rebinds every row, so
                    // each nested adapter receives the new selection.
                    selectid = subject.getSubjectId();
                    setNewData(mData);
                    if (onParamsListener != null) {
                        onParamsListener.onSubJectConfirm(subject);
                    }
                }else {
                    // Starts the detail screen from the context given to this adapter.
                    Intent intent = new Intent(context, NewSubjectDetailAct.class);
                    intent.putExtra("subjectId", subject.getSubjectId());
                    intent.putExtra("subjectName", subject.getSubjectName());
                    context.startActivity(intent);
                }

            }
        });

        helper.setText(R.id.item_home_title_name, name);

        // Three or fewer subjects show every item with the arrow hidden; four or more show only
        // three unless showflag is 1.
        if (list.size() > 3) {
            more.setVisibility(View.VISIBLE);
            if (flag != null && flag == 1) {

                //展示全部
                adapter.setNewData(list);
                more.setImageResource(R.mipmap.arrow_up_course);
            }else{
                //展示3个
                List<Subject> newList = new ArrayList<Subject>();
                for (int i = 0; i < 3; i++) {
                    Subject subject = list.get(i);
                    newList.add(subject);
                }
                adapter.setNewData(newList);
                more.setImageResource(R.mipmap.arrow_down_course);
            }
        }else{
            more.setVisibility(View.GONE);
            adapter.setNewData(list);
        }

        // Toggles collapse by removing or setting showflag in the row map itself, then swaps the
        // nested data and the arrow icon; groups of three or fewer ignore the tap.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (list.size() > 3) {

                    // Read again at click time because earlier taps change the map after this
                    // bind.
                    Integer flag = (Integer)item.get("showflag");
                    if (flag != null && flag == 1) {
                        item.remove("showflag");
                        //展示3个
                        List<Subject> newList = new ArrayList<Subject>();
                        for (int i = 0; i < 3; i++) {
                            Subject subject = list.get(i);
                            newList.add(subject);
                        }
                        adapter.setNewData(newList);
                        more.setImageResource(R.mipmap.arrow_down_course);
                    }else{
                        //展示全部
                        item.put("showflag", 1);
                        adapter.setNewData(list);
                        more.setImageResource(R.mipmap.arrow_up_course);

                    }

                }
            }
        });

    }

    public interface OnParamsListener {
        public void onSubJectConfirm(Subject subject);
    }
}
