/*
 * Displays one of three bundled text documents, chosen by the intent's "url" extra. The values
 * "1", "2" and "3" each pick a raw resource and a matching toolbar title, and getString reads that
 * resource into a string for the TextView. Any other value leaves the title and text as the layout
 * set them. The back button is tinted and closes the screen.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class WebActivity extends BaseActivity {

    @BindView(R.id.mdes)
    TextView  destext;

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @OnClick(R.id.toolbar_left)
    public void back(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        String url=getIntent().getExtras().getString("url");
        // The extra is compared as a string code and is never loaded as an address.
        if(url.equals("1")){
            mTitle.setText("隐私政策");
            String m1= getString(getResources().openRawResource(R.raw.yinsi));
            destext.setText(m1);
        }else if(url.equals("2")){
            mTitle.setText("用户协议");
            String m2= getString(getResources().openRawResource(R.raw.xieyi));
            destext.setText(m2);
        }else if(url.equals("3")){
            mTitle.setText("DMT人才认证服务协议");
            String m2= getString(getResources().openRawResource(R.raw.xieyi_dmt));
            destext.setText(m2);
        }
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // Bounds are required before setCompoundDrawables can draw the icon.
        drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables( drawable, null, null, null );
    }

    /**
     * 按 UTF-8 逐行读取输入流中的文本
     * @param open
     * @return
     */
    public static String getString(InputStream open ){
        String result = "";
        InputStreamReader in = null;
        try {
            in = new InputStreamReader(open, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The reader buffers the UTF-8 decoder so that the text can be consumed line by line.
        BufferedReader bis = new BufferedReader(in);
        StringBuffer buffer = new StringBuffer("");
        String line = "";
        try {
            // Each line is appended with a trailing "\n", so a non-empty result always ends with a
            // newline, and an empty stream gives an empty string.
            while ((line = bis.readLine()) != null) {

                buffer.append(line);
                buffer.append("\n");
            }
        } catch (IOException e) {
            // On a read error, the text read so far is still returned.
            e.printStackTrace();
        } finally {
            try {
                // Closing the BufferedReader also closes the reader and stream beneath it.
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        result = buffer.toString();
        return result;
    }

}
