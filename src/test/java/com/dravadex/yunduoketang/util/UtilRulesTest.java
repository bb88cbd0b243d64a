/*
 * Pins down the outputs of DateUtil, JsonUtil, CheckUtil, CommonUtil, Zip and MD5Utils for fixed
 * inputs, comparing exact strings, instants and bytes. The zip test builds its archive and unpacks
 * it inside a JUnit temporary folder.
 */
package com.dravadex.yunduoketang.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravadex.yunduoketang.util.download.MD5Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Issue 6: the rules of the shared utilities that callers rely on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {
    /**
     * The rule creates a fresh folder before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Has a single Date field, so JSON dates can be written and read through JsonUtil.
     */
    private static class Stamp {
        Date time;
    }

    @Test
    public void datesParseTheServerFormatsAndPrintTheScreensOnes() {
        Date full = DateUtil.getDate("2020-05-06 08:30:15");
        assertEquals("2020-05-06 08:30:15", DateUtil.getString(full));
        // A date written without the space between day and time parses to the same instant as the
        // spaced form.
        assertEquals(DateUtil.getDate("2020-05-06 08:30"), DateUtil.getDate("2020-05-0608:30"));
        assertEquals("08:30", DateUtil.getHMFromDateStr("2020-05-06 08:30"));
        assertEquals("05月06日", DateUtil.getMonthDateString("2020-05-06"));
        // Text that fits no format gives null rather than an exception.
        assertNull(DateUtil.getDate("明天"));
        // 65,000 ms is 1 min 5 s and prints 01:05; 3,665,000 ms is 1 h 1 min 5 s and prints with
        // an hours field, 01:01:05.
        assertEquals("01:05", DateUtil.getMediaPlayerDuration(65_000));
        assertEquals("01:01:05", DateUtil.getMediaPlayerDuration(3_665_000));
        assertTrue(DateUtil.isSameDay(full, DateUtil.getDate("2020-05-06")));
        assertFalse(DateUtil.isSameDay(full, DateUtil.getDate("2021-05-06")));
    }

    @Test
    public void jsonDatesRoundTripAndReadEpochAndIso() {
        Stamp s = JsonUtil.json2Bean("{\"time\":\"2020-05-06 08:30:15\"}", Stamp.class);
        assertEquals("{\"time\":\"2020-05-06 08:30:15\"}", JsonUtil.bean2Json(s));
        // Epoch milliseconds and an ISO string with a Z zone are both accepted; the test expects
        // 1588725015000 and 2020-05-06T00:30:15Z to give the same instant.
        assertEquals(1588725015000L, JsonUtil.json2Bean("{\"time\":1588725015000}", Stamp.class).time.getTime());
        assertEquals(1588725015000L, JsonUtil.json2Bean("{\"time\":\"2020-05-06T00:30:15Z\"}", Stamp.class).time.getTime());
    }

    @Test
    public void emptinessCoversTextCollectionsArraysAndJson() {
        // Empty covers null, the empty string, empty collections and maps, a zero-length primitive
        // array and empty Gson objects and arrays.
        for (Object empty : new Object[]{null, "", Collections.emptyList(), Collections.emptyMap(), new int[0], new JsonObject(), new JsonArray()}) {
            assertTrue(String.valueOf(empty), CheckUtil.isEmpty(empty));
        }
        JsonObject one = new JsonObject();
        one.addProperty("a", 1);
        // A blank " " and the number 0 count as not empty.
        for (Object full : new Object[]{" ", Collections.singletonList(0), new int[1], one, 0}) {
            assertTrue(String.valueOf(full), CheckUtil.isNotEmpty(full));
        }
    }

    @Test
    public void moneyKeepsTwoPlacesWithoutTrailingZeros() {
        // Amounts keep at most two decimal places with trailing zeros dropped. So 12.345 prints as
        // 12.35, and 0.1 + 0.2, which is just above 0.3 as a double, prints as 0.3.
        assertEquals("12", CommonUtil.covertYuanToString(12.0));
        assertEquals("12.5", CommonUtil.covertYuanToString(12.50));
        assertEquals("12.35", CommonUtil.covertYuanToString(12.345));
        assertEquals("0.3", CommonUtil.covertYuanToString(0.1 + 0.2));
        assertEquals("100", CommonUtil.covertYuanToString(100));
    }

    @Test
    public void zipUnpacksTheSubjectDatabaseAndFolders() throws Exception {
        File zip = tmp.newFile("subject1.zip");
        // The archive has one file at its root and one under img/, so unpacking must create the
        // subfolder.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("subject1.db"));
            out.write("SQLite format 3".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("img/a.txt"));
            out.write('a');
        }
        File dir = new File(tmp.getRoot(), "out");
        // The out folder does not exist before the call.
        Zip.upZipFile(zip, dir.getPath());
        assertEquals("SQLite format 3", new String(Files.readAllBytes(new File(dir, "subject1.db").toPath()), StandardCharsets.UTF_8));
        assertArrayEquals(new byte[]{'a'}, Files.readAllBytes(new File(dir, "img/a.txt").toPath()));
    }

    @Test
    public void md5IsTheStandardDigest() {
        // These are the usual MD5 digests of "abc" and of the empty string, in lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.getMD5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.getMD5(""));
    }
}
