// Stand-in for the Polyv cloud-class live module's entry screen, written from the project's calls: the live room can't be reached here, so it shows what it was started with.
package com.easefun.polyv.cloudclassdemo.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class PolyvCloudClassLoginActivity extends Activity {
    private static final String[] KEYS = {"channelId", "userId", "name", "chatUserId", "videoId"};

    public static void gotoLiveDetail(Activity activity, String channelId, String userId, String name, String chatUserId) {
        start(activity, "直播", channelId, userId, name, chatUserId, null);
    }

    public static void gotoBackDetail(Activity activity, String channelId, String userId, String name, String chatUserId, String videoId) {
        start(activity, "回放", channelId, userId, name, chatUserId, videoId);
    }

    private static void start(Activity activity, String type, String... values) {
        Intent intent = new Intent(activity, PolyvCloudClassLoginActivity.class).putExtra("type", type);
        for (int i = 0; i < KEYS.length; i++) {
            intent.putExtra(KEYS[i], values[i]);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("保利威云课堂" + getIntent().getStringExtra("type"));
        for (String key : KEYS) {
            String value = getIntent().getStringExtra(key);
            if (value != null) text.append('\n').append(key).append(": ").append(value);
        }
        TextView view = new TextView(this);
        view.setPadding(32, 32, 32, 32);
        view.setText(text);
        setContentView(view);
    }
}
