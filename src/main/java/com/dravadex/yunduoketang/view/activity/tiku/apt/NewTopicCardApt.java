package com.dravadex.yunduoketang.view.activity.tiku.apt;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;

import java.util.List;
import java.util.Map;

public class NewTopicCardApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
  Context context;

  public NewTopicCardApt(Context context, List<Map<String, Object>> data) {
    super(R.layout.new_layout_apt_newtiku_card, data);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, Map<String, Object> item) {
    helper.setText(R.id.name, item.get("name").toString());
    RecyclerView cell = (RecyclerView) helper.getView(R.id.cell);
    cell.setOverScrollMode(View.OVER_SCROLL_NEVER);
    // A new grid and adapter are built on every bind, so each group's cell list always matches the
    // current item's topics.
    cell.setLayoutManager(new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
    // The topics value is cast unchecked to a list of maps; a different type fails only when the
    // child adapter reads it.
    cell.setAdapter(new NewTopicChildCardApt(context, (List<Map<String, Object>>) item.get("topics")));

  }
}
