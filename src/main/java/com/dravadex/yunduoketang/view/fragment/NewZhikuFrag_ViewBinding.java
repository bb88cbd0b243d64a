/*
 * Ties NewZhikuFrag's fields to views in the inflated layout and routes clicks on nine views to
 * zkbgchoose, cateidclick, xufeiclick and zkchoose. The constructor first lets the base class
 * bind, then looks up each view by id, casts the ones stored in fields and wraps each handler in a
 * DebouncingOnClickListener, which drops a second click fired in quick succession. Every view that
 * gets a listener is also kept in a private field, so unbind can detach it. unbind reverses the
 * work in a fixed order: the target's fields are nulled, each listener is removed, and the base
 * unbind runs last.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class NewZhikuFrag_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind; a second unbind then throws IllegalStateException.
   */
  private NewZhikuFrag target;

  /**
   * One field for each view that has a click listener, kept only so unbind can remove that
   * listener.
   */
  private View view2131299442;

  private View view2131298460;

  private View view2131298416;

  private View view2131298412;

  private View view2131298414;

  private View view2131298661;

  private View view2131298373;

  private View view2131298673;

  private View view2131298659;

  public NewZhikuFrag_ViewBinding(final NewZhikuFrag target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field cast and a listener.
    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.nianfen = Utils.findRequiredViewAsType(source, R.id.nianfen, "field 'nianfen'", TextView.class);
    target.nianfenicon = Utils.findRequiredViewAsType(source, R.id.nianfenicon, "field 'nianfenicon'", ImageView.class);
    target.jiangxiang = Utils.findRequiredViewAsType(source, R.id.jiangxiang, "field 'jiangxiang'", TextView.class);
    target.jiangxiangicon = Utils.findRequiredViewAsType(source, R.id.jiangxiangicon, "field 'jiangxiangicon'", ImageView.class);
    // The same view serves as the field and as the click target; zkbgchoose receives the clicked
    // view, so one handler can serve choose_leibie_bg, choose_jiang_bg and txt_cate_bg and tell
    // them apart by the view.
    view = Utils.findRequiredView(source, R.id.choose_leibie_bg, "field 'choose_leibie_bg' and method 'zkbgchoose'");
    target.choose_leibie_bg = Utils.castView(view, R.id.choose_leibie_bg, "field 'choose_leibie_bg'", LinearLayout.class);
    view2131299442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zkbgchoose(p0);
      }
    });
    // The three category text views share cateidclick, which gets the clicked view to know which
    // category was chosen.
    view = Utils.findRequiredView(source, R.id.txt_cate_all, "field 'txt_cate_all' and method 'cateidclick'");
    target.txt_cate_all = Utils.castView(view, R.id.txt_cate_all, "field 'txt_cate_all'", TextView.class);
    view2131298460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cateidclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cate_zonghe, "field 'txt_cate_zonghe' and method 'cateidclick'");
    target.txt_cate_zonghe = Utils.castView(view, R.id.txt_cate_zonghe, "field 'txt_cate_zonghe'", TextView.class);
    view2131298416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cateidclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cate_danxiang, "field 'txt_cate_danxiang' and method 'cateidclick'");
    target.txt_cate_danxiang = Utils.castView(view, R.id.txt_cate_danxiang, "field 'txt_cate_danxiang'", TextView.class);
    view2131298412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cateidclick(p0);
      }
    });
    target.swipe_leibie = Utils.findRequiredViewAsType(source, R.id.swipe_leibie, "field 'swipe_leibie'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_jiang_bg, "field 'choose_jiang_bg' and method 'zkbgchoose'");
    target.choose_jiang_bg = Utils.castView(view, R.id.choose_jiang_bg, "field 'choose_jiang_bg'", LinearLayout.class);
    view2131298414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zkbgchoose(p0);
      }
    });
    target.swipe_jiang = Utils.findRequiredViewAsType(source, R.id.swipe_jiang, "field 'swipe_jiang'", RecyclerView.class);
    target.vipbannerjiantou = Utils.findRequiredViewAsType(source, R.id.vipbannerjiantou, "field 'vipbannerjiantou'", ImageView.class);
    // vipbanner is stored as a plain View, and xufeiclick takes no argument, so the clicked view
    // is not passed on.
    view = Utils.findRequiredView(source, R.id.vipbanner, "field 'vipbanner' and method 'xufeiclick'");
    target.vipbanner = view;
    view2131298661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xufeiclick();
      }
    });
    // This view and the two below get a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.txt_cate_bg, "method 'zkbgchoose'");
    view2131298373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zkbgchoose(p0);
      }
    });
    // nianfenly and jiangxiangly both call zkchoose with the clicked view.
    view = Utils.findRequiredView(source, R.id.nianfenly, "method 'zkchoose'");
    view2131298673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zkchoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiangxiangly, "method 'zkchoose'");
    view2131298659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zkchoose(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The anonymous listeners capture target, so removing them in unbind drops the views'
    // references back to the fragment.
    NewZhikuFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;
    target.nianfen = null;
    target.nianfenicon = null;
    target.jiangxiang = null;
    target.jiangxiangicon = null;
    target.choose_leibie_bg = null;
    target.txt_cate_all = null;
    target.txt_cate_zonghe = null;
    target.txt_cate_danxiang = null;
    target.swipe_leibie = null;
    target.choose_jiang_bg = null;
    target.swipe_jiang = null;
    target.vipbannerjiantou = null;
    target.vipbanner = null;

    // Each listener is removed before its field is nulled, because that field is the only handle
    // to the view held here.
    view2131299442.setOnClickListener(null);
    view2131299442 = null;
    view2131298460.setOnClickListener(null);
    view2131298460 = null;
    view2131298416.setOnClickListener(null);
    view2131298416 = null;
    view2131298412.setOnClickListener(null);
    view2131298412 = null;
    view2131298414.setOnClickListener(null);
    view2131298414 = null;
    view2131298661.setOnClickListener(null);
    view2131298661 = null;
    view2131298373.setOnClickListener(null);
    view2131298373 = null;
    view2131298673.setOnClickListener(null);
    view2131298673 = null;
    view2131298659.setOnClickListener(null);
    view2131298659 = null;

    super.unbind();
  }
}
