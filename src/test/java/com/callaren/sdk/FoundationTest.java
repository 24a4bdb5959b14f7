/*
 * Robolectric tests of the SDK's base layer: signing of requests and responses, response parsing
 * on bad input, the dialog queue and the saved account list.
 */
package com.callaren.sdk;

import android.app.Dialog;
import android.os.Looper;

import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.handler.DialogManager;
import com.callaren.sdk.utils.HttpRequestUtil;
import com.callaren.sdk.utils.LocalAccounts;
import com.callaren.sdk.utils.SharedPreferenceUtil;

import org.junit.Test;

import java.util.List;

import standin.SdkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FoundationTest extends SdkTestBase {

    private RequestData echo(String uid) {
        // Anonymous RequestData subclass aimed at the test/echo action, with uid added in its
        // instance initializer.
        return new RequestData(activity, "https://api.sdkvendor.example/sdk/?ct=test&ac=echo") {
            {
                put("uid", uid);
            }
        };
    }

    @Test
    public void signedRequestReachesStandInThroughMrServerAndItsSignedAnswerValidates() throws Exception {
        // The echo handler returns the uid and gameid it received plus a fixed n, so the reply
        // comes back signed by the server.
        server.on("test/echo", c -> SdkServer.ok("uid", c.p("uid"), "gameid", c.p("gameid"), "n", 7));
        String raw = HttpRequestUtil.sendRequest(echo("42"));

        ResponseData response = new ResponseData(raw) {
        };
        assertEquals(0, response.getCode());
        // The sign check passes on the untouched reply but fails once uid 42 is changed to 43 or
        // the sign field is removed. The regex also removes a preceding comma so the JSON stays
        // valid.
        assertTrue(response.validateSign());
        // gameid 1001 was added by RequestData itself, since echo only puts uid.
        assertEquals("1001", server.calls("test/echo").get(0).p("gameid"));
        assertFalse(new ResponseData(raw.replace("\"42\"", "\"43\"")).validateSign());
        assertFalse(new ResponseData(raw.replaceAll(",?\"sign\":\"\\w+\"", "")).validateSign());

        // Another app key makes the request's signature wrong, and the server answers 506.
        setMeta("MR_APP_KEY", "another_key");
        assertEquals(506, new ResponseData(HttpRequestUtil.sendRequest(echo("42"))).getCode());
    }

    @Test
    public void responseParsesCodeMessageAndDataAndFallsBackOnBadInput() {
        ResponseData error = new ResponseData("{\"code\":107,\"msg\":\"密码错误\"}");
        assertEquals(107, error.getCode());
        assertEquals("密码错误", error.getMsg());
        assertFalse(error.validateSign());
        // Null or non-JSON input yields code -1 instead of throwing.
        assertEquals(-1, new ResponseData(null).getCode());
        assertEquals(-1, new ResponseData("<html>").getCode());
        server.stop();
        try {
            // With the server stopped, sendRequest returns null rather than throwing.
            assertEquals(null, HttpRequestUtil.sendRequest(echo("1")));
        } finally {
            server = null;
        }
    }

    @Test
    public void dialogManagerShowsQueuedDialogsOneAtATime() {
        Dialog first = new Dialog(activity);
        Dialog second = new Dialog(activity);
        // Only the first queued dialog shows. The second appears after the first is dismissed and
        // the main looper is idled to run the follow-up.
        DialogManager.getInstance().addDialog(first);
        DialogManager.getInstance().addDialog(second);
        assertTrue(first.isShowing());
        assertFalse(second.isShowing());
        first.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isShowing());
        second.dismiss();
    }

    @Test
    public void savedAccountListAddsReplacesAndDeletes() {
        SharedPreferenceUtil.putAccounts(activity, new LocalAccounts.Account("alice01", "p1"));
        SharedPreferenceUtil.putAccounts(activity, new LocalAccounts.Account("bob0001", "p2"));
        // Saving an existing account name replaces its password instead of adding an entry, so two
        // accounts remain and alice01 is first with p3.
        SharedPreferenceUtil.putAccounts(activity, new LocalAccounts.Account("alice01", "p3"));
        List<LocalAccounts.Account> list = SharedPreferenceUtil.getAccounts(activity);
        assertEquals(2, list.size());
        assertEquals("alice01", list.get(0).getAccount());
        assertEquals("p3", list.get(0).getPassword());
        // Deletion matches on the account name; the empty password does not prevent it.
        SharedPreferenceUtil.deleteAccount(activity, new LocalAccounts.Account("bob0001", ""));
        assertEquals(1, SharedPreferenceUtil.getAccounts(activity).size());
    }
}
