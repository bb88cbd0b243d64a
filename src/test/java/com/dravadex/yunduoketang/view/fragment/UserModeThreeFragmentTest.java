package com.dravadex.yunduoketang.view.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.CourseDetailTest;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** U1: the learner opens 我的 and sees his nickname and the VIP banner. Also the user area's shared steps. */
public class UserModeThreeFragmentTest extends AppTest {

    @Test
    public void meTabShowsTheLearner() {
        MainActivity main = openMe();
        assertTrue(texts(main).toString(), texts(main).containsAll(java.util.List.of("小张", "加入VIP", "畅学1000+数字营销实战课程")));
    }

    /** Logs in as the learner (school 125710: personal centre three) and opens the 我的 tab. */
    public static MainActivity openMe() {
        MainActivity main = loginAs("13800000000");
        click(main, "我的");
        waitFor("the learner's name", () -> ((TextView) main.findViewById(R.id.user_name)).getText().length() > 0);
        return main;
    }

    /** Taps the view showing the text (or its nearest clickable parent) where it shows on the screen. */
    public static void click(Activity a, String text) {
        waitFor("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> find(a.getWindow().getDecorView(), text) != null);
        CourseDetailTest.click(a, text);
        waitFor("idle", () -> true);
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Asks the backend stand-in, with the logged-in user's token, what it stored. */
    public static JsonObject ask(String route, String json) throws Exception {
        JsonObject body = JsonParser.parseString(json).getAsJsonObject();
        body.addProperty("token", Setting.getInstance(RuntimeEnvironment.getApplication()).getToken());
        return JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(UrlList.ROOT_URL + route)
                .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build()).execute().body().string()).getAsJsonObject();
    }
}
