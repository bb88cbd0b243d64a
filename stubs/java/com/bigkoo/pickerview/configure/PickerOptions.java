// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the project's calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Holds only the fields the two builders here set. The library's class has many more.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String titleText = "";
    public int subCalSize = 17, titleSize = 18;
    public int titleColor = Color.BLACK, submitColor = Color.BLACK, cancelColor = Color.BLACK, titleBgColor = Color.WHITE;
    public boolean[] type = {true, true, true, false, false, false};
}
