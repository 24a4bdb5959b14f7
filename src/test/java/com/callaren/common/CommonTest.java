/*
 * Robolectric tests of CommonMrSdk's shared flows: ad plug-in selection through meta-data and the
 * events each plug-in logs, the pay paths chosen by the pay status stored on the test server, and
 * the exit dialog. Before every test, the phone and storage permissions are granted, a fresh
 * account is registered on the server and its uid is stored as the current user. Helpers build a
 * pay entity, start pay, find a dialog's WebView and force a brand-new guest login. Assertions
 * read the server's recorded calls and the messages logged per tag.
 */
package com.callaren.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.webkit.WebView;
import android.widget.TextView;

import com.callaren.sdk.SdkTestBase;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.dialog.MrPayWebViewDialog;
import com.callaren.sdk.dialog.MrYsdkPayDialog;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.view.pxx.MrYsdkPXXLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.SdkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommonTest extends SdkTestBase {
    private static final String UNKNOWN_AD_SDK = "NoSuchSDK";
    private String uid;

    @Before
    public void login() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SdkServer.Account account = new SdkServer.Account();
        // The uid is kept in a field so tests can compare it with what the SDK sends, as
        // statusZeroPaysOnTheWebPage does with payStatus.
        account.uid = uid = server.newUid();
        account.username = "player01";
        account.realName = "张三";
        account.idNumber = "11010119900307803X";
        server.accounts.put(uid, account);
        // Stores the uid as the device's current user id; later pay requests carry it.
        SharedPreferenceUtil.putUserId(activity, uid);
    }

    /** CommonMrAdSdk starts a plug-in once per process; an unknown name resets it, so each test loads its own. */
    private void initWithAdSdk(String name) {
        // Init runs twice, first with the unknown name and then with the requested one, so
        // initWithAdSdk(UNKNOWN_AD_SDK) leaves no plug-in loaded.
        for (String n : new String[]{UNKNOWN_AD_SDK, name}) {
            setMeta("MR_AD_SDK_NAME", n);
            CommonMrSdk.getInstance().init(activity, new MrInitEntity(), new Result<Void>());
        }
    }

    private MrPayEntity entity(String productId) {
        MrPayEntity entity = new MrPayEntity();
        entity.setProductid(productId);
        entity.setRoleid("r1");
        entity.setRolename("剑客");
        entity.setServerid("s1");
        // nanoTime keeps each game order number distinct, such as the two orders in the
        // third-party pay test.
        entity.setGamecno("cno" + System.nanoTime());
        entity.setNotifyurl("http://notify.example/pay");
        entity.setExtradata("extra");
        return entity;
    }

    private Result<Void> pay(String productId) {
        Result<Void> result = new Result<>();
        // pay returns at once; callers wait on the Result for the asynchronous answer.
        CommonMrSdk.getInstance().pay(activity, entity(productId), result);
        return result;
    }

    private static WebView webView(Dialog dialog) {
        // Finds the view named mr_webview in the dialog's decor view, so it serves both the web
        // pay dialog and the YSDK dialog.
        return (WebView) ResourceUtil.findViewByName(dialog.getWindow().getDecorView(), "mr_webview");
    }

    /** A new guest account: the stand-in forgets the device's guest, then the player taps guest in the login dialog. */
    private ResponseLoginData newGuestLogin() throws Exception {
        // Without the saved token there is no automatic login, and with the device-bound accounts
        // gone the guest tap has to register a new uid.
        MrLoginTokenUtil.clearToken(activity);
        server.accounts.values().removeIf(a -> a.deviceId != null);
        Result<ResponseLoginData> result = new Result<>();
        CommonMrSdk.getInstance().loginWithUI(activity, result);
        // Taps the guest button in the newest dialog, which is the one loginWithUI just showed.
        ResourceUtil.findViewByName(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "guest_or_one_key_login_btn").performClick();
        waitFor(() -> result.success);
        return result.data;
    }

    @Test
    public void adPluginNamedInMetaDataHearsStartNewAccountsAndResume() throws Exception {
        // Baseline: with no plug-in loaded, resume logs nothing under GDTAction.
        initWithAdSdk(UNKNOWN_AD_SDK);
        CommonMrSdk.getInstance().onResume(activity);
        assertTrue(logs("GDTAction").isEmpty());

        // plug-in, its SDK's tag for onResume, what init sends, what a new account's login sends ("tag message")
        String[][] plugins = {{"AdTencentSDK", "GDTTracker", "GDTTracker activateApp()", "GDTTracker logEvent(MOBILEAPP_REGISTER)"},
                {"MrGDTActionSDK", "GDTAction", "", "GDTAction logAction(REGISTER)"},
                {"ReYunActionSDK", "Tracking", "Tracking setEvent(startApp)", "Tracking setRegisterWithAccountID(%s)"},
                {"TouTiaoActionSDK", "AppLog", "", "GameReportHelper onEventRegister(mrgame, true)"}};
        // For each row, the loop loads the plug-in and checks that resume logged under its tag. It
        // checks the init message when one is expected, then logs in a new guest and checks the
        // register message.
        for (String[] plugin : plugins) {
            initWithAdSdk(plugin[0]);
            CommonMrSdk.getInstance().onResume(activity);
            assertFalse(plugin[0], logs(plugin[1]).isEmpty());
            // Each expected message is "tag text", split once at the first space; for example,
            // "GDTTracker activateApp()" gives the tag GDTTracker and the text activateApp(). An
            // empty entry skips the init check.
            String[] start = plugin[2].split(" ", 2);
            assertTrue(plugin[2], plugin[2].isEmpty() || logs(start[0]).contains(start[1]));
            // String.format changes only the ReYun row, where %s becomes the new guest's uid; the
            // other rows have no placeholder.
            String[] register = String.format(plugin[3], newGuestLogin().getUid()).split(" ", 2);
            assertTrue(plugin[3], logs(register[0]).contains(register[1]));
        }
        // a returning account (the stored token) is no registration
        Result<ResponseLoginData> again = new Result<>();
        // The TouTiao plug-in from the last row is still loaded. Logging in again with the stored
        // token must not add a second onEventRegister, so the count stays 1.
        CommonMrSdk.getInstance().loginWithUI(activity, again);
        waitFor(() -> again.success);
        assertEquals(1, Collections.frequency(logs("GameReportHelper"), "onEventRegister(mrgame, true)"));
    }

    @Test
    public void statusZeroPaysOnTheWebPage() throws Exception {
        // With no pay status stored for this account, pay shows MrPayWebViewDialog.
        Result<Void> result = pay("2316");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MrPayWebViewDialog);
        WebView web = webView(ShadowDialog.getLatestDialog());
        // Feeding the success scheme to the page's client completes the pay Result. The first
        // payStatus call the server recorded carried the logged-in uid.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mrgamepayover:success");
        assertTrue(result.success);
        assertEquals(uid, server.calls("extend/payStatus").get(0).p(MrConstants._UID));
    }

    @Test
    public void failedPayStatusQueryAnswersTheGame() throws Exception {
        // A wrong app key makes the server reject the signature. The Result then carries code 506
        // and the message "sign error" exactly as the server sent them.
        setMeta("MR_APP_KEY", "wrong_key");
        Result<Void> result = pay("2316");
        waitFor(result::done);
        assertEquals(506, result.error.getCode());
        assertEquals("sign error", result.error.getMsg());
    }

    @Test
    public void payRequestResultClosesAFinishedYsdkOrder() throws Exception {
        // The tencent platform and a stored pay status of 1 under common.paystatus.2316 lead to
        // the YSDK pay dialog.
        setMeta("MR_PLATFORM", "tencent");
        server.store.put("common.paystatus.2316", 1);
        // Installing a package named com.tencent.mm makes WeChat appear installed to the shadow
        // package manager.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);

        Result<Void> result = pay("2316");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MrYsdkPayDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Waits for the price text to be filled, so the order is loaded before the WeChat option
        // is tapped.
        waitFor(() -> ((TextView) ResourceUtil.findViewByName(dialog.getWindow().getDecorView(), "mr_ysdk_pay_rmb_price")).length() > 0);
        ResourceUtil.findViewByName(dialog.getWindow().getDecorView(), "mr_ysdk_pay_part_layout_weichat").performClick();
        WebView web = webView(dialog);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        assertFalse(result.done());

        // A RESULT_OK for PAY_REQUEST forwarded through onActivityResult completes the order.
        CommonMrSdk.getInstance().onActivityResult(MrYsdkPXXLayout.PAY_REQUEST, Activity.RESULT_OK, null, activity);
        assertTrue(result.success);
    }

    @Test
    public void thirdPartyPayAnswersItsResultAndReportsGdtPurchase() throws Exception {
        initWithAdSdk("MrGDTActionSDK");
        // The third-party status stored under this account's uid makes pay start an external
        // activity for result.
        server.store.put("common.paystatus." + uid, CommonMrSdk.PAY_STATUS_THIRD);
        // Runs two orders, unpaid first and then paid. The server marks an order paid only in the
        // second round, keyed by the orderid query parameter of the started intent's URI.
        for (boolean paid : new boolean[]{false, true}) {
            Result<Void> result = pay("2317");
            waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
            Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
            if (paid) {
                server.store.put("common.paid." + started.getData().getQueryParameter("orderid"), true);
            }
            // The same RESULT_OK is sent both times, so the outcome comes from the server's paid
            // flag alone and success must equal paid.
            CommonMrSdk.getInstance().onActivityResult(MrYsdkPXXLayout.PAY_REQUEST, Activity.RESULT_OK, null, activity);
            waitFor(result::done);
            assertEquals(paid, result.success);
        }
        // 18 yuan x 100 x MR_GDT_PAY_WEIGHTS 2, reported once: only for the paid order
        List<String> purchases = new ArrayList<>(logs("GDTAction"));
        // Drops every other GDTAction message, such as resume or register logs, so only purchase
        // events remain.
        purchases.removeIf(m -> !m.startsWith("logAction(PURCHASE"));
        assertEquals("[logAction(PURCHASE, {\"value\":3600})]", purchases.toString());
    }

    @Test
    public void exitDialogFromGameShowInfoEndsTheGame() throws Exception {
        // An empty show-info object has no exit_dialog entry, so hasExitGameDialog is false;
        // setting one with a title and content makes it true.
        DataCacheHandler.setGameShowInfo(new JSONObject("{}"));
        assertFalse(CommonMrSdk.getInstance().hasExitGameDialog(activity));
        DataCacheHandler.setGameShowInfo(new JSONObject("{\"exit_dialog\":{\"title\":\"休息一下\",\"content\":\"明天再来\"}}"));
        assertTrue(CommonMrSdk.getInstance().hasExitGameDialog(activity));

        // The dialog shows the content field as its message. Its positive button ends the process,
        // which ShadowProcess records as a kill of this pid.
        CommonMrSdk.getInstance().showExitGameDialog(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("明天再来", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowProcess.wasKilled(Process.myPid()));
    }
}
