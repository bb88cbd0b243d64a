/*
 * Shows a list of subjects as a dialog and marks the one whose id matches the current subject id
 * in blue with a check icon. Callers pass the list through setData and the selected id through the
 * constructor or showWithSubjectId. The inner adapter reads the dialog's mData, mSubjectId,
 * mContext and screenWidth directly. Views are built only in onCreate, so the adapter can hold
 * data before the first show. Tapping a row or the background closes the dialog without changing
 * the selected id.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.view.activity.ZhikuActivity;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ZhikuTypeOneDialog extends BasicDialog {

        /**
         * Filled only through the adapter's setData, which replaces its whole content.
         */
        List<Subject> mData = new ArrayList<>();  //元数据数据源

        /**
         * Created before the constructor body runs, so setData works even before the dialog is
         * first shown.
         */
        private DataBaseAdapter mDataBaseAdapter = new DataBaseAdapter();
        RecyclerView mSubjectList;

         /**
          * A subject whose id equals this value is drawn as selected. With the default 0 and ids
          * 3, 5 and 7, no row is marked.
          */
         int mSubjectId = 0;
         public ZhikuTypeOneDialog(ZhikuActivity context, int subjectId) {
             super(context);
             mContext = context;
             mSubjectId=subjectId;
             // Every row's name view is later stretched to this width.
             screenWidth=ScreenUtils.getScreenWidth(mContext);
         }

         /**
          * Changing the id alone would not redraw rows that are already bound, so the adapter is
          * refreshed before showing.
          */
         public void showWithSubjectId(int subjectId) {
            mSubjectId=subjectId;
             if (CheckUtil.isNotEmpty(mDataBaseAdapter)){
                 mDataBaseAdapter.notifyDataSetChanged();
             }
           show();
         }

         ZhikuActivity mContext;
         int screenWidth=0 ;

        private void initView() {
            mSubjectList = findViewById(R.id.swipe_target);

           findViewById(R.id.back_ground).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   dismiss();
               }
           });
            // The adapter serves as the single provider for all three divider queries: which paint
            // to use, which margins to apply and whether to hide.
            mSubjectList.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(mContext)
                    .paintProvider(mDataBaseAdapter)
                    .visibilityProvider(mDataBaseAdapter)
                    .marginProvider(mDataBaseAdapter)
                    .build());

            mSubjectList.setLayoutManager(new LinearLayoutManager(mContext));
            mSubjectList.setOverScrollMode(View.OVER_SCROLL_NEVER);

            mSubjectList.setAdapter(mDataBaseAdapter);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // initView looks up views in this layout, so it must run after setContentView.
            setContentView(R.layout.dialog_subject_list);
            initView();

        }

        public void setData(List<Subject> subjectList) {
            mDataBaseAdapter.setData(subjectList);
        }


        public class DataBaseAdapter extends RecyclerView.Adapter<DataBaseAdapter.DataHolder>
            implements FlexibleDividerDecoration.PaintProvider,
            FlexibleDividerDecoration.VisibilityProvider,
            HorizontalDividerItemDecoration.MarginProvider{
            public class DataHolder extends RecyclerView.ViewHolder{

                @BindView(R.id.data_item_name)
                TextView mName;

                @OnClick({
                        R.id.data_item_name,
                })
                void click(View view) {
                    // The click only closes the dialog; no row state is updated here.
                    dismiss();
                }


                Drawable mChecked;
                public DataHolder(View itemView) {
                    super(itemView);
                    ButterKnife.bind(this, itemView);
                    mChecked= DrawableUtils.tintDrawableWithDefault(CommonUtil.getDrawable(R.mipmap.check),  ColorStateList.valueOf(CommonUtil.getColor(R.color.blue)));
                    // 设置图片的位置
                    mChecked.setBounds(0, 0, mChecked.getMinimumWidth(), mChecked.getMinimumHeight());
                    mName.getLayoutParams().width=screenWidth;
                }

                public void setData(Subject subject,boolean check) {
                        mName.setText(subject.getSubjectName());
                        if (check){
                            mName.setTextColor(CommonUtil.getColor(R.color.blue));
                            mName.setCompoundDrawables(null, null, mChecked, null);

                        }else
                        {
                            mName.setTextColor(mContext.getResources().getColor(R.color.gray_one));
                            mName.setCompoundDrawables(null, null, null, null);
                        }

                }
            }

               public void setData(List<Subject> list) {
               // Clearing and then adding keeps the same list object that onBindViewHolder and
               // getItemCount read.
               mData.clear();
               mData.addAll(list);
               notifyDataSetChanged();
               }

              @Override
              public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                  View itemView = View.inflate(mContext, R.layout.item_data_list, null);
                  return new DataHolder(itemView);
              }

              @Override
              public void onBindViewHolder(DataHolder holder, int position) {
                    // For example, with mSubjectId 5 and subjects with ids 3, 5 and 7, only the
                    // row at position 1 gets check set to true.
                    holder.setData(mData.get(position),mSubjectId==mData.get(position).getSubjectId());
              }

              @Override
              public int getItemCount() {
                  return mData.size();
              }

          @Override
          public Paint dividerPaint(int position, RecyclerView parent) {
              // A new paint is built on each call, with a stroke width of 1 in gray_four.
              Paint defaultPaint = new Paint();

              defaultPaint.setStrokeWidth(1);

              defaultPaint.setColor(mContext.getResources().getColor(R.color.gray_four));
              return defaultPaint;
          }

          /**
           * Dividers span the full width and are never hidden.
           */
          @Override
          public int dividerLeftMargin(int position, RecyclerView parent) {
              return 0;
          }

          @Override
          public int dividerRightMargin(int position, RecyclerView parent) {
              return 0;
          }

          @Override
          public boolean shouldHideDivider(int position, RecyclerView parent) {
              return false;
          }
          }

}
