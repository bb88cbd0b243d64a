package com.dravadex.yunduoketang.newapp.act;

import static com.dravadex.yunduoketang.newapp.fragment.EntLearnCenterFragTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;

/** E6: the home tile 企业知识 shows the enterprise's knowledge courses and documents; a course opens its detail. */
public class EntKnowledgeActTest extends AppTest {

    @Test
    public void knowledgeBaseListsCoursesAndDocuments() {
        MainActivity main = loginAs("13900000000");
        tap(main, "企业知识");
        EntKnowledgeAct knowledge = follow(EntKnowledgeAct.class);
        waitFor("courses and documents", () -> texts(knowledge).containsAll(Arrays.asList("企业知识库", "高效会议指南", "员工手册", "企业文档")));
        tap(knowledge, "高效会议指南");
        Intent[] started = new Intent[1];
        waitFor("the course detail", () -> (started[0] = nextStarted()) != null);
        assertEquals(MeetCourseDetailActivity.class.getName(), started[0].getComponent().getClassName());
    }

    /** E6: the courses come newest first; the name toggle sorts them by name, ascending then descending. */
    @Test
    public void nameToggleSortsCourses() {
        MainActivity main = loginAs("13900000000");
        tap(main, "企业知识");
        EntKnowledgeAct knowledge = follow(EntKnowledgeAct.class);
        waitFor("newest first", () -> before(knowledge, "客户拜访技巧", "高效会议指南"));
        waitFor("the loads' end, as a user reads the list", () -> loaded(knowledge));
        tap(knowledge, "名称");
        waitFor("by name ascending", () -> before(knowledge, "高效会议指南", "客户拜访技巧"));
        tap(knowledge, "名称");
        waitFor("by name descending", () -> before(knowledge, "客户拜访技巧", "高效会议指南"));
    }

    /** E6: choosing a course category in the filter panel reloads the list with that category's courses only. */
    @Test
    public void categoryChoiceReloadsList() {
        MainActivity main = loginAs("13900000000");
        tap(main, "企业知识");
        EntKnowledgeAct knowledge = follow(EntKnowledgeAct.class);
        waitFor("both courses", () -> texts(knowledge).containsAll(Arrays.asList("高效会议指南", "客户拜访技巧")));
        waitFor("the loads' end, as a user reads the list", () -> loaded(knowledge));
        tap(knowledge, "课程分类");
        tap(knowledge, "专业技能");
        waitFor("the category's course only", () -> !texts(knowledge).contains("高效会议指南"));
        assertTrue(texts(knowledge).contains("客户拜访技巧"));
    }

    /**
     * The list's loads have ended: the category panel is built (its reply starts a reload) and no reply is out.
     * A tap while the reload runs is dropped, and the first visit's own refresh may end that run early: a reply
     * still out would then land after the tap's and replace its list.
     */
    private static boolean loaded(EntKnowledgeAct a) {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        SmartRefreshLayout list = a.findViewById(R.id.swipeToLoadLayout);
        return ((RecyclerView) a.findViewById(R.id.toolchoose_rv)).getAdapter() != null
                && calls.runningCallsCount() + calls.queuedCallsCount() == 0 && !(boolean) ReflectionHelpers.getField(list, "mRefreshing");
    }

    private static boolean before(EntKnowledgeAct a, String first, String second) {
        List<String> t = texts(a);
        return t.contains(first) && t.contains(second) && t.indexOf(first) < t.indexOf(second);
    }
}
