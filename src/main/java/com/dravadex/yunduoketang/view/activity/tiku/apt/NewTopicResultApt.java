package com.dravadex.yunduoketang.view.activity.tiku.apt;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;

import java.util.List;
import java.util.Map;

public class NewTopicResultApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
  Context context;

  public NewTopicResultApt(Context context, List<Map<String, Object>> data) {
    super(R.layout.new_layout_apt_newtiku_result, data);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, Map<String, Object> item) {
    // Each value is shown with toString(), so a row missing name, right or wrong throws
    // NullPointerException during binding.
    helper.setText(R.id.name, item.get("name").toString());
    helper.setText(R.id.right, item.get("right").toString());
    helper.setText(R.id.wrong, item.get("wrong").toString());
  }
}
