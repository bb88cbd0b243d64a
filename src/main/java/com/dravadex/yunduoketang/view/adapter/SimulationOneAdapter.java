/*
 * Shows simulation papers in a RecyclerView, one row per TikuPaper, and puts each row into a
 * start, continue or finished state according to the user's exercise record for that paper. The
 * fragment supplies papers through setDatas, together with the map from paper remote id to
 * exercise record. It can also pass SimulationListBean entries through setSimulationListBeanList,
 * which override the comment status and score of finished network records. Row clicks go back to
 * the fragment, which creates, resumes or reviews attempts.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.net.response.bean.SimulationListBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.SubjectCommonUtil;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.fragment.SubjectSimulationOneFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SimulationOneAdapter extends RecyclerView.Adapter<SimulationOneAdapter.SimulationHolder> {
    /**
     * The adapter's own list: setDatas empties and refills it, so later changes to the caller's
     * list do not reach it.
     */
    private ArrayList<TikuPaper> mData = new ArrayList<>();
    private SubjectSimulationOneFragment mSubjectSimulationOneFragment;
    /**
     * Keyed by TikuPaper remote id; it must be non-null before any row binds, because setData
     * reads it without a check.
     */
    Map<Integer, TikuUserExerciseNet> getExercisMap;
    List<SimulationListBean> simulationListBeanList;
    public SimulationOneAdapter(SubjectSimulationOneFragment mSubjectSimulationOneFragment){
        this.mSubjectSimulationOneFragment = mSubjectSimulationOneFragment;

    }

    public void setSimulationListBeanList(List<SimulationListBean> simulationListBeanList) {
        this.simulationListBeanList = simulationListBeanList;
    }

    /**
     * Linear search that returns the first bean whose exerciseId equals the given id, or null when
     * the list is null, empty or has no match.
     */
    private SimulationListBean getSimulationListBeanByTikuUserExerciseId(int tikuUserExerciseId) {
        if (CheckUtil.isNotEmpty(simulationListBeanList)) {
            for (SimulationListBean bean : simulationListBeanList) {
                if (bean.getExerciseId() == tikuUserExerciseId) {
                    return bean;
                }
            }
        }
        return null;
    }


    @NonNull
    @Override
    public SimulationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the fragment's activity, so the fragment must be attached when rows are
        // created; attachToRoot is false because RecyclerView adds the row itself.
        return new SimulationHolder(mSubjectSimulationOneFragment.getActivity().getLayoutInflater().inflate(R.layout.item_simulation,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull SimulationOneAdapter.SimulationHolder holder, int position) {
        // 绑定数据
        holder.setData(mData.get(position));
    }

    /**
     * Replaces the record map, copies the new papers into mData and forces a full rebind; a null
     * or empty list leaves the adapter empty.
     */
    public void setDatas(List<TikuPaper> list, Map<Integer, TikuUserExerciseNet> getExercisMap){
        this.getExercisMap = getExercisMap;
        mData.clear();
        if(CheckUtil.isNotEmpty(list))
            mData.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SimulationHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.simulation_item_name)
        TextView title;
        @BindView(R.id.simulation_item_time)
        TextView time;
        @BindView(R.id.simulation_item_cost)
        TextView cost;
        @BindView(R.id.simulation_item_total)
        TextView total;
        @BindView(R.id.simulation_item_result)
        TextView result;
        @BindView(R.id.simulation_item_continue)
        Button continueButon;
        @BindView(R.id.simulation_item_root)
        View simulation_item_root;
        @BindView(R.id.yd_img_pijuan)
        ImageView yd_img_pijuan;



        public SimulationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**
         * Renders a finished attempt: the elapsed time is always shown. If the comment status
         * value is 0, the row shows yd_img_pijuan and takes no clicks; otherwise it shows the
         * score and opens a dialog on a row click.
         */
        private void initFinishView(TikuPaper data, TikuUserExerciseNet te) {
            continueButon.setVisibility(View.GONE);
            cost.setVisibility(View.VISIBLE);
            // This local String shadows the time TextView field; the click handler below captures
            // the string.
            String time = CommonUtil.secToTime(te.getUseTime());
            cost.setText("耗时："+time);
            if (SubjectCommonUtil.getTikuUserExerciseNetCommentStatusValue(te) == 0) {
                result.setVisibility(View.GONE);
                yd_img_pijuan.setVisibility(View.VISIBLE);
                continueButon.setVisibility(View.GONE);

                // Clears any listener left over from a recycled row, so this row stays
                // unclickable.
                simulation_item_root.setOnClickListener(null);


            }else {
                result.setVisibility(View.VISIBLE);
                double exerciseScore = te.getExerciseScore();

                // The subjective score is added to the exercise score when present, e.g. 80.0 +
                // 7.25 = 87.25, which shows as 87.3.
                if (CheckUtil.isNotEmpty(te.getSubjectiveTopicScore())) {
                    exerciseScore += te.getSubjectiveTopicScore().doubleValue();
                }
                // Going through Double.toString rounds the decimal text, not the binary value:
                // 0.15 becomes 0.2 here, whereas new BigDecimal(0.15) would hold 0.1499… and give
                // 0.1.
                BigDecimal b = new BigDecimal(Double.toString(exerciseScore));
                double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                final String sc = f1 + "";
                result.setText("得分："+f1);
                yd_img_pijuan.setVisibility(View.GONE);
                continueButon.setVisibility(View.GONE);



                simulation_item_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String ss = "该试卷已经做完，耗时"+time+",得分"+sc;


                        // The left button opens the analysis page for this record and the right
                        // button starts a new attempt at the same paper; each dismisses the dialog
                        // first.
                        new ExamDialog(mSubjectSimulationOneFragment.getContext())
                                .setContent(ss)
                                .setLeft("查看解析")
                                .setRight("再做一遍")
                                .setLeftClick(new ExamDialog.LeftClick() {
                                    @Override
                                    public void clickLeft(ExamDialog dialog) {
                                        dialog.dismiss();

                                        mSubjectSimulationOneFragment.toCkjxPage(te);
                                    }
                                }).setRightClick(new ExamDialog.RightClick() {
                            @Override
                            public void clickRight(ExamDialog dialog) {
                                dialog.dismiss();
                                mSubjectSimulationOneFragment.createBatchTopic(data);
                            }
                        }).show();
                    }
                });

            }
        }
        private void setData(TikuPaper data) {
            int tikuPaperId = data.getRemote_id();
            String paperName = data.getPaper_name();
            title.setText(paperName);
            time.setText("时间：" + data.getExam_time() + "分钟");
            // The total is rounded half-up to one decimal, e.g. 100 shows as 100.0; getTotal_score
            // must be non-null.
            BigDecimal b = new BigDecimal(Double.toString(data.getTotal_score().doubleValue()));
            double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            total.setText("总分："+f1);
            // When CheckUtil reports the record empty, the row shows only the start button, which
            // asks the fragment to create a new attempt.
            final TikuUserExerciseNet te = getExercisMap.get(tikuPaperId);
            if (CheckUtil.isEmpty(te)) {
                cost.setVisibility(View.GONE);
                result.setVisibility(View.GONE);
                yd_img_pijuan.setVisibility(View.GONE);
                continueButon.setText("开始做题");
                continueButon.setVisibility(View.VISIBLE);

                // Every branch sets visibility and listeners explicitly because holders are reused
                // for other papers.
                simulation_item_root.setOnClickListener(null);
                continueButon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSubjectSimulationOneFragment.createBatchTopic(data);
                    }
                });

            }else {
                // The status is compared case-insensitively with the enum constant name; any other
                // status, including null, counts as in progress.
                if (ExerciseStatusEnum.EXERCISE_STATUS_FINISH.name().equalsIgnoreCase(te.getStatus())) {
                    //已经做完

                    if (te.getIsNet() == 1) {
                        // For network records the remote id is matched against the beans'
                        // exerciseId. The bean's comment status and score are written onto the
                        // record taken from the map, so the shared map entry changes too.
                        SimulationListBean simulationListBean = getSimulationListBeanByTikuUserExerciseId(te.getRemoteId());
                        if (CheckUtil.isNotEmpty(simulationListBean)) {
                            te.setCommentStatus(simulationListBean.getCommentStatus());
                            te.setExerciseScore(simulationListBean.getExerciseScore());
                        }
                    }
                    initFinishView(data, te);
                }else {
                    //继续做题
                    cost.setVisibility(View.GONE);
                    result.setVisibility(View.GONE);
                    yd_img_pijuan.setVisibility(View.GONE);
                    continueButon.setText("继续做题");
                    continueButon.setVisibility(View.VISIBLE);

                    simulation_item_root.setOnClickListener(null);

                    continueButon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSubjectSimulationOneFragment.toContinuePage(te,data);
                        }
                    });
                }
            }
        }
    }
}
