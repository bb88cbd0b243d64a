/*
 * Expandable subject list: setData turns each bank into a group row and its subjects into child
 * rows of a SubjectListTwoAdapter. setData2 is ignored, so category grouping is not used here.
 * Groups open automatically when there are at most three banks.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.adapter.SubjectListTwoAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubjectListTwoActivity extends SubjectListBaseActivity{

    private SubjectListTwoAdapter mSubjectAdapter;

    @Override
    public void initView() {

        mSubjectAdapter = new SubjectListTwoAdapter(this);
        recyclerview.setAdapter(mSubjectAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setData(List<TikuBean> tikuBeans) {
        // Every bank becomes a group, even one with no subjects.
        List<MultiItemEntity> list = new ArrayList<MultiItemEntity>();
        if (CheckUtil.isNotEmpty(tikuBeans)) {
            for (TikuBean b : tikuBeans) {
                ArrayList<Subject> subjects = b.getSubject();
                if (CheckUtil.isNotEmpty(subjects)) {
                    for (int i = 0; i < subjects.size(); i++) {
                        Subject subject = subjects.get(i);
                        // Positions are 1-based within the bank, with the bank's subject count
                        // stored beside them. A bank with 3 subjects gives positions 1, 2 and 3,
                        // each with count 3.
                        subject.setItemPostion(i + 1);
                        subject.setItemCount(subjects.size());
                        // Links each subject back to its bank, the object that checkVerison and
                        // turnToTopic take.
                        subject.setTikuBean(b);
                        b.addSubItem(subject);
                    }
                }
                list.add(b);
            }
        }
        mSubjectAdapter.setNewData(list);

        // Counts groups, not subjects. With 2 or 3 banks every group starts expanded; with 4 or
        // more they start collapsed.
        if (list.size() <= 3) {
            mSubjectAdapter.expandAll();
        }
    }

    @Override
    public void setData2(TikuBean tikuBean, List<Map<String, Object>> list) {
        // Left empty because this layout is built entirely from setData's bank list.
        return;
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
