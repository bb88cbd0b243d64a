/*
 * Lets the user pick how many questions to practise, in steps of 10 up to 50, from the package's
 * question pool, then opens the question screen. The host passes the package bean to initData.
 * handledata enables only the buttons whose count fits the pool, clamps the current choice and
 * highlights it; it runs on view creation and on visibility changes. A click on an enabled button
 * stores its count and redraws, and the start button launches practice with that count.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.util.List;

public class CoursePackageJujiaFragment extends BaseFragment {
    /**
     * Static, so the choice is shared by all instances and kept across fragment recreation; 0
     * means nothing is chosen.
     */
    public static int choosenum = 0;
    CoursePackageDetailActivity activity;
    public static CoursePackageJujiaFragment newInstance(CoursePackageDetailActivity activity) {
        CoursePackageJujiaFragment sfragment = new CoursePackageJujiaFragment();
        sfragment.activity = activity;
        return sfragment;
    }
    CoursePackageNewBean cb;
    /**
     * Only stores the bean; the buttons are redrawn by the next handledata call from a visibility
     * callback or a click.
     */
    public void initData(CoursePackageNewBean cb){

        this.cb = cb;
    }

    @Override
    protected void setListener() {

    }

    @BindViews({R.id.sb_topictype1, R.id.sb_topictype2, R.id.sb_topictype3, R.id.sb_topictype4, R.id.sb_topictype5})
    List<SuperButton> typeViews;

    @OnClick({R.id.sb_topictype1, R.id.sb_topictype2, R.id.sb_topictype3, R.id.sb_topictype4, R.id.sb_topictype5})
    protected void onTypeViewClick(SuperButton view) {

        // Disabled buttons carry a null tag, so clicks on them are ignored; enabled ones hold
        // their count as an Integer.
        if (view.getTag()!=null){
            choosenum = (int) view.getTag();
            handledata();
        }

    }
    @OnClick({R.id.wksbtn})
    void start(){

        // Does nothing when there is no score data or no chosen count.
        if (cb == null || cb.getChengji()==null ||cb.getChengji().length()==0)return;
        if (choosenum<=0)return;
        Intent it = new Intent(activity, NewTopicAct.class);
        it.putExtra("sourceType", "jujia");
        it.putExtra("title", (String)cb.getPkgtest().get("testName"));
        // The map value is parsed through its string form as a double and truncated, so a value
        // such as 123.0 becomes 123.
        it.putExtra("paperId", (int)Double.parseDouble(cb.getPkgpaper().get("id").toString()) );
        it.putExtra("pkgId", cb.getId());
        it.putExtra("topicNum", choosenum);
        it.putExtra("answerBtnFlag", 1);
        it.putExtra("uploadScoreFlag", 1);
        startActivity(it);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_package_jujia);
        ButterKnife.bind(this, mContentView);
        // Replaces the activity passed to newInstance with the current host.
        activity = (CoursePackageDetailActivity) getActivity();
        handledata();
    }
    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            handledata();
        }
    }

    @Override
    public void onUserVisible() {
        handledata();
    }

    @Override
    public void onUserInvisible() {

    }

    void handledata() {
        // With no package, no score data or an empty pool, all five buttons are disabled and the
        // choice is reset to 0.
        if(cb == null || cb.getChengji() == null || cb.getChengji().length() == 0 || cb.getRealTopicNum()==0)
        {
            choosenum = 0;
            for (SuperButton view : typeViews) {
                view.setTextColor(CommonUtil.getColor(R.color.topic_option_unable_text_color));
                view.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_unable_border_color)).setShapeSolidColor(CommonUtil.getColor(R.color.white)).setUseShape();
                view.setTag(null);
            }
            return;
        }
        // Caps the choice at the pool size rounded up to the next multiple of 10. For 23 questions
        // the cap is 30, so a stored 50 becomes 30; for 20 the cap is 20. A pool of 10 or fewer,
        // or no prior choice, gives 10.
        if (choosenum == 0||cb.getRealTopicNum()<=10)
            choosenum = 10;
        else {
            if(cb.getRealTopicNum()%10 == 0 && choosenum>cb.getRealTopicNum())
                choosenum = cb.getRealTopicNum();
            else if(cb.getRealTopicNum()%10 > 0 && choosenum> (cb.getRealTopicNum()-cb.getRealTopicNum()%10+10))
                choosenum = (int) (cb.getRealTopicNum()-cb.getRealTopicNum().intValue()%10+10);
        }
        // Buttons are taken in list order and given 10, 20, 30, 40 and 50. Each is enabled when
        // its count is at most the same cap, so 23 questions enable 10, 20 and 30 and disable 40
        // and 50.
        int start  = 10;
        for (SuperButton view : typeViews) {
            if(cb.getRealTopicNum()%10 == 0 && start>cb.getRealTopicNum())
            {
                view.setTextColor(CommonUtil.getColor(R.color.topic_option_unable_text_color));
                view.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_unable_border_color)).setShapeSolidColor(CommonUtil.getColor(R.color.white)).setUseShape();
                view.setTag(null);
            }
            else if(cb.getRealTopicNum()%10 > 0 && start> (cb.getRealTopicNum()-cb.getRealTopicNum()%10+10))
            {
                view.setTextColor(CommonUtil.getColor(R.color.topic_option_unable_text_color));
                view.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_unable_border_color)).setShapeSolidColor(CommonUtil.getColor(R.color.white)).setUseShape();
                view.setTag(null);
            }
            else
            {
                view.setTag(new Integer(start));
                // The enabled button equal to the choice is drawn blue with white text; the other
                // enabled buttons are black on white.
                if (start == choosenum) {
                    view.setTextColor(CommonUtil.getColor(R.color.white));
                    view.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                            .setShapeSolidColor(CommonUtil.getColor(R.color.blue))
                            .setUseShape();

                } else {
                    view.setTextColor(CommonUtil.getColor(R.color.black));
                    view.setShapeStrokeColor(CommonUtil.getColor(R.color.topic_option_normal_border_color)).setShapeSolidColor(CommonUtil.getColor(R.color.white)).setUseShape();
                }
            }

            start+=10;
        }

    }

}
