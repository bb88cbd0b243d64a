/*
 * Detects characters in emoji code ranges, either through an Android InputFilter that rejects
 * typed or pasted text containing them, or through a one-off check on a whole string.
 */
package com.dravadex.yunduoketang.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFilterUtil {


    /**
     * Used by isIncludeEmoj. Unlike the filter's own pattern, the last class has a trailing +,
     * which changes how much a match covers but not whether find() succeeds.
     */
    private static final Pattern emoj =Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]+");

    public static InputFilter getInputFilter(){
        return new InputFilter() {
            Pattern pattern = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]"); //过滤emoji
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher= pattern.matcher(source);
                // Returning null keeps the inserted text unchanged. The empty string returned
                // below drops the whole inserted chunk, not just the matching characters.
                if(!matcher.find()) {
                    return null;
                } else {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER,0,0);
                    ToastUtils.showShort("只能输入汉字,英文，数字");
                    return "";
                }
            }
        };
    }
    public static boolean isIncludeEmoj(String s) {
        Matcher matcher = emoj.matcher(s);
        boolean flag=false;
        if (matcher.find()) {
             flag=true;
        }
        return flag;
    }

}
