/*
 * Binds NewTopicAct's toolbar, progress text, seek bar, question pager, exam timer, empty-state
 * views and navigation controls, and wires five of them to activity methods through debouncing
 * listeners. hand_exam is both a stored field and a click target, while the previous, answer-card
 * and next controls are click targets only. unbind nulls every field, detaches the five listeners
 * and throws if it is called twice.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class NewTopicAct_ViewBinding implements Unbinder {
  private NewTopicAct target;

  /**
   * The five View fields exist only so that unbind can detach their click listeners.
   */
  private View toolbarLeftView;

  private View lastTopicView;

  private View topicAnswerCardView;

  private View handExamView;

  private View nextTopicView;

  /**
   * Uses the decor view as the root, so setContentView must already have run.
   */
  public NewTopicAct_ViewBinding(NewTopicAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewTopicAct_ViewBinding(final NewTopicAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.topic_progress_text, "field 'mProgressText'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.topic_seek_bar, "field 'mSeekBar'", SeekBar.class);
    // The pager is the app's own ViewPager widget, not the androidx one, so the cast targets that
    // class and the activity field must be declared with it.
    target.mTopicViewPager = Utils.findRequiredViewAsType(source, R.id.topic_view_pager, "field 'mTopicViewPager'", com.dravadex.yunduoketang.view.widget.ViewPager.class);
    target.mExamTimer = Utils.findRequiredViewAsType(source, R.id.exam_timer, "field 'mExamTimer'", TextView.class);
    // hand_exam is stored on the activity and also forwards taps to handExam.
    view = Utils.findRequiredView(source, R.id.hand_exam, "field 'hand_exam' and method 'handExam'");
    target.hand_exam = Utils.castView(view, R.id.hand_exam, "field 'hand_exam'", TextView.class);
    handExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handExam();
      }
    });
    // content_bg and my_favorite_empty are kept as plain Views without a cast, so any view type in
    // the layout fits.
    target.content_bg = Utils.findRequiredView(source, R.id.content_bg, "field 'content_bg'");
    target.my_favorite_empty = Utils.findRequiredView(source, R.id.my_favorite_empty, "field 'my_favorite_empty'");
    target.my_favorite_empty_title = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty_title, "field 'my_favorite_empty_title'", TextView.class);
    // The previous, answer-card and next controls are click targets only and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.last_topic, "method 'lastTopic'");
    lastTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastTopic();
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_answer_card, "method 'topicAnswerCard'");
    topicAnswerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicAnswerCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_topic, "method 'nextTopic'");
    nextTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextTopic();
      }
    });
  }

  @Override
  public void unbind() {
    NewTopicAct target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, so code that runs after unbind must
    // not use them.
    target.mBack = null;
    target.mTitle = null;
    target.mProgressText = null;
    target.mSeekBar = null;
    target.mTopicViewPager = null;
    target.mExamTimer = null;
    target.hand_exam = null;
    target.content_bg = null;
    target.my_favorite_empty = null;
    target.my_favorite_empty_title = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    lastTopicView.setOnClickListener(null);
    lastTopicView = null;
    topicAnswerCardView.setOnClickListener(null);
    topicAnswerCardView = null;
    handExamView.setOnClickListener(null);
    handExamView = null;
    nextTopicView.setOnClickListener(null);
    nextTopicView = null;
  }
}
