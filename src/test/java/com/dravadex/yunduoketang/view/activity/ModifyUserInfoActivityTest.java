/*
 * Exercises the profile screen reached from 我的, checking both what the screen shows and what the
 * server stores, read back through ask. Edit screens are opened for a result. The test takes the
 * intent the profile started, opens that activity itself and fills it in. It then passes the
 * result code and intent back with receiveResult, since the shadowed activities are not linked to
 * each other. The offline test stops the server so the profile never loads, then clicks its rows.
 */
package com.dravadex.yunduoketang.view.activity;

import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.ask;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.click;
import static com.dravadex.yunduoketang.view.fragment.UserModeThreeFragmentTest.openMe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.dravadex.yunduoketang.AppTest;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.modify.ModifyOtherActivity;
import com.dravadex.yunduoketang.view.activity.modify.ModifySingleActivity;
import com.dravadex.yunduoketang.view.widget.UserInfoView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import yunduo.server.Main;

/** U2: from 我的, open the profile and change the nickname. */
public class ModifyUserInfoActivityTest extends AppTest {

    @Test
    public void changeNickname() throws Exception {
        click(openMe(), "个人资料");
        ModifyUserInfoActivity info = follow(ModifyUserInfoActivity.class);
        UserInfoView nick = info.findViewById(R.id.userInfo_nick_layout);
        // Waiting for the loaded nickname ensures the profile data is there before its row is
        // clicked; the offline test covers the other case.
        waitFor("the nickname", () -> nick.getText().toString().equals("小张"));
        click(info, "昵称");
        // The nickname row starts ModifySingleActivity for a result; the same intent is later
        // given to receiveResult so the request matches.
        ShadowActivity.IntentForResult asked = shadowOf(info).getNextStartedActivityForResult();
        ModifySingleActivity single = open(ModifySingleActivity.class, asked.intent);
        ((EditText) single.findViewById(R.id.modify_singleLine_text)).setText("张三丰");
        click(single, "完成");
        // Passing back the result is what makes the profile apply the new nickname, checked next
        // on screen and on the server.
        shadowOf(info).receiveResult(asked.intent, shadowOf(single).getResultCode(), shadowOf(single).getResultIntent());
        waitFor("the new nickname", () -> nick.getText().toString().equals("张三丰"));
        assertEquals("张三丰", ask("user/getCurrentUser", "{}").getAsJsonObject("data").get("nickName").getAsString());
    }

    /** U2: with no network the profile never loads; its rows then do nothing instead of closing the app. */
    @Test
    public void rowsBeforeProfileLoads() {
        MainActivity main = loginAs("13800000000");
        // With the server stopped and the field cleared, no profile arrives, so both clicks land
        // on rows with nothing loaded.
        Main.stop(server);
        server = null;
        ModifyUserInfoActivity info = open(ModifyUserInfoActivity.class, new Intent(main, ModifyUserInfoActivity.class));
        click(info, "昵称");
        click(info, "城市");
        assertFalse(info.isFinishing());
    }

    /** U2: a new identity type and number saved under 其他 reach the server, and the mailing address stays as it was. */
    @Test
    public void identityChangeKeepsMailingAddress() throws Exception {
        click(openMe(), "个人资料");
        ModifyUserInfoActivity info = follow(ModifyUserInfoActivity.class);
        UserInfoView card = info.findViewById(R.id.userInfo_cardnumber_layout);
        // The nickname, not the card number, is waited on as the sign that the profile has loaded.
        waitFor("the nickname", () -> ((UserInfoView) info.findViewById(R.id.userInfo_nick_layout)).getText().toString().equals("小张"));
        click(info, "其他");
        ShadowActivity.IntentForResult asked = shadowOf(info).getNextStartedActivityForResult();
        ModifyOtherActivity other = open(ModifyOtherActivity.class, asked.intent);
        // The identity-type spinner is filled after the screen opens; both entries must be there
        // before index 1 can be selected.
        waitFor("the identity types", () -> ((Spinner) other.findViewById(R.id.modify_other_type)).getCount() == 2);
        ((Spinner) other.findViewById(R.id.modify_other_type)).setSelection(1);
        ((EditText) other.findViewById(R.id.modify_other_code)).setText("110101199505010011");
        click(other, "完成");
        shadowOf(info).receiveResult(asked.intent, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
        waitFor("the new number", () -> card.getText().toString().equals("110101199505010011"));
        JsonObject me = ask("user/getCurrentUser", "{}").getAsJsonObject("data");
        // Index 1 of the spinner is saved on the server as the PASSPORT code, together with the
        // new number.
        assertEquals("PASSPORT 110101199505010011", me.get("identityTypeCode").getAsString() + " " + me.get("identityId").getAsString());
        // The address fields must be unchanged, so saving identity data neither clears nor
        // rewrites the mailing address.
        assertEquals("北京市 北京市 海淀区 中关村大街1号", me.get("province").getAsString() + " " + me.get("city").getAsString() + " "
                + me.get("county").getAsString() + " " + me.get("addressDetail").getAsString());
    }
}
