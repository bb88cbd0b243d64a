/*
 * Goes from the home grid to the news screen and its search. It types a keyword and waits for a
 * matching article, then types a keyword with no match and waits for the empty count.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.activity.CourseDetailTest.click;

import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;

import org.junit.Test;

/** Z4: searching the news from the news screen's search button; a keyword with no match shows the empty list. */
public class ZhikuSearchActivityTest extends AppTest {

    @Test
    public void newsSearchFindsArticle() {
        MainActivity main = loginAs("13800000000");
        waitFor("the grid", () -> texts(main).contains("资讯"));
        click(main, "资讯");
        NewsActivity news = follow(NewsActivity.class);
        click(news, "搜索");
        ZhikuSearchActivity search = follow(ZhikuSearchActivity.class);
        ((EditText) search.findViewById(R.id.toolbar_search_edit)).setText("品牌");
        // No search key or button is pressed; setting the text alone is expected to start the
        // search.
        waitFor("the article", () -> texts(search).contains("品牌年轻化的五个方法"));
        ((EditText) search.findViewById(R.id.toolbar_search_edit)).setText("无此内容");
        // Both conditions are required: the empty count alone would not prove that the earlier
        // article has left the list.
        waitFor("the empty list", () -> texts(search).contains("0条相关内容") && !texts(search).contains("品牌年轻化的五个方法"));
    }
}
