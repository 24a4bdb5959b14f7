/*
 * Robolectric tests of MrSDK's phone binding and account switching by phone. The tests drive the
 * SDK's dialogs through view resource names against the test server. A successful bind must reach
 * the server account, the saved account list and the stored phone. A wrong code must show a field
 * error without answering the caller. An empty phone must be rejected locally, with no server
 * call.
 */
package com.callaren.sdk;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.utils.LocalAccounts;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.SdkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BindTest extends SdkTestBase {
    private static final String PHONE = "13800138000";

    private static EditText et(Dialog d, String name) {
        // Views are found by resource name through ResourceUtil, so the tests follow the SDK's
        // layout ids.
        return (EditText) d.findViewById(ResourceUtil.getIdIdentifier(d.getContext(), name));
    }

    private static void click(Dialog d, String name) {
        d.findViewById(ResourceUtil.getIdIdentifier(d.getContext(), name)).performClick();
    }

    private String error(EditText et) {
        // String.valueOf turns a missing error into the text "null", so a missing error fails the
        // equality check instead of throwing.
        return String.valueOf(et.getError());
    }

    private String guest;

    /** Logs in as a guest, opens the bind dialog and fetches a code for PHONE; returns the dialog. */
    private Dialog bindDialogWithCode(Result<ResponseBindData> bind) throws Exception {
        // The guest login must finish first, because the bind applies to the logged-in uid, which
        // is kept in guest.
        Result<ResponseLoginData> login = new Result<>();
        new MrSDK().loginByGuest(activity, login);
        waitFor(login::done);
        assertTrue(login.success);
        guest = login.data.getUid();
        new MrSDK().bindPhone(activity, bind);
        Dialog d = ShadowDialog.getLatestDialog();
        et(d, "r2_bind_phone_et").setText(PHONE);
        click(d, "r2_et_code_btn");
        // The code button turning disabled is taken as the sign that the code request went out;
        // the server then holds a code for PHONE.
        waitFor(() -> !d.findViewById(ResourceUtil.getIdIdentifier(activity, "r2_et_code_btn")).isEnabled());
        et(d, "r2_bind_pwd_et").setText("abc123");
        return d;
    }

    @Test
    public void bindsPhoneToLoggedInGuestAndTheAccountListThenHoldsThePhone() throws Exception {
        Result<ResponseBindData> bind = new Result<>();
        Dialog d = bindDialogWithCode(bind);
        // Enters exactly the code the server issued.
        et(d, "r2_bind_code_et").setText(server.codes.get(PHONE));
        click(d, "r2_bind_tbtn");
        waitFor(bind::done);

        assertEquals(PHONE, bind.data.getPhone());
        assertFalse(d.isShowing());
        assertEquals(PHONE, server.account(guest).phone);
        // The bound phone and the password typed in the dialog become the first saved local
        // account.
        LocalAccounts.Account first = SharedPreferenceUtil.getAccounts(activity).get(0);
        assertEquals(PHONE, first.getAccount());
        assertEquals("abc123", first.getPassword());
        assertEquals(PHONE, SharedPreferenceUtil.getPhone(activity));
    }

    @Test
    public void wrongCodeShowsItsErrorAndDoesNotAnswer() throws Exception {
        Result<ResponseBindData> bind = new Result<>();
        Dialog d = bindDialogWithCode(bind);
        EditText code = et(d, "r2_bind_code_et");
        // Appending 0 guarantees a mismatch with the issued code.
        code.setText(server.codes.get(PHONE) + "0");
        click(d, "r2_bind_tbtn");
        waitFor(() -> code.getError() != null);

        assertEquals(ResourceUtil.getString(activity, "r2_err_code"), error(code));
        // Exactly one bind call reached the server, so the code is checked there, and the dialog
        // stays open for another try.
        assertEquals(1, server.calls("user/bind").size());
        assertFalse(bind.done());
        assertTrue(d.isShowing());
        assertTrue(TextUtils.isEmpty(server.account(guest).phone));
    }

    @Test
    public void switchByPhoneLogsIntoThePhonesAccount() throws Exception {
        // Creates a server account that already holds PHONE with password abc123, for the switch
        // dialog to log into.
        SdkServer.Account a = new SdkServer.Account();
        a.uid = server.newUid();
        a.username = "player01";
        a.password = "abc123";
        a.phone = PHONE;
        server.accounts.put(a.uid, a);
        Result<ResponseLoginData> switched = new Result<>();
        new MrSDK().switchUidByPhone(activity, switched);
        Dialog d = ShadowDialog.getLatestDialog();
        et(d, "r2_switchbyphone_phone_et").setText(PHONE);
        et(d, "r2_switchbyphone_pwd_et").setText("abc123");
        click(d, "r2_switchbyphone_btn");
        waitFor(switched::done);

        assertEquals(a.uid, switched.data.getUid());
        // Switching also replaces the locally stored user id.
        assertEquals(a.uid, SharedPreferenceUtil.getUserId(activity));
        assertFalse(d.isShowing());
    }

    @Test
    public void emptyPhoneIsCaughtLocally() throws Exception {
        Result<ResponseLoginData> switched = new Result<>();
        new MrSDK().switchUidByPhone(activity, switched);
        Dialog d = ShadowDialog.getLatestDialog();
        et(d, "r2_switchbyphone_pwd_et").setText("abc123");
        click(d, "r2_switchbyphone_btn");
        assertEquals(ResourceUtil.getString(activity, "r2_err_phone_empty"), error(et(d, "r2_switchbyphone_phone_et")));

        // The bind dialog is opened with no result callback; only its local phone check is
        // exercised.
        new MrSDK().bindPhone(activity, null);
        Dialog b = ShadowDialog.getLatestDialog();
        click(b, "r2_et_code_btn");
        assertEquals(ResourceUtil.getString(activity, "r2_err_phone_empty"), error(et(b, "r2_bind_phone_et")));
        waitFor(() -> true);
        // Neither dialog sent anything to the server, and the switch Result never completed.
        assertTrue(server.calls.isEmpty());
        assertFalse(switched.done());
    }
}
