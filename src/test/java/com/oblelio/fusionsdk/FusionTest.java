/*
 * Robolectric tests for the fusion layer, where `IAdapter` and `PayManagement` sit in front of the
 * SDK and talk to the test server's fusion pay API. `setUpFusion` creates the pay manager,
 * registers an `FsListener` that records each callback as a string in `events` (login stores the
 * account instead), and puts a player with a known token on the server. The pay tests send orders
 * through the adapter or `fusionSdkPay` and check which web pay dialog, checkout activity or
 * failure event results. `payPage` waits for a new pay dialog and returns the URL it loaded, and
 * `adapterPay` reads the `productid` from it.
 */
package com.oblelio.fusionsdk;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.callaren.sdk.SdkTestBase;
import com.callaren.sdk.dialog.MrPayWebViewDialog;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.oblelio.fusionsdk.adapter.AdapterManager;
import com.oblelio.fusionsdk.adapter.IAdapter;
import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.FsPayParams;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.fspyment.KKUUWebviewActivity;
import com.oblelio.fusionsdk.fspyment.PayManagement;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.listener.FsListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import standin.SdkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FusionTest extends SdkTestBase {
    /**
     * Matches the host the server's fusion endpoints put into their answers and checkout URLs.
     */
    private static final String HOST = "https://fusion.sdkvendor.example";
    /**
     * Entries take the form name:payType:code:message, and tests compare them verbatim.
     */
    private final List<String> events = new ArrayList<>();
    private ApiLoginAccount account;
    private IAdapter adapter;
    private SdkServer.Account player;

    @Before
    public void setUpFusion() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The pay manager is created before any pay call in these tests.
        PayManagement.createManagement(activity);
        FsLocalSaveHelper.getInstance().setFsListener(new FsListener() {
            public void onInitSuccess() { events.add("init"); }
            public void onInitFailed(int code, String msg) { events.add("initFailed:" + code + ":" + msg); }
            public void onLoginSuccess(ApiLoginAccount a) { account = a; }
            public void onLoginFailed(int code, String msg) { events.add("loginFailed:" + code + ":" + msg); }
            public void onLogout() { events.add("logout"); }
            public void onPaySuccess(int type) { events.add("paySuccess:" + type); }
            public void onPayFailed(int type, int code, String msg) { events.add("payFailed:" + type + ":" + code + ":" + msg); }
            public void onExit() { events.add("exit"); }
        });
        adapter = AdapterManager.getAdapter();
        player = new SdkServer.Account();
        player.uid = server.newUid();
        player.username = "player01";
        player.phone = "13800000001";
        // The token is set so a test can store it as the login token and have the server recognise
        // this player.
        player.token = "token" + player.uid;
        server.accounts.put(player.uid, player);
        // The player's uid is stored in the SDK's shared preferences.
        SharedPreferenceUtil.putUserId(activity, player.uid);
    }

    private GameRoleInfo role() {
        GameRoleInfo role = new GameRoleInfo();
        role.setRoleID("r1");
        role.setRoleName("剑客");
        role.setRoleLevel("10");
        role.setServerID("s1");
        return role;
    }

    /** Waits for the next web pay page that CommonMrSdk.pay opens and gives its loaded URL. */
    private Uri payPage(Dialog previous) throws Exception {
        // Comparing with the dialog shown before the call keeps an earlier pay page from being
        // taken for the new one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MrPayWebViewDialog && ShadowDialog.getLatestDialog() != previous);
        WebView web = (WebView) ResourceUtil.findViewByName(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "mr_webview");
        // The URL is parsed so callers can read its query parameters.
        return Uri.parse(shadowOf(web).getLastLoadedUrl());
    }

    private String adapterPay(long fen, String vipType) throws Exception {
        Dialog previous = ShadowDialog.getLatestDialog();
        // The amount is in fen, and `vip_type` travels in the extra JSON.
        adapter.pay(activity, new FsOrderInfo(fen, "元宝", "", "", "FS1", HOST + "/api/notify"), role(),
                new JSONObject().put("vip_type", vipType));
        return payPage(previous).getQueryParameter("productid");
    }

    private FsPayParams params(String goodsId, long fen) {
        FsPayParams p = new FsPayParams();
        p.setPayCallType(PayManagement.FUSION_PAY_TYPE_OBLELIO);
        p.setGoodsId(goodsId);
        p.setPayMoney(fen);
        p.setGoodsName("元宝");
        return p;
    }

    @Test
    public void initAndLoginReportToTheListener() throws Exception {
        adapter.initSDK(activity);
        waitFor(() -> events.contains("init"));
        setMeta("MR_GAME_ID", "9999");
        adapter.initSDK(activity);
        waitFor(() -> events.contains("initFailed:1002:游戏不存在"));

        MrLoginTokenUtil.saveLoginToken(activity, player.token);
        adapter.login(activity, "");
        waitFor(() -> account != null);
        assertEquals(player.uid, account.getUid());
        TreeMap<String, String> signed = new TreeMap<>();
        signed.put("uid", account.getExt().get("uid"));
        signed.put("time", account.getExt().get("time"));
        assertEquals(player.uid, signed.get("uid"));
        assertEquals(SdkServer.sign(signed), account.getExt().get("vsign"));

        server.on("user/login", c -> SdkServer.ok("uid", "", "username", "", "phone", "1", "token", "t", "time", "1", "vsign", "v"));
        adapter.login(activity, "");
        waitFor(() -> events.contains("loginFailed:-1:登录获取uid为空"));
    }

    @Test
    public void adapterPayMapsPriceAndVipTypeToTheTablesGoodsIds() throws Exception {
        // With the default platform tag, 600 fen with vip type 0 gives 2316, 650 with 5 gives
        // 2324, and 1200 with 0 gives 12.
        assertEquals("2316", adapterPay(600, "0"));
        assertEquals("2324", adapterPay(650, "5"));
        assertEquals("12", adapterPay(1200, "0"));
        // Changing the platform tag changes the result: 600 fen with vip type 5 then gives 6.
        setMeta("FS_PLATFORM_TAG", "other_tag");
        assertEquals("6", adapterPay(600, "5"));

        WebView web = (WebView) ResourceUtil.findViewByName(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "mr_webview");
        // A load of `mrgamepayover:success` in the pay page reports success to the listener with
        // pay type 2.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mrgamepayover:success");
        assertEquals("paySuccess:2", events.get(events.size() - 1));
    }

    @Test
    public void fusionSdkPayFollowsTheApiAnswer() throws Exception {
        // The server answers `web_6` with a web checkout, so this opens `KKUUWebviewActivity` with
        // the order, success and failure URLs as extras.
        PayManagement.fusionSdkPay(activity, "FS1", params("web_6", 600), role());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals(KKUUWebviewActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(HOST + "/api/checkout?fs_bill_no=FS1", checkout.getStringExtra("fs_order_url"));
        assertEquals(HOST + "/pay/ok", checkout.getStringExtra("pay_ok_url"));
        assertEquals(HOST + "/pay/fail", checkout.getStringExtra("pay_fail_url"));

        // `gold_6` gets plain pay arguments and `gold_30` gets AES-encrypted ones; both must end
        // on a pay page whose `productid` is the goods id the server gave (2316, 2318).
        String[][] cases = {{"gold_6", "600", "2316"}, {"gold_30", "3000", "2318"}};
        for (String[] c : cases) {
            Dialog previous = ShadowDialog.getLatestDialog();
            PayManagement.fusionSdkPay(activity, "FS2", params(c[0], Long.parseLong(c[1])), role());
            Uri page = payPage(previous);
            assertEquals(c[2], page.getQueryParameter("productid"));
            assertEquals("FS2", page.getQueryParameter("gamecno"));
            assertEquals(HOST + "/api/notify", page.getQueryParameter("notifyurl"));
            // The last `/api/pay` call must carry the goods id the game asked for.
            assertEquals(c[0], server.calls("/api/pay").get(server.calls("/api/pay").size() - 1).p("goods_id"));
        }

        PayManagement.fusionSdkPay(activity, "FS3", params("no_such_goods", 600), role());
        // An unknown goods id makes the server return error 2001, which reaches the listener
        // unchanged with pay type 2.
        waitFor(() -> events.contains("payFailed:2:2001:商品不存在"));

        FsPayParams byGameServer = params("", 600);
        byGameServer.setPayCallType(PayManagement.FUSION_PAY_TYPE_SDK_SELF);
        byGameServer.setFsBillNo("FS4");
        byGameServer.setJsPayArgs(new JSONObject().put("vip_type", "6").put("fs_notify_url", HOST + "/api/notify").toString());
        int apiCalls = server.calls("/api/pay").size();
        Dialog previous = ShadowDialog.getLatestDialog();
        PayManagement.fusionSdkPay(activity, "FS4", byGameServer, role());
        Uri page = payPage(previous);
        assertEquals("2323", page.getQueryParameter("productid"));
        assertEquals("FS4", page.getQueryParameter("gamecno"));
        assertEquals(apiCalls, server.calls("/api/pay").size());
        byGameServer.setJsPayArgs("not json");
        PayManagement.fusionSdkPay(activity, "FS5", byGameServer, role());
        // Pay arguments that are not JSON fail synchronously with code -888301, so there is no
        // wait.
        assertTrue(events.get(events.size() - 1).startsWith("payFailed:2:-888301:"));

        int reported = events.size();
        PayManagement.fusionSdkPay(activity, "FS6", params("month_card", 600), role());
        // `month_card` makes the server answer code 1018 with `need_relogin`, which also reaches
        // the listener as -888301.
        waitFor(() -> events.size() > reported);
        assertTrue(events.get(reported).startsWith("payFailed:2:-888301:"));
    }

    @Test
    public void checkoutActivityReportsByUrl() {
        for (String result : new String[]{"ok", "fail"}) {
            Intent intent = new Intent(activity, KKUUWebviewActivity.class).putExtra("fs_order_url", HOST + "/api/checkout?fs_bill_no=FS1")
                    .putExtra("pay_ok_url", HOST + "/pay/ok").putExtra("pay_fail_url", HOST + "/pay/fail");
            KKUUWebviewActivity checkout = Robolectric.buildActivity(KKUUWebviewActivity.class, intent).setup().get();
            WebView web = (WebView) ((ViewGroup) checkout.findViewById(android.R.id.content)).getChildAt(0);
            // The activity loads the order URL with the fusion host replaced by the test server's
            // URL.
            assertEquals(server.url() + "/api/checkout?fs_bill_no=FS1", shadowOf(web).getLastLoadedUrl());
            // Navigation inside the checkout stays in the WebView.
            assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/api/checkout?step=2"));
            // Reaching the success or failure URL is intercepted and finishes the activity.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, HOST + "/pay/" + result + "?fs_bill_no=FS1"));
            assertTrue(checkout.isFinishing());
        }
        // The checkout reports pay type 1: success for the ok URL, then failure code -1 for the
        // fail URL.
        assertEquals("[paySuccess:1, payFailed:1:-1:支付失败]", events.toString());
    }

    @Test
    public void exitUsesTheDefaultDialogWhenTheSdkHasNone() throws Exception {
        // With no `exit_dialog` in the game info, the adapter shows its own default confirmation.
        DataCacheHandler.setGameShowInfo(new JSONObject());
        assertFalse(adapter.isShowExitDialog());
        adapter.exit(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage().toString());
        // The neutral button confirms the exit and raises the listener's exit event.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(() -> events.contains("exit"));

        DataCacheHandler.setGameShowInfo(new JSONObject("{\"exit_dialog\":{\"title\":\"再玩一会\",\"content\":\"明天见\"}}"));
        // Once the game info has an `exit_dialog`, `isShowExitDialog` turns true and the message
        // comes from its `content`.
        assertTrue(adapter.isShowExitDialog());
        adapter.exit(activity);
        assertEquals("明天见", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
