/*
 * Feeds simulation papers to a ViewPager as cards, inflating one card per page and showing start,
 * continue or finished controls based on the user's exercise record. mViews is kept in step with
 * mData, so the CardAdapter interface can return the CardView at a position, or null for pages not
 * instantiated. The fragment supplies papers and the record map through setNewData and receives
 * the clicks that start, resume or review an attempt.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.allen.library.SuperButton;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.net.response.bean.SimulationListBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.fragment.SubjectSimulationBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.widget.viewpagercards.CardAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SimulationTwoAdapter extends PagerAdapter implements CardAdapter {

    private List<TikuPaper> mData;
    /**
     * Zero until the first card is instantiated, then that card's elevation; getBaseElevation
     * reports it.
     */
    private float mBaseElevation;
    Map<Integer, TikuUserExerciseNet> getExercisMap;
    List<SimulationListBean> simulationListBeanList;
    /**
     * Runs parallel to mData at the same size; a slot holds the CardView while its page exists and
     * null otherwise.
     */
    private List<CardView> mViews;

    SubjectSimulationBaseFragment fragment;
    public SimulationTwoAdapter(SubjectSimulationBaseFragment f) {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
        mBaseElevation = 0.0f;
        this.fragment = f;
    }

    public void setSimulationListBeanList(List<SimulationListBean> simulationListBeanList) {
        this.simulationListBeanList = simulationListBeanList;
    }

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


    /**
     * Appends papers with a null view slot for each, so existing entries stay. The map is replaced
     * only when the list is non-empty, and a null or empty list changes nothing.
     */
    public void setNewData(List<TikuPaper> list, Map<Integer, TikuUserExerciseNet> getExercisMap) {
        if (CheckUtil.isNotEmpty(list)) {
            this.getExercisMap = getExercisMap;
            for (TikuPaper item : list) {
                mData.add(item);
                mViews.add(null);
            }
        }
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity test is enough because instantiateItem returns the inflated view itself as
        // the page key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.adapter_card_item, container, false);
        // PagerAdapter leaves adding the page to instantiateItem.
        container.addView(view);
        bind(mData.get(position), view);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // The first card's layout elevation becomes the base, and the max elevation is set to
        // eight times it, e.g. a base of 2 gives a max of 16.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(mBaseElevation * 8.0f);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot keeps getCardViewAt from returning a view that is no longer in the
        // pager.
        mViews.set(position, null);
    }

    /**
     * Looks views up by id on each bind, since pages are inflated fresh and have no holder.
     */
    private void bind(TikuPaper data, View view) {
        TextView title = (TextView) view.findViewById(R.id.simulation_item_name);
        TextView time = (TextView) view.findViewById(R.id.simulation_item_time);
        TextView cost = (TextView) view.findViewById(R.id.simulation_item_cost);
        TextView total = (TextView) view.findViewById(R.id.simulation_item_total);
        TextView result = (TextView) view.findViewById(R.id.simulation_item_result);
        View finsish = view.findViewById(R.id.li_finish);
        SuperButton jkjx = view.findViewById(R.id.sb_jkjx);
        SuperButton zt = view.findViewById(R.id.sb_zt);

        int tikuPaperId = data.getRemote_id();
        String paperName = data.getPaper_name();
        title.setText(paperName);
        time.setText("时间：" + data.getExam_time() + "分钟");
        // Rounded half-up to one decimal via the decimal text of the double, e.g. 59.95 shows as
        // 60.0.
        BigDecimal  b  =   new BigDecimal(Double.toString(data.getTotal_score().doubleValue()));
        double f1 = b.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
        total.setText("总分：" + f1);
        // The zt button gets a solid blue shape on every bind, whatever state follows.
        zt.setShapeSolidColor(CommonUtil.getColor(R.color.blue))
                .setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                .setUseShape();

        // The map must be set by setNewData before pages instantiate; an empty record leaves only
        // the start button.
        final TikuUserExerciseNet te = getExercisMap.get(tikuPaperId);
        if (CheckUtil.isEmpty(te)) {
            finsish.setVisibility(View.GONE);
            jkjx.setVisibility(View.GONE);
            zt.setVisibility(View.VISIBLE);
            zt.setText(R.string.start_to_do);
            zt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.createBatchTopic(data);
                }
            });

        } else {
            // The finished state shows the finish block, the jkjx button for the analysis page and
            // zt for a new attempt; the score here is the exercise score alone, rounded like the
            // total.
            if (ExerciseStatusEnum.EXERCISE_STATUS_FINISH.name().equalsIgnoreCase(te.getStatus())) {
                finsish.setVisibility(View.VISIBLE);
                jkjx.setVisibility(View.VISIBLE);
                zt.setVisibility(View.VISIBLE);
                jkjx.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                        .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                        .setUseShape();
                jkjx.setTextColor(CommonUtil.getColor(R.color.blue));
                //已经做完
                cost.setText("耗时：" + CommonUtil.secToTime(te.getUseTime()));
                BigDecimal b1 =   new BigDecimal(Double.toString(te.getExerciseScore()));
                double d = b1.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
                String fnum = d+"";
                result.setText("得分："+d);

                zt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.createBatchTopic(data);
                    }
                });

                jkjx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.toCkjxPage(te);
                    }
                });
            } else {
                // Any status other than the finish name, compared case-insensitively, is treated
                // as in progress and resumes through the fragment.
                finsish.setVisibility(View.GONE);
                jkjx.setVisibility(View.GONE);
                zt.setVisibility(View.VISIBLE);
                zt.setText(R.string.continue_to_do);
                //继续做题
                zt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.toContinuePage(te, data);
                    }
                });
            }
        }
    }
}
