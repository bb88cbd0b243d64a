package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;

import com.dravadex.yunduoketang.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import yunduo.server.Main;

/** M1: the document viewer downloads the file and shows it (here the reader core can't load: name, size and a notice). */
public class FileDisplayActivityTest extends AppTest {

    @Test
    public void viewerDownloadsAndShowsDocument() {
        loginAs("13800000000");
        FileDisplayActivity viewer = open(FileDisplayActivity.class, new Intent(RuntimeEnvironment.getApplication(), FileDisplayActivity.class)
                .putExtra(FileDisplayActivity.KEY_TYPE, 1001)
                .putExtra(FileDisplayActivity.KEY_URL, Main.baseUrl(server) + "/files/doc/report.pdf")
                .putExtra(FileDisplayActivity.KEY_TITLE, "新媒体营销报告"));
        waitFor("the document", () -> texts(viewer).stream().anyMatch(t -> t.contains("report.pdf") && t.contains("暂不支持在应用内打开该文档")));
    }
}
