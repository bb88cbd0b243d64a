/*
 * Lists the user's cached course downloads, read from the local database on every resume, and lets
 * the user select and delete them in an edit mode. The toolbar right button switches between
 * NORMAL and EDITED modes. In NORMAL mode a row tap opens CacheManageActivity for that course; in
 * EDITED mode it toggles that row's selection. Delete asks for confirmation, keeps only the
 * unselected rows on screen and asks the download service to remove the selected groups.
 * initViewByData then shows either the list or an empty hint, hiding the edit button when there is
 * nothing to edit.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.adapter.MyDownloadAdapter;
import com.dravadex.yunduoketang.view.bean.CourseDownloadBean;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.typeEnum.EditStatusEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyDownloadActivity extends BaseActivity {

    //adapter
    MyDownloadAdapter adapter;
    //数据集合
    List<CourseDownloadBean> datas;
    //编辑状态
    EditStatusEnum editStatusEnum;
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    Button toolbar_right;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    /**
     * Flips the mode and redraws for it; changeEditStatus decides the next mode.
     */
    @OnClick(R.id.toolbar_right)
    void option() {
        initViewByStatus(changeEditStatus());
    }

    @BindView(R.id.favorite_option_layout)
    LinearLayout favorite_option_layout;

    /**
     * Applies the current allSelected value to every row, then stores its opposite for the next
     * tap. Example: on entering edit mode allSelected is true, so the first tap selects all and
     * sets it to false; the next tap clears all.
     */
    @OnClick(R.id.favorite_chose_all)
    void choseAll() {
        if (CheckUtil.isNotEmpty(datas)) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setSelected(allSelected);
            }
            adapter.setNewData(datas);
        }
        initAllSelectView(!allSelected);
    }

    //全选按钮
    @BindView(R.id.favorite_chose_all)
    Button favorite_chose_all;
    /**
     * Holds the selection value the next "select all" tap will apply, not whether all rows are
     * selected now.
     */
    boolean allSelected = false;

    /**
     * The button reads all_chose while the next tap selects, and all_cancel while it clears.
     */
    private void initAllSelectView(boolean allSelected) {
        this.allSelected = allSelected;
        if (this.allSelected) {
            favorite_chose_all.setText(R.string.all_chose);
        } else {
            favorite_chose_all.setText(R.string.all_cancel);
        }
    }

    /**
     * On confirmation, datas is split into unselected rows, which stay on screen, and selected
     * rows, which are deleted, and the screen then returns to NORMAL mode.
     */
    @OnClick(R.id.favorite_delete)
    void delete() {
        mExamDialog = new ExamDialog(MyDownloadActivity.this)
                .setGreenTitle("删除所选内容")
                .setContent("确定删除所选内容吗？")
                .setLeft("取消").setLeftClick(new ExamDialog.LeftClick() {
                    @Override
                    public void clickLeft(ExamDialog dialog) {
                        dialog.dismiss();
                    }
                }).setRight("确定")
                .setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog dialog) {
                        dialog.dismiss();
                        //需要删除的数据集合
                        List<CourseDownloadBean> datasNeedToDelete = new ArrayList<>();
                        //将剩下的数据保存在datas集合中
                        if (CheckUtil.isNotEmpty(datas)) {
                            List<CourseDownloadBean> datasShowInPage = new ArrayList<>();
                            for (int i = 0; i < datas.size(); i++) {
                                if (!datas.get(i).isSelected()) {
                                    datasShowInPage.add(datas.get(i));
                                } else {
                                    datasNeedToDelete.add(datas.get(i));
                                }
                            }
                            // Replacing datas with the kept rows keeps the click listener's
                            // datas.get(position) aligned with what the adapter shows.
                            datas = datasShowInPage;
                            adapter.setNewData(datas);
                        }
                        //删除数据 标记为普通模式
                        deleteData(datasNeedToDelete);
                        // NORMAL mode also clears the selection flags on the rows that remain.
                        initViewByStatus(EditStatusEnum.NORMAL);
                    }
                });
        mExamDialog.show();
    }

    /**
     * Each selected bean holds a list of downloaded videos; the whole list goes to the download
     * service. A null or empty selection deletes nothing.
     */
    private void deleteData(List<CourseDownloadBean> datasNeedToDelete) {
        if (CheckUtil.isNotEmpty(datasNeedToDelete)) {
            for (CourseDownloadBean bean : datasNeedToDelete) {
                YunduoDownloadService.getInstance().deleteDownLoadVideoList(bean.getList());
            }
        }
    }

    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;

    @BindView(R.id.my_course_empty)
    EmptyHintView empty;


    ExamDialog mExamDialog;

    /**
     * Public accessor for the current mode; MyDownloadAdapter is given this activity in its
     * constructor.
     */
    public EditStatusEnum getEditStatusEnum() {
        return editStatusEnum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) (getApplication())).getAppComponent().inject(this);
    }

    private void initView() {
        mTitle.setText(R.string.my_download);

        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        mBack.setCompoundDrawables(drawable, null, null, null);

        adapter = new MyDownloadAdapter(this);
        swipe_target.setAdapter(adapter);
        swipe_target.setLayoutManager(new LinearLayoutManager(mCtx));
        swipe_target.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on datas being the same list the adapter shows, with positions that
                // match.
                CourseDownloadBean courseDownloadBean = datas.get(position);
                if (editStatusEnum == EditStatusEnum.NORMAL) {
                    toNextPage(courseDownloadBean);
                } else {
                    courseDownloadBean.setSelected(!courseDownloadBean.isSelected());
                    datas.set(position, courseDownloadBean);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // datas is still null here, so the reset loop is skipped and the adapter gets null until
        // fillData runs in onResume.
        initViewByStatus(EditStatusEnum.NORMAL);
    }

    /**
     * Replaces datas with a fresh query by user id and company id. It does not change
     * editStatusEnum, so resuming during edit mode stays in edit mode.
     */
    private void fillData() {
        datas = SqlUtil.getCourseDownLoadList(mDaoSession, Setting.getInstance(this).getUserId(), Setting.getInstance(this).getCompanyId());
        adapter.setNewData(datas);

        initViewByData();
    }

    @Override
    protected void onResume() {
        // Loads the data before super.onResume, so the list is rebuilt each time the screen
        // returns, for example after CacheManageActivity.
        fillData();
        super.onResume();
    }

    /**
     * Takes the course id from the first video in the group. This needs a non-empty list whose
     * first element is a DownLoadVideo.
     */
    private void toNextPage(CourseDownloadBean courseDownloadBean) {
        Intent intent = new Intent(this, CacheManageActivity.class);
        intent.putExtra("COURSE_ID", ((DownLoadVideo) courseDownloadBean.getList().get(0)).getCourseId());
        startActivity(intent);
    }


    /**
     * Records the mode and redraws. NORMAL hides the option bar and clears every selection flag.
     * EDITED shows the option bar and resets the select-all button so that its next tap selects
     * all rows.
     */
    private void initViewByStatus(EditStatusEnum editStatusEnum) {
        this.editStatusEnum = editStatusEnum;
        switch (this.editStatusEnum) {
            case NORMAL:
                toolbar_right.setText(R.string.option_edited);
                favorite_option_layout.setVisibility(View.GONE);
                if (CheckUtil.isNotEmpty(datas)) {
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSelected(false);
                    }
                }
                adapter.setNewData(datas);
                break;
            case EDITED:
                toolbar_right.setText(R.string.option_complete);
                favorite_option_layout.setVisibility(View.VISIBLE);
                initAllSelectView(true);
                break;
            default:
        }
        initViewByData();
    }

    /**
     * Anything other than NORMAL, including a null mode, leads back to NORMAL.
     */
    private EditStatusEnum changeEditStatus() {

        if (editStatusEnum == EditStatusEnum.NORMAL) {
            return EditStatusEnum.EDITED;
        } else {
            return EditStatusEnum.NORMAL;
        }
    }

    /**
     * The adapter's item count decides the layout: with rows it shows the list and edit button;
     * with none it hides both and shows the empty hint.
     */
    private void initViewByData() {
        if (CheckUtil.isNotEmpty(adapter)) {
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() > 0) {
                toolbar_right.setVisibility(View.VISIBLE);
                swipe_target.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            } else {
                toolbar_right.setVisibility(View.GONE);
                swipe_target.setVisibility(View.GONE);
                showEmptyHintView();
            }
        }
    }

    /**
     * Plain "no cached content" hint; unlike the course package screen it attaches no click
     * action.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild emptySpanBuild = new SimplifySpanBuild();
        emptySpanBuild.append(new SpecialTextUnit("暂无缓存内容"));
        empty.setHintContent(emptySpanBuild.build());
        empty.setVisibility(View.VISIBLE);
    }


}
