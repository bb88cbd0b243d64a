/*
 * Looks up TopicActivity's views in a root view, casts them to the expected types and stores them
 * in the activity's fields. It also attaches debounced click listeners that send seven controls to
 * activity methods: back, menu, previous, next, answer card, hand-in and timer. The one-argument
 * constructor uses the window's decor view as the root, so lookups cover the whole window. unbind
 * reverses everything: it nulls each field and removes each listener, and it can run only once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.MyChronometer;
import com.dravadex.yunduoketang.view.widget.ViewPager;

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  /**
   * The seven cached views are exactly those given click listeners, and they are kept only so
   * unbind can detach them.
   */
  private View view7f0908aa;

  private View view7f0908ac;

  private View view7f09046d;

  private View view7f0905c1;

  private View view7f0904b5;

  private View view7f0902ba;

  private View view7f0908c4;

  public TopicActivity_ViewBinding(TopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails at once, with an error naming the field and
    // method from the description string.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'backClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view7f0908aa = view;
    // Debounced, so a burst of rapid taps does not run backClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mMenu' and method 'option'");
    target.mMenu = Utils.castView(view, R.id.toolbar_right, "field 'mMenu'", Button.class);
    view7f0908ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option();
      }
    });
    // Views with no handler are looked up and cast in one call and are not cached in this binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.topic_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTopicViewPager = Utils.findRequiredViewAsType(source, R.id.topic_view_pager, "field 'mTopicViewPager'", ViewPager.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.topic_progress_text, "field 'mProgressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.last_topic, "field 'last_topic' and method 'lastTopic'");
    target.last_topic = Utils.castView(view, R.id.last_topic, "field 'last_topic'", TextView.class);
    view7f09046d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastTopic();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_topic, "field 'next_topic' and method 'nextTopic'");
    target.next_topic = Utils.castView(view, R.id.next_topic, "field 'next_topic'", TextView.class);
    view7f0905c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextTopic();
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_answer_card, "field 'topic_answer_card' and method 'showAnswerCard'");
    target.topic_answer_card = Utils.castView(view, R.id.topic_answer_card, "field 'topic_answer_card'", TextView.class);
    view7f0908c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAnswerCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_exam, "field 'hand_exam' and method 'exam'");
    target.hand_exam = Utils.castView(view, R.id.hand_exam, "field 'hand_exam'", TextView.class);
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exam();
      }
    });
    target.exam_zanting = Utils.findRequiredViewAsType(source, R.id.exam_zanting, "field 'exam_zanting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_time, "field 'li_time' and method 'timeClick'");
    // li_time is stored as a plain View with no cast, because only its click matters here.
    target.li_time = view;
    view7f0904b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeClick();
      }
    });
    // emptyView and li_content are kept as plain Views, not cast to a subtype.
    target.emptyView = Utils.findRequiredView(source, R.id.my_favorite_empty, "field 'emptyView'");
    target.emptyViewTitle = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty_title, "field 'emptyViewTitle'", TextView.class);
    target.li_content = Utils.findRequiredView(source, R.id.li_content, "field 'li_content'");
    // The layout's exam_timer must be a MyChronometer, or binding fails here.
    target.mExamTimer = Utils.findRequiredViewAsType(source, R.id.exam_timer, "field 'mExamTimer'", MyChronometer.class);
  }

  @Override
  public void unbind() {
    TopicActivity target = this.target;
    // A second unbind throws; the local copy lets the activity fields be cleared after this.target
    // is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer refers to the views after unbind.
    target.mBack = null;
    target.mMenu = null;
    target.mTitle = null;
    target.mSeekBar = null;
    target.mTopicViewPager = null;
    target.mProgressText = null;
    target.last_topic = null;
    target.next_topic = null;
    target.topic_answer_card = null;
    target.hand_exam = null;
    target.exam_zanting = null;
    target.li_time = null;
    target.emptyView = null;
    target.emptyViewTitle = null;
    target.li_content = null;
    target.mExamTimer = null;

    // Listeners are removed through the cached views, since some of these views, such as the back
    // and menu buttons, have already been nulled on the activity above.
    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    view7f0908ac.setOnClickListener(null);
    view7f0908ac = null;
    view7f09046d.setOnClickListener(null);
    view7f09046d = null;
    view7f0905c1.setOnClickListener(null);
    view7f0905c1 = null;
    view7f0908c4.setOnClickListener(null);
    view7f0908c4 = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
  }
}
