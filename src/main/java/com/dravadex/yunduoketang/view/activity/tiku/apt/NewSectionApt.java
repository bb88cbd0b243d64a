package com.dravadex.yunduoketang.view.activity.tiku.apt;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTikuConfigAct;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct;

import java.util.List;
import java.util.Map;

public class NewSectionApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
  Context context;
  int subjectId;
  /**
   * The parent chapter's id is fixed when the adapter is built and sent with every section's
   * launch.
   */
  int chapterId;

  public NewSectionApt(Context context, List<Map<String, Object>> data, int subjectId, int chapterId) {
    super(R.layout.item_subject_chapter_section, data);
    this.context = context;
    this.subjectId = subjectId;
    this.chapterId = chapterId;
  }

  @Override
  protected void convert(BaseViewHolder helper, Map<String, Object> item) {
    View v_list = helper.getView(R.id.item_subject_v_list);
    v_list.setTag(item);
    TextView v_name = (TextView) helper.getView(R.id.item_subject_v_name);
    TextView v_count = (TextView) helper.getView(R.id.item_subject_v_count);
    View line = helper.getView(R.id.line);

    // The divider is hidden on the last row. Since this compares maps with equals, an earlier
    // section whose contents match the last one also loses its divider.
    if (mData.get(mData.size() - 1).equals(item)) {
      line.setVisibility(View.GONE);
    } else {
      line.setVisibility(View.VISIBLE);
    }
    v_name.setText(item.get("section_name").toString());
    v_count.setText("共" + (item.get("topic_num") != null ? (int) Double.parseDouble(item.get("topic_num").toString()) : 0) + "题");

    v_list.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Map<String, Object> m = (Map<String, Object>) v.getTag();

        // A topic_mode above 0 starts practice directly, and mode 1 also requests the answer
        // button. Otherwise the configuration screen opens only when topic_num is present and not
        // 0.
        if (m.get("topic_mode") != null && (int) Double.parseDouble(m.get("topic_mode").toString()) > 0) {
          Intent intent = new Intent(context, NewTopicAct.class);
          intent.putExtra("sourceType", "tiku");
          intent.putExtra("title", m.get("section_name").toString());
          intent.putExtra("subjectId", subjectId);
          intent.putExtra("chapterId", chapterId);
          intent.putExtra("sectionId", (int) Double.parseDouble(m.get("id").toString()));
          intent.putExtra("uploadScoreFlag", 1);
          if ((int) Double.parseDouble(m.get("topic_mode").toString()) == 1) {
            intent.putExtra("answerBtnFlag", 1);
          }
          context.startActivity(intent);
        } else {
          if (m.get("topic_num") != null && (int) Double.parseDouble(m.get("topic_num").toString()) != 0) {
            Intent intent = new Intent(context, NewTikuConfigAct.class);
            intent.putExtra("title", m.get("section_name").toString());
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("chapterId", chapterId);
            intent.putExtra("sectionId", (int) Double.parseDouble(m.get("id").toString()));
            context.startActivity(intent);
          } else {
            ToastUtil.showStringToast(context, "您选择的章节内暂无试题");
          }

        }
      }
    });
  }
}
