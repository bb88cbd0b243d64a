/*
 * Tests the app's request path against live HTTP servers: requests go through NetManager and are
 * received by a YunduoProgressSubscriber. The call helper subscribes with a subscriber bound to a
 * caller-supplied dialog, stores either the parsed reply or the error, and blocks until that
 * dialog closes. The post helper wraps call for a BasicBean sent to one route. The tests cover a
 * good reply and a refused connection, an error flag shown as a toast, flag 100 refreshing the
 * token and resending, flag -2 logging the user out, and GET or full-URL requests that skip the
 * refresh. The tests seed and check state through the static UrlList.ROOT_URL and the Setting
 * instance.
 */
package com.dravadex.yunduoketang.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/** Issue 6: the envelope through the app's OkHttp client (TokenOutTimeInterceptor), NetManager and the subscribers. */
public class NetTest extends AppTest {
    /**
     * Built on the Robolectric application, so requests use the app's configured client.
     */
    private final NetManager net = new NetManager(RuntimeEnvironment.getApplication());
    /**
     * Tests seed the token and user id here and read back what the request path changed.
     */
    private final Setting setting = Setting.getInstance(RuntimeEnvironment.getApplication());

    /** Subscribes and waits for the end; returns {reply or error} and asserts the host's dialog was open meanwhile. */
    private Object[] call(Observable<Response<String>> request, Dialog dialog) {
        // The first slot gets the reply body parsed to a JsonObject and the second gets the
        // Throwable, so the slot that did not fire stays null.
        Object[] out = new Object[2];
        // The subscriber shows and closes whatever dialog this host returns, which lets the test
        // watch that dialog.
        IProgressDialog host = () -> dialog;
        request.subscribe(new YunduoProgressSubscriber<Response<String>>(host) {
            @Override
            protected void onHandleSuccess(Response<String> r) {
                out[0] = JsonUtil.json2Bean(r.body(), JsonObject.class);
            }

            @Override
            protected void onHandleError(Throwable e) {
                out[1] = e;
            }
        });
        // Checked right after subscribe returns, so the dialog must open before any reply arrives.
        assertTrue(dialog.isShowing());
        // Closing the dialog marks the end of both the success and the error path, so the wait
        // covers either outcome.
        waitFor("the reply", () -> !dialog.isShowing());
        return out;
    }

    private JsonObject post(String route) {
        // A Dialog needs an activity context, so a throwaway activity is set up for each request.
        Dialog dialog = new Dialog(Robolectric.buildActivity(Activity.class).setup().get());
        // Returns only the success slot, which is null when the request failed.
        return (JsonObject) call(net.getApiData(route, BasicBean.newInstance(RuntimeEnvironment.getApplication())), dialog)[0];
    }

    @Test
    public void replyOrFailureReachesTheSubscriberAndClosesItsDialog() {
        JsonObject ok = post(UrlList.COMPANY_GETUSERTOKEN);
        assertEquals(0, ok.get("flag").getAsInt());
        assertFalse(ok.get("data").getAsString().isEmpty());
        // Port 1 on loopback has nothing listening, so the next request fails to connect and goes
        // down the error path.
        UrlList.ROOT_URL = "http://127.0.0.1:1/appApi/";
        Dialog dialog = new Dialog(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(call(net.getApiData("company/welcome", new JsonObject()), dialog)[1] instanceof Throwable);
    }

    @Test
    public void errorFlagShowsTheServerMessage() {
        launch();
        LoginActivity login = follow(LoginActivity.class);
        // The login screen fetches an anonymous token first, and the credentials are only sent
        // once it is stored.
        waitFor("the anonymous token", () -> !setting.getToken().isEmpty());
        ((EditText) login.findViewById(R.id.login_num_edit)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_password_edit)).setText("654321");
        login.findViewById(R.id.login_enter_btn).performClick();
        // The toast must show the server's msg text word for word.
        waitFor("the refusal", () -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // -1 means no user is stored, so the refused login saved nothing.
        assertEquals(-1, setting.getUserId());
    }

    /** The server forgets an expired token, so an unknown one takes the same flag-100 path. */
    @Test
    public void expiredTokenIsRefreshedAndTheRequestSentAgain() {
        // A token the server does not know gets the same flag 100 reply as an expired one.
        setting.setToken("dropped-by-the-server");
        JsonObject reply = post("company/welcome");
        // Flag 0 means the request was resent with a new token, not handed back with flag 100.
        assertEquals(0, reply.get("flag").getAsInt());
        assertNotEquals("dropped-by-the-server", setting.getToken());
        assertFalse(setting.getToken().isEmpty());
    }

    @Test
    public void lostSessionClearsTheUserAndOpensLogin() {
        // A valid token is stored first, so the route answers with its own session flag and not
        // with flag 100.
        setting.setToken(post(UrlList.COMPANY_GETUSERTOKEN).get("data").getAsString());
        Robolectric.buildActivity(Activity.class).setup();
        // A stored user id lets the test see that the -2 reply clears it.
        setting.setUserId(10001);
        assertEquals(-2, post("user/getCurrentUser").get("flag").getAsInt());
        assertEquals(-1, setting.getUserId());
        waitFor("the login screen", () -> {
            // nextStarted yields each started intent in turn and null when none is pending.
            android.content.Intent i = nextStarted();
            return i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
        });
    }

    @Test
    public void getAndForeignHostAreLeftAlone() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer local = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger tokenCalls = new AtomicInteger();
        local.createContext("/", ex -> {
            // Counts token-route hits, which the test expects to stay at zero.
            if (ex.getRequestURI().getPath().endsWith(UrlList.COMPANY_GETUSERTOKEN)) {
                tokenCalls.incrementAndGet();
            }
            // Every path answers flag 100, so each request below would qualify for a refresh if
            // its kind were handled.
            byte[] body = "{\"flag\":100,\"msg\":\"登录已过期\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            // Closing the exchange ends the response so the client sees a complete body.
            ex.close();
        });
        local.start();
        try {
            int port = local.getAddress().getPort();
            UrlList.ROOT_URL = "http://127.0.0.1:" + port + "/appApi/";
            setting.setToken("t1");
            Dialog dialog = new Dialog(Robolectric.buildActivity(Activity.class).setup().get());
            // A GET request to the local root, carrying the token as a query parameter.
            JsonObject get = (JsonObject) call(net.getMethodApiData("company/welcome", Collections.singletonMap("token", "t1")), dialog)[0];
            JsonObject foreign = (JsonObject) call(net.postApiDataWithAllUrl("http://localhost:" + port + "/appApi/company/welcome",
                    BasicBean.newInstance(RuntimeEnvironment.getApplication()), com.lzy.okgo.cache.CacheMode.NO_CACHE), dialog)[0];
            assertEquals(100, get.get("flag").getAsInt());
            assertEquals(100, foreign.get("flag").getAsInt());
            // No refresh request was made for either call.
            assertEquals(0, tokenCalls.get());
            assertEquals("t1", setting.getToken());
        } finally {
            // In finally so the port is released even when an assertion fails.
            local.stop(0);
        }
    }
}
