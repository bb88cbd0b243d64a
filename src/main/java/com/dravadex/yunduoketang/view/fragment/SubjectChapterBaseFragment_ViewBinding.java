/*
 * Binds the chapter RecyclerView field of SubjectChapterBaseFragment by id on top of the base
 * fragment binding, and clears it again in unbind. Subclass bindings call this constructor first,
 * so the chapter list is bound before their own fields.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class SubjectChapterBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SubjectChapterBaseFragment target;

    public SubjectChapterBaseFragment_ViewBinding(SubjectChapterBaseFragment target, View source) {
        super(target, source);

        this.target = target;

        target.subjectChapterList = Utils.findRequiredViewAsType(source, R.id.subject_chapter_list, "field 'subjectChapterList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SubjectChapterBaseFragment target = this.target;
        // Clearing target first makes any repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subjectChapterList = null;

        super.unbind();
    }
}
