package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** H2 and Z8: the home grid item 工具 opens the tools by tag, a tool opens its page; their search refuses an empty keyword and finds a tool. */
public class ToolActivityTest extends AppTest {

    @Test
    public void gridOpensToolsAndSearchFindsOne() {
        MainActivity main = loginAs("13800000000");
        waitFor("the grid", () -> texts(main).contains("工具"));
        click(main, "工具");
        ToolActivity tools = follow(ToolActivity.class);
        waitFor("tools", () -> texts(tools).contains("表格分析助手"));
        click(tools, "表格分析助手");
        Intent open = nextStarted();
        assertEquals("https://tools.example/sheet", open.getDataString());
        click(tools, "搜索");
        ToolSearchActivity search = follow(ToolSearchActivity.class);
        EditText edit = search.findViewById(R.id.toolbar_search_edit);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        edit.setText("海报");
        waitFor("the tool", () -> texts(search).contains("海报设计器"));
    }
}
