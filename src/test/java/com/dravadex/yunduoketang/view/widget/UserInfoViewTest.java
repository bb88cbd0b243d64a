/*
 * Builds a UserInfoView in a bare activity from an attribute set holding a title and a content. It
 * checks that tv_title shows the title, that getText returns the content, and that setText
 * replaces it.
 */
package com.dravadex.yunduoketang.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** U2: the profile rows take their title and content from the layout's attributes. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoViewTest {

    @Test
    public void rowShowsTitleAndContentFromAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.infoTitle, "昵称")
                .addAttribute(R.attr.infoContent, "小明")
                .build();
        // The two-argument constructor is the one used when a layout is inflated, so this mirrors
        // a row declared in XML.
        UserInfoView row = new UserInfoView(activity, attrs);
        assertEquals("昵称", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("小明", row.getText().toString());
        row.setText("小红");
        assertEquals("小红", row.getText().toString());
    }
}
