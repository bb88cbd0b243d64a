package com.dravadex.yunduoketang.view.activity.tiku.apt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicCartAct;

import java.util.List;
import java.util.Map;

public class NewTopicChildCardApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
  Context context;

  public NewTopicChildCardApt(Context context, List<Map<String, Object>> data) {
    super(R.layout.new_layout_apt_newtiku_child_card, data);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, Map<String, Object> item) {
    TextView xuanze = helper.getView(R.id.xuanze);
    xuanze.setTag(item);
    // num is zero-based and is shown plus one, so num 0 shows "1". The cast needs num to hold an
    // Integer; a Double value would throw ClassCastException.
    xuanze.setText("" + ((int) item.get("num") + 1));
    // Status 1 and 2 each get their own background with white text. Any other value, including 0,
    // gets the gray text and the default background.
    if ((int) item.get("status") == 1) {
      xuanze.setTextColor(Color.WHITE);
      xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_tikucard1));
    } else if ((int) item.get("status") == 2) {
      xuanze.setTextColor(Color.WHITE);
      xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_tikucard2));
    } else {
      xuanze.setTextColor(CommonUtil.getColor(R.color.gray_four));
      xuanze.setBackground(CommonUtil.getDrawable(R.drawable.yuanjiao_tikucard0));
    }

    xuanze.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Map<String, Object> m = (Map<String, Object>) v.getTag();
        // The adapter's context must be the NewTopicCartAct itself, because the cast fails for any
        // other context.
        NewTopicCartAct ac = (NewTopicCartAct) context;
        Intent intent = ac.getIntent();
        intent.putExtra("position", (int) m.get("num"));
        // The activity's own launch intent is reused as the result, so its extras are returned
        // along with position under result code 1001.
        ac.setResult(1001, intent);
        ac.finish();
      }
    });
  }
}
