package com.dravadex.yunduoketang.view.activity.tiku.apt;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTikuConfigAct;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;

import java.util.List;
import java.util.Map;

public class NewRecordApt extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
  Context context;
  int subjectId;
  /**
   * Compared against "EXERCISE_TYPE_15" only when the user chooses a retake. Any other value
   * routes the retake through the configuration screen.
   */
  String exeType;

  public NewRecordApt(Context context, List<Map<String, Object>> data, int subjectId, String exeType) {
    super(R.layout.item_subject_history, data);
    this.context = context;
    this.subjectId = subjectId;
    this.exeType = exeType;
  }

  @Override
  protected void convert(BaseViewHolder helper, Map<String, Object> item) {
    helper.setText(R.id.tv_name, item.get("name").toString());
    helper.setText(R.id.tv_time_ymd, item.get("start_time").toString());
    helper.setText(R.id.tv_time_hms, item.get("use_time").toString());
    helper.setText(R.id.tv_ok_num, "" + (int) Double.parseDouble(item.get("right_num").toString()));
    // The wrong count is total minus right, each truncated to an int first; for example total
    // "20.0" and right "15.0" show 5.
    helper.setText(R.id.tv_error_num, "" + ((int) Double.parseDouble(item.get("total_num").toString()) - (int) Double.parseDouble(item.get("right_num").toString())));
    helper.setText(R.id.tv_num, "共计：" + (int) Double.parseDouble(item.get("total_num").toString()) + "道题");

    // An in-progress row hides the time used and the first right-hand panel and shows the second;
    // every other status shows the reverse. Both branches set all three views because row views
    // are reused.
    if ("EXERCISE_STATUS_ING".equals(item.get("status"))) {
      helper.getView(R.id.tv_time_hms).setVisibility(View.GONE);
      helper.getView(R.id.li_right_view1).setVisibility(View.GONE);
      helper.getView(R.id.li_right_view2).setVisibility(View.VISIBLE);
    }else{
      helper.getView(R.id.tv_time_hms).setVisibility(View.VISIBLE);
      helper.getView(R.id.li_right_view1).setVisibility(View.VISIBLE);
      helper.getView(R.id.li_right_view2).setVisibility(View.GONE);
    }

    View root = helper.getView(R.id.root_layout);
    // The tag carries this row's map into the listener, so a reused view always acts on the item
    // it currently shows.
    root.setTag(item);
    root.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Map<String, Object> m = (Map<String, Object>) v.getTag();
        if ("EXERCISE_STATUS_ING".equals(m.get("status"))) {
          Intent intent = new Intent(context, NewTopicAct.class);
          intent.putExtra("sourceType", "tiku");
          // The title is the last space-separated token of the name; for example "Math Chapter 3"
          // gives "3", and a name with no spaces is used whole.
          String[] ts = m.get("name").toString().split(" ");
          intent.putExtra("title", ts[ts.length - 1]);
          // Each id is added only when present, so the target screen sees a missing extra instead
          // of a default number.
          if (m.get("subject_id") != null)
            intent.putExtra("subjectId", (int) Double.parseDouble(m.get("subject_id").toString()));
          if (m.get("chapter_id") != null)
            intent.putExtra("chapterId", (int) Double.parseDouble(m.get("chapter_id").toString()));
          if (m.get("section_id") != null)
            intent.putExtra("sectionId", (int) Double.parseDouble(m.get("section_id").toString()));
          intent.putExtra("uploadScoreFlag", 1);
          if (m.get("topic_mode") != null && (int) Double.parseDouble(m.get("topic_mode").toString()) == 1) {
            intent.putExtra("answerBtnFlag", 1);
          }
          context.startActivity(intent);
        } else {
          new ExamDialog(context).setGreenTitle("该试卷已经做完")
              .setContent("耗时" + m.get("use_time").toString())
              .setLeft("查看解析")
              .setRight("重新做题")
              .setLeftClick(new ExamDialog.LeftClick() {
                @Override
                public void clickLeft(ExamDialog dialog) {
                  dialog.dismiss();
                  Intent intent = new Intent(context, NewTopicAct.class);
                  String[] ts = m.get("name").toString().split(" ");
                  intent.putExtra("title", ts[ts.length - 1]);
                  // Review mode passes only the title and exerciseId, without sourceType or the
                  // score upload flag.
                  intent.putExtra("exerciseId", (int) Double.parseDouble(m.get("id").toString()));
                  context.startActivity(intent);
                }
              }).setRightClick(new ExamDialog.RightClick() {
                @Override
                public void clickRight(ExamDialog dialog) {
                  dialog.dismiss();
                  String[] ts = m.get("name").toString().split(" ");
                  // For EXERCISE_TYPE_15 the retake goes straight to practice with just the
                  // subject id. Otherwise it goes to the configuration screen with whichever ids
                  // the row holds.
                  if (exeType.equals("EXERCISE_TYPE_15")) {
                    Intent intent = new Intent(context, NewTopicAct.class);
                    intent.putExtra("sourceType", "tiku");
                    intent.putExtra("title", ts[ts.length - 1]);
                    if (m.get("subject_id") != null)
                      intent.putExtra("subjectId", (int) Double.parseDouble(m.get("subject_id").toString()));
                    intent.putExtra("uploadScoreFlag", 1);
                    context.startActivity(intent);
                  } else {
                    Intent intent = new Intent(context, NewTikuConfigAct.class);
                    intent.putExtra("title", ts[ts.length - 1]);
                    if (m.get("subject_id") != null)
                      intent.putExtra("subjectId", (int) Double.parseDouble(m.get("subject_id").toString()));
                    if (m.get("chapter_id") != null)
                      intent.putExtra("chapterId", (int) Double.parseDouble(m.get("chapter_id").toString()));
                    if (m.get("section_id") != null)
                      intent.putExtra("sectionId", (int) Double.parseDouble(m.get("section_id").toString()));

                    context.startActivity(intent);
                  }
                }
              }).show();
        }
      }
    });
  }
}
