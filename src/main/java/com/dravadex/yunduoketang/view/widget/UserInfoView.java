/*
 * A labelled row view that inflates view_user_info into itself, fills its title and content from
 * XML attributes, and shows an icon at the end. The constructors chain into init, which reads the
 * attributes and then calls initView. The setters use the views initView finds, so they work only
 * after construction.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;

/**
 * 用户基本信息 item
 */

public class UserInfoView extends FrameLayout {

    private TextView tvTitle;
    private TextView tvContent;
    private View imgIcon;

    private String mTitle;
    private String mContent;

    public UserInfoView(Context context) {
        this(context, null);
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoView(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is passed both as the default style attribute and as the default style
        // resource.
        TypedArray typedAttr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UserInfoView,defStyleAttr,defStyleAttr);
        // index 1: title, index 0: content text
        mTitle =  typedAttr.getString(1);
        mContent =    typedAttr.getString(0);
        // Recycled once both strings are read; an attribute missing from XML leaves its string
        // null, and the TextView then shows nothing.
        typedAttr.recycle();
        initView(context);
    }

    private void initView(Context context) {
        // With this as the root, the layout is attached to this FrameLayout and this view is
        // returned, so findViewById searches the inflated children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_user_info,this );
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);
        tvContent = rootView.findViewById(R.id.tv_content);

        tvContent.setText(mContent);

        imgIcon = rootView.findViewById(R.id.img_icon);
        imgIcon.setVisibility(VISIBLE);
    }


    public void setTitle(CharSequence param){
        tvTitle.setText(param);
    }

    public void setText(CharSequence param){
        tvContent.setText(param);
    }

    public void setArrowGone(){
        // INVISIBLE hides the icon but keeps its space in the layout.
        imgIcon.setVisibility(INVISIBLE);
    }

    public CharSequence getText() {
        return tvContent.getText();
    }



    /**
     * false hides the icon with INVISIBLE, the same as setArrowGone, not GONE.
     */
    public void setIconVisibility(boolean b) {
        imgIcon.setVisibility(b?VISIBLE:INVISIBLE);
    }
}
