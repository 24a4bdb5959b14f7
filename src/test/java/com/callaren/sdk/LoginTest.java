/*
 * Drives the MrSDK login paths against the local SdkServer under Robolectric, through the real
 * dialogs: account, guest, SMS code, registration, one-key, stored token and logout. Helpers
 * register server accounts, open MrLoginDialog, find views by resource name through ResourceUtil
 * and fill MrEditTextView inputs. A per-test Result records the callback. Success is judged by the
 * uid in the callback and the token MrLoginTokenUtil saved, while the server's recorded calls
 * confirm follow-up requests. Anti-addiction state and forced update are switched through
 * server.store keys before login.
 */
package com.callaren.sdk;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.dialog.MrAntiAddictionDialog;
import com.callaren.sdk.dialog.MrLoginDialog;
import com.callaren.sdk.dialog.MrUpdateAPKDialog;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.present.login2.MrGetphonePresent;
import com.callaren.sdk.present.login2.MrLoginPresent;
import com.callaren.sdk.utils.HttpRequestUtil;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.widget.MrEditTextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.SdkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends SdkTestBase {
    /**
     * JUnit creates a new test instance for each test method, so this sdk and this Result start
     * empty in every test.
     */
    private final MrSDK sdk = new MrSDK();
    private final Result<ResponseLoginData> result = new Result<>();

    /**
     * Puts the account straight into the server's map with a fresh uid and the token "token"
     * followed by that uid. Login tests can then compare the callback uid and the saved token
     * against it.
     */
    private SdkServer.Account account(String name, String password, String phone) {
        SdkServer.Account a = new SdkServer.Account();
        a.uid = server.newUid();
        a.username = name;
        a.password = password;
        a.phone = phone;
        a.token = "token" + a.uid;
        server.accounts.put(a.uid, a);
        return a;
    }

    /**
     * With no saved token, loginWithUI has the dialog showing by the time it returns, so the
     * latest dialog is checked without waiting.
     */
    private Dialog openLoginDialog() {
        sdk.loginWithUI(activity, result);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof MrLoginDialog && d.isShowing());
        return d;
    }

    /**
     * Resolves the id from its resource name at run time through ResourceUtil, the same way the
     * SDK's own layouts are looked up.
     */
    private View view(Dialog d, String name) {
        return d.findViewById(ResourceUtil.getIdIdentifier(activity, name));
    }

    private MrEditTextView field(Dialog d, String name, String text) {
        MrEditTextView et = (MrEditTextView) view(d, name);
        et.setInputText(text);
        return et;
    }

    /**
     * Expects the named view to be a ViewGroup whose second child is the TextView holding that
     * field's error text.
     */
    private String err(Dialog d, String name) {
        return ((TextView) ((ViewGroup) view(d, name)).getChildAt(1)).getText().toString();
    }

    /**
     * Looks the account up by name on the server and requires both the callback uid and the token
     * saved on the device to match it.
     */
    private void assertLoggedInAs(String name) throws Exception {
        waitFor(() -> result.success);
        SdkServer.Account a = server.findAccount(name);
        assertEquals(a.uid, result.data.getUid());
        assertEquals(a.token, MrLoginTokenUtil.getLoginToken(activity));
    }

    @Test
    public void accountLoginAnswersAfterRealNameAndUpdateChecks() throws Exception {
        SdkServer.Account a = account("player01", "abc123", "13800000001");
        Dialog d = openLoginDialog();
        field(d, "r2_login_user_et", "player01");
        field(d, "r2_login_pwd_et", "abc123");
        // The success callback is expected only after the real-name state and force-update
        // requests have been made; both recorded calls are checked below.
        view(d, "r2_login_button").performClick();
        assertLoggedInAs("player01");
        assertFalse(d.isShowing());
        assertEquals(a.uid, server.calls("extend/getRealNameAntiState").get(0).p("uid"));
        assertEquals(1, server.calls("sdkDownload/isForceUpdate").size());
    }

    @Test
    public void accountLoginErrorsStayInTheDialog() throws Exception {
        account("player01", "abc123", "13800000001");
        Dialog d = openLoginDialog();
        // With both fields empty, the click shows the empty-field errors inline and sends no
        // user/login request.
        view(d, "r2_login_button").performClick();
        assertEquals(ResourceUtil.getString(activity, "r2_err_account_empty"), err(d, "r2_login_user_et"));
        assertEquals(ResourceUtil.getString(activity, "r2_err_password_empty"), err(d, "r2_login_pwd_et"));
        assertTrue(server.calls("user/login").isEmpty());

        field(d, "r2_login_user_et", "player01");
        field(d, "r2_login_pwd_et", "wrong1");
        view(d, "r2_login_button").performClick();
        waitFor(() -> ResourceUtil.getString(activity, "r2_err_password_error").equals(err(d, "r2_login_pwd_et")));
        // Idles again after the error appears, so any late callback would have answered the Result
        // or closed the dialog before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(result.done());
        assertTrue(d.isShowing());
        // A refused login leaves the saved token as the empty string.
        assertEquals("", MrLoginTokenUtil.getLoginToken(activity));
    }

    @Test
    public void guestLoginGetsTheDevicesGuestAccount() throws Exception {
        sdk.loginByGuest(activity, result);
        waitFor(() -> result.success);
        SdkServer.Account guest = server.account(result.data.getUid());
        assertEquals(guest.token, MrLoginTokenUtil.getLoginToken(activity));

        // After logout, a second guest login on the same device must return the same uid as the
        // first.
        sdk.logOut(activity, new Result<>());
        Result<ResponseLoginData> again = new Result<>();
        sdk.loginByGuest(activity, again);
        waitFor(() -> again.success);
        assertEquals(guest.uid, again.data.getUid());
    }

    @Test
    public void codeLoginWithTheSmsCode() throws Exception {
        Dialog d = openLoginDialog();
        view(d, "msg_code_login_btn").performClick();
        field(d, "r2_phone_login_phone_et", "13900000002");
        MrEditTextView code = field(d, "r2_phone_login_code_et", "");
        // The send-code button is the second child of the code field's first child. It is disabled
        // once a code has been sent, which the wait uses as the sign that server.codes holds the
        // code for this phone.
        View codeBtn = ((ViewGroup) code.getChildAt(0)).getChildAt(1);
        codeBtn.performClick();
        waitFor(() -> !codeBtn.isEnabled());
        // The code comes from the server's record for this phone number, and the resulting account
        // is later found under the phone number as its name.
        code.setInputText(server.codes.get("13900000002"));
        view(d, "r2_code_login_btn").performClick();
        assertLoggedInAs("13900000002");
    }

    @Test
    public void registerAfterReadingTheTerms() throws Exception {
        Dialog d = openLoginDialog();
        view(d, "r2_account_register_btn").performClick();
        field(d, "r2_account_register_username_et", "newplayer1");
        field(d, "r2_account_register_pwd_et", "abc123");
        field(d, "r2_account_register_confirm_pwd_et", "abc123");
        ((ViewGroup) view(d, "r2_account_register_term")).getChildAt(1).performClick();
        // Clicking the terms link must load MrConstants.TERMS_URL into the WebView; that URL is
        // then fetched over HTTP to check the page content.
        WebView terms = (WebView) view(d, "r2_term_content_wv");
        assertEquals(HttpRequestUtil.url(MrConstants.TERMS_URL), shadowOf(terms).getLastLoadedUrl());
        assertTrue(new String(HttpRequestUtil.read(HttpRequestUtil.open(shadowOf(terms).getLastLoadedUrl())), "UTF-8").contains("用户协议"));
        // Returning from the terms page must keep the typed username, so registration goes on
        // without retyping.
        view(d, "r2_title_back_img").performClick();
        assertEquals("newplayer1", ((MrEditTextView) view(d, "r2_account_register_username_et")).getInputText());

        view(d, "r2_account_register_btn").performClick();
        assertLoggedInAs("newplayer1");
        // The server must hold the password exactly as entered in the registration form.
        assertEquals("abc123", server.findAccount("newplayer1").password);
    }

    @Test
    public void realNameAskedAtLoginTellsWhyAndIsNotAskedOnceSubmitted() throws Exception {
        // Setting antiState to 1 makes the stored-token login ask for real-name details, so
        // MrAntiAddictionDialog appears instead of a success answer.
        server.store.put("login.antiState", 1);
        MrLoginTokenUtil.saveLoginToken(activity, account("player01", "abc123", "13800000001").token);
        sdk.loginWithUI(activity, result);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MrAntiAddictionDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("根据国家规定，游戏前请先完成实名认证", ((TextView) view(d, "tv_tips")).getText().toString());
        ((EditText) view(d, "mr_real_name_et")).setText("张三");
        ((EditText) view(d, "mr_identity_card_num_et")).setText("11010119900307803X");
        // Submitting name and ID number must close the dialog once the server accepts them.
        view(d, "mr_real_name_ok_btn").performClick();
        waitFor(() -> !d.isShowing());

        // the state request goes before the update check on one serial executor, so its answer is in by now
        Result<ResponseLoginData> again = new Result<>();
        // The second login must succeed, and counting every shown dialog proves the real-name
        // prompt appeared only once across both logins.
        sdk.loginWithUI(activity, again);
        waitFor(() -> again.success);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(x -> x instanceof MrAntiAddictionDialog).count());
    }

    @Test
    public void oneKeyLoginLogsInAsThePhoneTheCarrierHandsOut() throws Exception {
        MrLoginPresent login = new MrLoginPresent(activity);
        // A token the server does not map to a phone fails with a toast that includes code 400001
        // and sends no user/login request.
        new MrGetphonePresent(activity, login, oneKeyRequest("unknown")).getPhone();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("400001"));
        assertTrue(server.calls("user/login").isEmpty());

        // Mapping the carrier token to a phone number lets one-key login end with the server
        // account named by that phone, with its token and user id saved on the device.
        server.store.put("onekey.token.carrier1", "13900000003");
        new MrGetphonePresent(activity, login, oneKeyRequest("carrier1")).getPhone();
        waitFor(() -> !MrLoginTokenUtil.getLoginToken(activity).isEmpty());
        SdkServer.Account a = server.findAccount("13900000003");
        assertEquals(a.token, MrLoginTokenUtil.getLoginToken(activity));
        assertEquals(a.uid, SharedPreferenceUtil.getUserId(activity));
    }

    /**
     * An anonymous RequestData subclass whose instance initializer adds the carrier token to the
     * parameters of the request MrGetphonePresent sends to the one-key URL.
     */
    private RequestData oneKeyRequest(final String token) {
        return new RequestData(activity, "https://onekey.sdkvendor.example/onekey/getPhone") {
            {
                put("token", token);
            }
        };
    }

    @Test
    public void storedTokenLogsInWithoutTheDialog() throws Exception {
        // With a token the server accepts already saved, loginWithUI logs in without ever showing
        // MrLoginDialog.
        MrLoginTokenUtil.saveLoginToken(activity, account("player01", "abc123", "13800000001").token);
        sdk.loginWithUI(activity, result);
        assertLoggedInAs("player01");
        assertFalse(ShadowDialog.getLatestDialog() instanceof MrLoginDialog);
    }

    @Test
    public void refusedTokenOpensTheDialog() throws Exception {
        // A token the server refuses falls back to the login dialog and leaves the Result
        // unanswered.
        MrLoginTokenUtil.saveLoginToken(activity, "expired");
        sdk.loginWithUI(activity, result);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MrLoginDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(result.done());
    }

    @Test
    public void forcedUpdateWithholdsSuccessAndShowsTheUpdateDialog() throws Exception {
        // With forceUpdate on, success is withheld and a non-cancelable update dialog shows. Its
        // download button starts an ACTION_VIEW intent whose URL is under the server's /apk/ path.
        server.store.put("login.forceUpdate", true);
        MrLoginTokenUtil.saveLoginToken(activity, account("player01", "abc123", "13800000001").token);
        sdk.loginWithUI(activity, result);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MrUpdateAPKDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        assertTrue(d.isShowing());
        assertFalse(shadowOf(d).isCancelable());
        assertFalse(result.done());
        d.findViewById(ResourceUtil.getIdIdentifier(activity, "download_btn")).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().startsWith(server.url() + "/apk/"));
    }

    @Test
    public void logoutClearsTheTokenSoTheDialogOpensNextTime() throws Exception {
        // logOut answers success right away and clears the saved token, so the immediate dialog
        // check in openLoginDialog passes.
        MrLoginTokenUtil.saveLoginToken(activity, account("player01", "abc123", "13800000001").token);
        Result<Void> out = new Result<>();
        sdk.logOut(activity, out);
        assertTrue(out.success);
        assertEquals("", MrLoginTokenUtil.getLoginToken(activity));
        openLoginDialog();
    }
}
