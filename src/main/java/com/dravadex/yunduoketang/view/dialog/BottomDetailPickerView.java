/*
 * Bottom popup built on SinglePicker that replaces the picker's center with a custom layout. The
 * layout has a Q&A icon, an optional comment icon and label, and a close text. Each icon starts an
 * activity with extras taken from the CourseBean and the class id given to the constructor, then
 * closes the popup. The root view fades and slides in when shown. Closing runs a reverse
 * animation, and the popup is removed only when that animation ends.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.SinglePicker;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.view.activity.CourseCommentsActivity;
import com.dravadex.yunduoketang.view.activity.QaListActivity;

import java.util.List;

public class BottomDetailPickerView extends SinglePicker {
	private long classId;
	private CourseBean mCourseDetail;
	// 1 shows the comment entry
	private int isShowComm = 0;
	/**
	 * detail must not be null, because both click handlers read it; pClassId is passed only to the
	 * comment screen.
	 */
	public BottomDetailPickerView(Activity activity, List<String> datas, CourseBean detail, long pClassId, int isShowComm) {
		super(activity, datas);
		mCourseDetail = detail;
		this.classId = pClassId;
		this.isShowComm = isShowComm;
		// The header gets a zero top line height and empty submit and cancel texts, so the close
		// text in the center view acts as the way out.
		setLineConfig(new LineConfig(0.06f));
		setTopHeight(10);
		setTopLineHeight(0);
        setSubmitText("");
        setCancelText("");
	}

	@Override
	protected View makeCenterView() {
		View contentView = LayoutInflater.from(activity).inflate(R.layout.bottom_content_view, null);
		TextView mTextDimss = (TextView)contentView.findViewById(R.id.text_dimss);
		Typeface fontFace = Typeface.MONOSPACE;
		mTextDimss.setTypeface(fontFace);
		// Runs the animated dismiss below, not an immediate close.
		mTextDimss.setOnClickListener(v -> dismiss());
		RoundedImageView mIcon_Wenda = (RoundedImageView)contentView.findViewById(R.id.imBtn_iconWenda);
		RoundedImageView mIcon_Comment = (RoundedImageView)contentView.findViewById(R.id.imBtn_iconComment);
		TextView mText = (TextView)contentView.findViewById(R.id.textPicker_name);
		// Only the value 1 shows the comment icon and its label; 0, the default, or any other
		// value hides both.
		mIcon_Comment.setVisibility(isShowComm==1?View.VISIBLE:View.GONE);
		mText.setVisibility(isShowComm==1?View.VISIBLE:View.GONE);
		mIcon_Wenda.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mIntent;
				// The Q&A screen gets TYPE 2 and the course id, both item ids and the course name;
				// the popup closes after the activity starts.
				mIntent = new Intent(activity, QaListActivity.class);
				mIntent.putExtra("TYPE", 2);
				mIntent.putExtra("courseId", mCourseDetail.getId());
				mIntent.putExtra("itemOneId", mCourseDetail.getItemOneId());
				mIntent.putExtra("itemSecondId", mCourseDetail.getItemSecondId());
				mIntent.putExtra("courseName", mCourseDetail.getName());
				activity.startActivity(mIntent);
				dismiss();
			}
		});
		mIcon_Comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mIntent;
				mIntent = new Intent(activity, CourseCommentsActivity.class);
				// classid comes from the constructor argument, not from the CourseBean.
				mIntent.putExtra("meetflag", mCourseDetail.isMeet());
				mIntent.putExtra("classid", classId);
				mIntent.putExtra("teachid", mCourseDetail.getTeacherId());
				mIntent.putExtra("buyFlag", mCourseDetail.getBuyFlag());
				activity.startActivity(mIntent);
				dismiss();
			}
		});
		return contentView;
	}

	/**
	 * 内容view展示后的动画
	 */
	@Override
	protected void showAfter() {
		final View rootView = getRootView();
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator ofFloat = ObjectAnimator.ofFloat(rootView, "alpha", 0.0F, 1.0F);
		// Over 300 ms the view moves up from 300 px below its place to 0 while alpha goes from 0
		// to 1.
		ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(rootView, "translationY", new float[] { 300.0F, 0.0F });
		animatorSet.playTogether(new Animator[] { ofFloat, ofFloat2 });
		animatorSet.setDuration(300L);
		animatorSet.setInterpolator(new AccelerateInterpolator());
		animatorSet.start();
	}

	/**
	 * 内容view隐藏动画,随后隐藏弹窗
	 */
	@Override
	public void dismiss() {
		final View rootView = getRootView();
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator ofFloat = ObjectAnimator.ofFloat(rootView, "alpha", 1.0F, 0.0F);
		// The exit moves down by the view's width, not its height; for example, a 1080 px wide
		// view ends 1080 px lower while fading to alpha 0 over 200 ms.
		ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(rootView, "translationY", new float[] { 0.0F, rootView.getWidth() });
		animatorSet.playTogether(new Animator[] { ofFloat, ofFloat2 });// 组合动画
		animatorSet.setDuration(200L);
		animatorSet.setInterpolator(new AccelerateInterpolator());
		animatorSet.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationEnd(Animator animator) {
				// The popup is removed only here, after the exit animation, so it stays on screen
				// for those 200 ms.
				dismissImmediately();
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationStart(Animator arg0) {
			}
		});
		animatorSet.start();
	}

}
