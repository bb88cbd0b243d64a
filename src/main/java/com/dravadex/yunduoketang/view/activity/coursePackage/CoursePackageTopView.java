/*
 * Top banner of a course package page: a header image plus a back button. loadImage loads the
 * image URL with Glide and shows a default picture if the load fails. Back clicks go to a single
 * OnClickBack listener set through addOnClickBack and are ignored while none is set.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dravadex.yunduoketang.R;

public class CoursePackageTopView extends FrameLayout {
    private OnClickBack onClickBack;
    private ImageView imageView;

    public CoursePackageTopView(@NonNull Context context) {
        this(context, null);
    }

    public CoursePackageTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoursePackageTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_coursepackage_top, this);
        // The listener is read at click time, so it may be registered after construction.
        inflate.findViewById(R.id.btn_back).setOnClickListener(v -> {
            if (onClickBack != null) {
                onClickBack.onBack();
            }
        });
        imageView = inflate.findViewById(R.id.imageView);
    }

    public void loadImage(String image) {
        // The request is tied to this view's context. The error drawable replaces the image when
        // loading fails.
        RequestBuilder error = Glide.with(getContext())
                .load(image)
                .error(R.mipmap.img_default);
        error.into(imageView);
    }

    /**
     * Keeps just one listener: a later call replaces the earlier one, and null turns back clicks
     * into no-ops.
     */
    public void addOnClickBack(OnClickBack onClickBack) {
        this.onClickBack = onClickBack;
    }

    public interface OnClickBack {
        void onBack();
    }
}
