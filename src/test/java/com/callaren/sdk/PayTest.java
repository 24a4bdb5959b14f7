/*
 * Tests MrSDK.pay end to end against the local SdkServer. Each pay call first sends
 * extend/getChargeState, and its answer decides which dialog shows: web pay, anti-addiction, pay
 * warning, or MrYsdkPayDialog when MR_PLATFORM meta-data is set. The pay helper waits for a newly
 * shown dialog and casts it to the expected type, and view finds its children by resource name.
 * Web pay outcomes are simulated by passing mrgamepayover: URLs to the WebView client. Pages the
 * dialogs load are fetched over HTTP to check their text and signature handling.
 */
package com.callaren.sdk;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.callaren.sdk.dialog.MrAntiAddictionDialog;
import com.callaren.sdk.dialog.MrAntiPayWarnDialog;
import com.callaren.sdk.dialog.MrPayWebViewDialog;
import com.callaren.sdk.dialog.MrYsdkPayDialog;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.handler.MrPayOrderDBHandler;
import com.callaren.sdk.utils.HttpRequestUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.view.pxx.MrYsdkPXXLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.SdkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends SdkTestBase {

    /**
     * Every test starts from this fully filled entity and changes only what it exercises; the uid
     * also selects the server's per-user pay.status key.
     */
    private static MrPayEntity entity(String uid) {
        MrPayEntity e = new MrPayEntity();
        e.setUid(uid);
        e.setProductid("2318");
        e.setRoleid("r1");
        e.setRolename("剑客");
        e.setRolelevel("10");
        e.setServerid("s1");
        e.setGamecno("g1");
        e.setNotifyurl("https://game.example/notify");
        e.setChannel("1");
        return e;
    }

    /**
     * Compares with the dialog that was latest before the call, so an old dialog is never taken
     * for the new one; a dialog of the wrong type fails at the cast.
     */
    private <T extends Dialog> T pay(MrPayEntity e, Result<Void> result, Class<T> type) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        new MrSDK().pay(activity, e, result);
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private <T extends View> T view(Dialog dialog, String name) {
        return dialog.findViewById(ResourceUtil.getIdIdentifier(activity, name));
    }

    /**
     * Fetches the URL with the SDK's own HTTP helpers and decodes the body as UTF-8.
     */
    private static String page(String url) throws Exception {
        return new String(HttpRequestUtil.read(HttpRequestUtil.open(url)), "UTF-8");
    }

    @Test
    public void passingPayOpensSignedWebPayPageAndItsSuccessUrlAnswersSuccess() throws Exception {
        Result<Void> result = new Result<>();
        MrPayWebViewDialog dialog = pay(entity("100001"), result, MrPayWebViewDialog.class);
        // The charge-state request must carry the entity's product id.
        assertEquals("2318", server.calls("extend/getChargeState").get(0).p("productid"));

        WebView web = view(dialog, "mr_webview");
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL must be the server's pay index, with the entity's product and role in its
        // query.
        assertTrue(url, url.startsWith(server.url() + "/?ct=pay&ac=index&") && url.contains("productid=2318") && url.contains("roleid=r1"));
        String page = page(url);
        assertTrue(page, page.contains("300钻石 ￥30") && page.contains("订单未支付") && !page.contains("mrgamepayover:success"));
        // Changing only roleid yields the sign error page, which shows the server checks a
        // signature over the query parameters.
        assertTrue(page(url.replace("roleid=r1", "roleid=r2")).contains("mrgamepayover:sign error"));

        // Passing the success URL to the WebView client must answer onSuccess and dismiss the
        // dialog.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mrgamepayover:success");
        assertTrue(result.success);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webPayFailureUrlAndClosingAnswerFail() throws Exception {
        Result<Void> failed = new Result<>();
        MrPayWebViewDialog dialog = pay(entity("100001"), failed, MrPayWebViewDialog.class);
        WebView web = view(dialog, "mr_webview");
        // Any other text after mrgamepayover: becomes the error: here the text after the colon is
        // the message and the code is -3003.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mrgamepayover:余额不足");
        assertEquals(-3003, failed.error.getCode());
        assertEquals("余额不足", failed.error.getMsg());
        assertFalse(dialog.isShowing());

        Result<Void> closed = new Result<>();
        dialog = pay(entity("100001"), closed, MrPayWebViewDialog.class);
        // Closing with mr_close must answer onFail with code -3001 and dismiss the dialog.
        view(dialog, "mr_close").performClick();
        assertEquals(-3001, closed.error.getCode());
        assertFalse(closed.success || dialog.isShowing());
    }

    @Test
    public void eachAntiAddictionStatusShowsItsDialogAndAnswersNothing() throws Exception {
        // Entries are indexed by server status, and index 0 is unused. Statuses 1 and 2 show the
        // real-name title with the input row visible, 3 and 4 show the anti-addiction title with
        // it gone, and 5 shows MrAntiPayWarnDialog.
        String[] msg = {"", "根据国家规定，充值前请先完成实名认证", "根据国家规定，充值前请先完成实名认证", "未成年人当前时段无法充值",
                "未成年人单次充值已超过限额", "本月充值金额较多，请理性消费"};
        Result<Void> result = new Result<>();
        for (int status = 1; status <= 4; status++) {
            server.store.put("pay.status.u" + status, status);
            MrAntiAddictionDialog dialog = pay(entity("u" + status), result, MrAntiAddictionDialog.class);
            assertEquals(status <= 2 ? "实名认证" : "防沉迷提示", ((TextView) view(dialog, "mr_real_name_tv")).getText().toString());
            assertEquals(msg[status], ((TextView) view(dialog, "tv_tips")).getText().toString());
            assertEquals(status <= 2 ? View.VISIBLE : View.GONE, view(dialog, "input_linearlayout").getVisibility());
            // Continue only closes the dialog; the same Result is shared by all five pays, and the
            // final check shows none of them answered it.
            view(dialog, "mr_continue_game_btn").performClick();
            assertFalse(dialog.isShowing());
        }
        server.store.put("pay.status.u5", 5);
        MrAntiPayWarnDialog warn = pay(entity("u5"), result, MrAntiPayWarnDialog.class);
        assertEquals(msg[5], ((TextView) view(warn, "mr_ysdk_pay_warn_info_tv")).getText().toString());
        assertFalse(result.done());
    }

    @Test
    public void realNameVariantSubmitsNameAndIdNumberAndThenPayPasses() throws Exception {
        SdkServer.Account account = new SdkServer.Account();
        account.uid = "100001";
        server.accounts.put(account.uid, account);
        SharedPreferenceUtil.putUserId(activity, account.uid);
        // Status 1 for this uid asks for real-name details, and the account is registered on the
        // server so the submitted name and number can be stored on it.
        server.store.put("pay.status.100001", 1);
        Result<Void> result = new Result<>();
        MrAntiAddictionDialog dialog = pay(entity("100001"), result, MrAntiAddictionDialog.class);

        ((EditText) view(dialog, "mr_real_name_et")).setText("张三");
        ((EditText) view(dialog, "mr_identity_card_num_et")).setText("1101011990");
        // The ten-character number is rejected locally with an inline error, and no
        // extend/realname request is sent.
        view(dialog, "mr_real_name_ok_btn").performClick();
        assertEquals("身份证号码格式不正确", ((TextView) view(dialog, "mr_authentication_error_tv")).getText().toString());
        assertTrue(server.calls("extend/realname").isEmpty());

        ((EditText) view(dialog, "mr_identity_card_num_et")).setText("11010119900307123x");
        // The accepted number is stored with its trailing letter uppercased, as the idNumber
        // assertion below checks.
        view(dialog, "mr_real_name_ok_btn").performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("张三", account.realName);
        assertEquals("11010119900307123X", account.idNumber);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());

        // After verification, the next pay for the same uid must reach the web pay dialog.
        pay(entity("100001"), result, MrPayWebViewDialog.class);
    }

    @Test
    public void ysdkPayShowsProductTipsWithoutWeChatThenPlacesWeChatOrderAndHandsOffToTheApp() throws Exception {
        // MR_PLATFORM meta-data switches pay to MrYsdkPayDialog, whose product name and price
        // appear only after a background request, hence the wait on the price text.
        setMeta("MR_PLATFORM", "tencent");
        MrPayEntity e = entity("100001");
        e.setPaystatus(1);
        Result<Void> result = new Result<>();
        MrYsdkPayDialog dialog = pay(e, result, MrYsdkPayDialog.class);
        waitFor(() -> ((TextView) view(dialog, "mr_ysdk_pay_rmb_price")).length() > 0);
        assertEquals("300钻石", ((TextView) view(dialog, "mr_ysdk_pay_game_product")).getText().toString());
        assertEquals("￥30", ((TextView) view(dialog, "mr_ysdk_pay_rmb_price")).getText().toString());

        // With the com.tencent.mm package absent, choosing that channel only shows a toast, stays
        // on part 2 and places no /sdkOrder request.
        view(dialog, "mr_ysdk_pay_part_layout_weichat").performClick();
        assertEquals("抱歉，你未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(dialog, "mr_ysdk_pay_frame_part_2").getVisibility());
        assertTrue(server.calls("/sdkOrder").isEmpty());

        // Registering a package with that name in the package manager makes the channel pass its
        // installed check.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        // An /sdkOrder error must show the retry toast and keep the dialog on part 2.
        server.on("/sdkOrder", c -> SdkServer.err(508, "系统繁忙"));
        view(dialog, "mr_ysdk_pay_part_layout_weichat").performClick();
        waitFor(() -> "下单失败，请稍后重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, view(dialog, "mr_ysdk_pay_frame_part_2").getVisibility());

        // reset drops the error override, so the next order goes through.
        server.reset();
        view(dialog, "mr_ysdk_pay_part_layout_weichat").performClick();
        WebView web = view(dialog, "mr_webview");
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("swxpay", server.calls("/sdkOrder").get(0).p("channel"));
        String url = shadowOf(web).getLastLoadedUrl();
        // Takes everything after "cno=" as the order number, so cno has to be the last parameter
        // in the URL; it must match the order id saved in mr_pay_order.
        String cno = url.substring(url.indexOf("cno=") + 4);
        try (Cursor c = new MrPayOrderDBHandler(activity).getReadableDatabase().rawQuery("select orderid from mr_pay_order", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(cno, c.getString(0));
        }

        // Pulls the weixin: href out of the returned page; if no such link exists the whole page
        // is left and the equality check fails.
        String link = page(url).replaceAll("(?s).*href='(weixin:[^']*)'.*", "$1");
        assertEquals("weixin://wap/pay?cno=" + cno, link);
        // Following the link starts an activity for result with PAY_REQUEST. The Result stays
        // unanswered until the registered pay-back callback runs, which then answers success and
        // closes the dialog.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        assertEquals(MrYsdkPXXLayout.PAY_REQUEST, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertFalse(result.done());
        DataCacheHandler.getMrPayBack().onPayBack();
        assertTrue(result.success);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void invalidEntitySendsNothingAndServerErrorAnswersFail() throws Exception {
        Result<Void> result = new Result<>();
        MrPayEntity e = entity("100001");
        // An empty role name fails validation before any request, and nothing is answered. The
        // sleep plus idle give background work time to show that no call was sent.
        e.setRolename("");
        new MrSDK().pay(activity, e, result);
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(result.done());
        assertTrue(server.calls.isEmpty());

        // A charge-state error must reach onFail with the server's code.
        server.on("extend/getChargeState", c -> SdkServer.err(508, "系统繁忙"));
        new MrSDK().pay(activity, entity("100001"), result);
        waitFor(result::done);
        assertEquals(508, result.error.getCode());
    }
}
