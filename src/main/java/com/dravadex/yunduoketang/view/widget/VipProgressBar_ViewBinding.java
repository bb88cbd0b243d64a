/*
 * Binds the four views of VipProgressBar by id and clears them again; ButterKnife.bind in
 * VipProgressBar.initView fills these fields through this class.
 */
package com.dravadex.yunduoketang.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dravadex.yunduoketang.R;

public class VipProgressBar_ViewBinding implements Unbinder {
    private VipProgressBar target;

    public VipProgressBar_ViewBinding(VipProgressBar target) {
        // The one-argument form searches the target view itself for the ids.
        this(target, target);
    }

    public VipProgressBar_ViewBinding(VipProgressBar target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is not found or has another type; the string
        // names the field in that error.
        target.roundcornerprogressbar = Utils.findRequiredViewAsType(source, R.id.roundcornerprogressbar, "field 'roundcornerprogressbar'", RoundCornerProgressBar.class);
        target.tv_progerss = Utils.findRequiredViewAsType(source, R.id.tv_progerss, "field 'tv_progerss'", TextView.class);
        target.tv_limit_level_space = Utils.findRequiredViewAsType(source, R.id.tv_limit_level_space, "field 'tv_limit_level_space'", TextView.class);
        target.img_level = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'img_level'", ImageView.class);
    }

    @Override
    public void unbind() {
        VipProgressBar target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind throw instead of running again.
        this.target = null;

        target.roundcornerprogressbar = null;
        target.tv_progerss = null;
        target.tv_limit_level_space = null;
        target.img_level = null;
    }
}
