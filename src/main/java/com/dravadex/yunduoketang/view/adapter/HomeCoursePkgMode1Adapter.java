/*
 * Binds a sectioned list of course packages for a home screen. Header rows show a section title
 * and a clickable "more" view. Item rows show a course cover sized to half the usable screen
 * width. BaseSectionQuickAdapter decides for each row whether convertHead or convert runs, using
 * the two layouts passed to the constructor. createBitmap is a standalone helper that renders a
 * string into a bitmap and shares no state with the binding methods.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;

public class HomeCoursePkgMode1Adapter extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {

    Context context;

    public static final int TYPE_SHOW_COURSEPACKAGE = 1001;
    public static final int TYPE_MYCOURSEPACKAGE = 1002;
    public static final int TYPE_FAVORITE_COURSEPACKAGE = 1003;

    int type = TYPE_SHOW_COURSEPACKAGE;

    public int mStatus = 0;

    boolean visAgreement = false;

    public void setVisAgreement(boolean visAgreement) {
        this.visAgreement = visAgreement;
    }

    ViewClickListener viewClickListener;
    public interface ViewClickListener {
        public void onClick(CoursePackageBean coursePackageBean);
    }
    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public HomeCoursePkgMode1Adapter(Context context, List<CoursePackageBeanSection> data) {
        // The first layout is used for content rows and the second for section headers.
        super(R.layout.item_home_mode1_footer_course, R.layout.item_home_mode1_title, data);
        this.context = context;
        type = TYPE_SHOW_COURSEPACKAGE;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CoursePackageBeanSection item) {
        helper.setText(R.id.item_home_title_name,item.header);
        // Clicks on the "more" view go to the adapter's child click listener, along with the
        // header row's position.
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBeanSection item) {
        CoursePackageBean bean = item.t;
        ImageView imageView = helper.getView(R.id.item_course_image);
// 初始化宽高比例
        int widthMargin =  DensityUtil.dip2px(context, 40);
        // The context must be an Activity, or this cast throws ClassCastException; the window's
        // display gives the full screen width in pixels.
        Display defaultDisplay = ((Activity) context).getWindow().
                getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        defaultDisplay.getMetrics(dm);
        int mScreenWidth = dm.widthPixels - widthMargin;
        // 设置课程图片比例
        LinearLayout.LayoutParams vLayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Two covers sit side by side within the screen width minus 40dp, with a 154:83
        // width-to-height ratio. For example, a 1080px screen at density 3 gives 1080-120=960, a
        // width of 480 and a height of 480*83/154=258 after truncation.
        vLayoutParams.width = mScreenWidth / 2;
        int imageWidth = vLayoutParams.width ;
        vLayoutParams.height =  (int) (imageWidth * 83.0 / 154.0);
        imageView.setLayoutParams(vLayoutParams);

        Glide.with(context).
                load(CommonUtil.getImageUrl(bean.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imageView);
    }

    public Bitmap createBitmap(String str, int size) {
        Paint paint = new Paint();
        paint.setTextSize(size);
        // 让Mode叠加显示
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // 抗锯齿
        paint.setAntiAlias(true);
        // 字体加粗
        paint.setFakeBoldText(true);

        // 获取文本宽度
        int textWidth = (int) paint.measureText(str);
        // The bitmap adds 10px to the measured text width and to the size. For example, text
        // measuring 100px at size 30 gives a 110x40 bitmap.
        Bitmap bitmap = Bitmap .createBitmap(textWidth+10, size+10, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // 文本背景色
        canvas.drawColor(Color.WHITE);
        // Text starts 5px in from the left edge, with its baseline at y = size, which leaves 10px
        // below the baseline.
        canvas.drawText(str, 5, size, paint);
        return bitmap;
    }
}
