/*
 * Robolectric tests that drive the SDK's user center end to end against the in-process test
 * `server`, from role reports and the floating ball to password, phone, logout and real-name
 * pages. `loggedIn` registers an account on the server and logs in through `MrLoginPresent`, and
 * `openUserCenter` then runs `init`, sends a role login, expands the floating ball and keeps the
 * resulting dialog in `dialog`. `view`, `text` and `click(String)` all look inside that dialog, so
 * each test must log in and open the user center before using them. Because the SDK answers
 * asynchronously, tests poll with `waitFor` or idle the main looper after each click.
 */
package com.callaren.sdk;

import android.Manifest;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.callaren.sdk.dialog.MrUserCenterDialog;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.handler.MrUserInfoDbHelper;
import com.callaren.sdk.plugin.MrQiyuSdk;
import com.callaren.sdk.present.login2.MrLoginPresent;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.widget.MrEditTextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;
import java.util.List;

import standin.SdkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserCenterTest extends SdkTestBase {
    /**
     * A new instance per test, since JUnit builds a fresh test object for every test method.
     */
    private final MrSDK sdk = new MrSDK();
    /**
     * Set only by `openUserCenter`; the name-based helpers dereference it and fail with a null
     * pointer if it was never opened.
     */
    private MrUserCenterDialog dialog;

    /** An account on the stand-in, logged in through the SDK's account login. */
    private SdkServer.Account loggedIn(String username, String phone) throws Exception {
        SdkServer.Account a = new SdkServer.Account();
        // A fresh uid from the server keeps accounts made in one test distinct.
        a.uid = server.newUid();
        a.username = username;
        a.password = "abc123";
        a.phone = phone;
        // Putting the account under its uid is what lets the server's endpoints find it on login.
        server.accounts.put(a.uid, a);
        login(username, "abc123");
        return a;
    }

    private void login(String username, String password) throws Exception {
        // Clearing the token first makes the wait below pass only on a token stored by this login,
        // not one left from an earlier login.
        MrLoginTokenUtil.clearToken(activity);
        new MrLoginPresent(activity).login(username, password);
        // Login finishes asynchronously, and a non-empty stored token is the sign that it
        // succeeded, so a refused login never returns from here.
        waitFor(() -> !TextUtils.isEmpty(MrLoginTokenUtil.getLoginToken(activity)));
    }

    private void init() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Result<Void> result = new Result<>();
        // `Result` collects the init callback, and its `success` flag is what the next line polls.
        sdk.init(activity, new MrInitEntity(), result);
        waitFor(() -> result.success);
    }

    private View floatingWindow() {
        // The floating ball is added to the window manager rather than to the activity's view
        // tree, so every view the shadow window manager holds is scanned for the one containing
        // the user-center button.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            if (ResourceUtil.findViewByName(v, "floating_big_user_center") != null) {
                return v;
            }
        }
        // Null here means no floating window was added, which
        // `floatingWindowShowsOnlyWhenInitEnablesIt...` asserts when init turns the flag off.
        return null;
    }

    /** As a player does: the role enters the game, the floating ball opens the user center. */
    private void openUserCenter() throws Exception {
        init();
        // An empty role login is enough to make the floating ball appear once init has enabled it.
        sdk.sendRoleLoginData(activity, new MrRoleEntity());
        View ball = floatingWindow();
        // The small icon expands the ball, and only then can its user-center button be clicked.
        click(ball, "floating_small_icon");
        click(ball, "floating_big_user_center");
        // The user center is the most recent dialog shown; the cast fails if the click opened
        // anything else.
        dialog = (MrUserCenterDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    private View view(String name) {
        return ResourceUtil.findViewByName(dialog.getWindow().getDecorView(), name);
    }

    private String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    private void click(View root, String name) {
        ResourceUtil.findViewByName(root, name).performClick();
        // Idling the main looper runs work the click posted, so the checks that follow see its
        // effect.
        shadowOf(activity.getMainLooper()).idle();
    }

    private void click(String name) {
        click(dialog.getWindow().getDecorView(), name);
    }

    /**
     * Unlike `click`, this does not idle the looper; the text only matters once a later click
     * reads it.
     */
    private void type(String name, String value) {
        ((EditText) view(name)).setText(value);
    }

    @Test
    public void roleReportReachesTheServerAndIsStored() throws Exception {
        SdkServer.Account a = loggedIn("player01", "");
        MrRoleEntity role = new MrRoleEntity();
        role.setRoleid("r7");
        role.setRoleName("剑客");
        role.setRoleLevel("12");
        role.setServerId("s3");
        role.setVipLevel("2");
        sdk.sendRoleCreateData(activity, role);

        // The role report is sent asynchronously, so the test waits until the server has recorded
        // a call on a path matching "role/".
        waitFor(() -> !server.calls("role/").isEmpty());
        SdkServer.Call call = server.calls("role/").get(0);
        assertEquals("create", call.p("type"));
        assertEquals(a.uid, call.p("uid"));
        assertEquals("r7", call.p("roleid"));
        assertEquals("剑客", call.p("rolename"));
        assertEquals("12", call.p("rolelevel"));
        assertEquals("s3", call.p("serverid"));
        assertEquals("2", call.p("viplevel"));
        // `assertSame` requires the cache to hold the very object that was passed in, not an equal
        // copy.
        assertSame(role, DataCacheHandler.getRoleEntity());
        // The local `mr_role` table must also hold the report; try-with-resources closes the
        // cursor even when an assertion fails.
        try (Cursor c = new MrUserInfoDbHelper(activity).getReadableDatabase().rawQuery(
                "SELECT type, userid, rolename FROM mr_role WHERE roleid = ?", new String[]{"r7"})) {
            assertTrue(c.moveToFirst());
            assertEquals("create", c.getString(0));
            assertEquals(a.uid, c.getString(1));
            assertEquals("剑客", c.getString(2));
        }
    }

    @Test
    public void floatingWindowShowsOnlyWhenInitEnablesItAndOpensTheUserCenter() throws Exception {
        loggedIn("player01", "");
        // With `float_open` 0 in the init answer, a role login adds no floating window.
        server.store.put("init.float_open", 0);
        init();
        sdk.sendRoleLoginData(activity, new MrRoleEntity());
        assertNull(floatingWindow());

        server.store.put("init.float_open", 1);
        // `openUserCenter` runs `init` again, so this time the answer has the flag at 1.
        openUserCenter();
        View ball = floatingWindow();
        assertEquals(View.VISIBLE, ball.getVisibility());
        // Opening the user center collapses the expanded panel while the ball itself stays
        // visible.
        assertEquals(View.GONE, ResourceUtil.findViewByName(ball, "floating_big_view").getVisibility());
        assertNotNull(view("user_center_username"));
    }

    @Test
    public void customerServiceOpensFromTheFloatingWindowWithTheShippedFlag() throws Exception {
        SdkServer.Account a = loggedIn("player01", "");
        // A quote and a backslash in the username, and a quote in the role name, check that the
        // user info sent to Unicorn is valid JSON that keeps them intact.
        SharedPreferenceUtil.putUsername(activity, "a\"b\\");
        MrRoleEntity role = new MrRoleEntity();
        role.setServerId("s1");
        role.setRoleName("剑\"客");
        init();
        sdk.sendRoleLoginData(activity, role);
        View service = ResourceUtil.findViewByName(floatingWindow(), "floating_big_customer_service");
        assertEquals(View.VISIBLE, service.getVisibility());
        click(floatingWindow(), "floating_small_icon");
        click(floatingWindow(), "floating_big_customer_service");

        List<String> calls = logs("Unicorn");
        // The Unicorn key must be set up exactly once across init and the click.
        assertEquals(1, Collections.frequency(calls, "init(YOUR_QIYU_APP_KEY)"));
        assertEquals("openServiceActivity(客服)", calls.get(calls.size() - 1));
        // The call just before opening the service activity is the one that sets the user info.
        String userInfo = calls.get(calls.size() - 2);
        assertTrue(userInfo.startsWith("setUserInfo(" + a.uid + ", "));
        // Only the span from the first '[' to the last ']' is parsed as the JSON array; entry 4
        // holds the username and entry 7 the role name.
        JSONArray data = new JSONArray(userInfo.substring(userInfo.indexOf('['), userInfo.lastIndexOf(']') + 1));
        assertEquals("a\"b\\", data.getJSONObject(4).getString("value"));
        assertEquals("剑\"客", data.getJSONObject(7).getString("value"));

        setMeta("MR_SHOW_CUSTOMER_SERVICE", "true");
        MrQiyuSdk.getInstance().showCustomerServiceWindow(activity, "30");
        // The Unicorn log must be unchanged, so this direct call with the meta flag set makes no
        // further Unicorn calls.
        assertEquals(calls, logs("Unicorn"));
    }

    @Test
    public void guestLoginAfterANamedAccountShowsTheGuestInTheUserCenter() throws Exception {
        loggedIn("player01", "13800000001");
        sdk.logOut(activity, new Result<>());
        Result<ResponseLoginData> guest = new Result<>();
        sdk.loginByGuest(activity, guest);
        waitFor(() -> guest.success);
        openUserCenter();
        // The user center fills in its user fields asynchronously, so the test waits for the guest
        // uid rather than reading it at once.
        waitFor(() -> guest.data.getUid().equals(text("user_center_userId")));
        assertEquals("游客", text("user_center_username"));
    }

    @Test
    public void minePageShowsTheAccountAndTheRedDotUntilEveryMessageIsRead() throws Exception {
        SdkServer.Account a = loggedIn("player01", "");
        openUserCenter();
        // The red dot is visible only while unread messages exist, and the two-message list shows
        // it at first.
        waitFor(() -> "player01".equals(text("user_center_username")) && view("news_red_dot").getVisibility() == View.VISIBLE);
        assertEquals(a.uid, text("user_center_userId"));

        click("user_center_news_item");
        for (int n = 0; n < 2; n++) {
            // Each round waits for the list to be back with both entries before clicking the
            // message with index n, because returning from a detail page rebuilds the page.
            waitFor(() -> view("user_center_news_list_view") != null && ((ListView) view("user_center_news_list_view")).getCount() == 2);
            ((ListView) view("user_center_news_list_view")).performItemClick(null, n, n);
            waitFor(() -> view("mr_system_message_detail_webview") != null);
            click("user_center_message_detail_back");
        }
        click("user_center_news_list_back");
        // The dot hides only after both messages have been opened and the list closed.
        waitFor(() -> view("news_red_dot").getVisibility() == View.GONE);
    }

    @Test
    public void modifyPasswordChecksLocallyThenResetsWithTheSmsCode() throws Exception {
        SdkServer.Account a = loggedIn("player01", "13800000001");
        openUserCenter();
        // An account with a bound phone shows the phone number as its user name.
        waitFor(() -> "13800000001".equals(text("user_center_username")));
        click("user_center_modify_password_item");
        MrEditTextView code = (MrEditTextView) view("r2_pwd_code_et");
        MrEditTextView pwd = (MrEditTextView) view("r2_pwd_resetpwd_et");

        // A two-character password and an empty code must both fail the local checks and reach no
        // server call.
        pwd.setInputText("12");
        click("r2_pwd_reset_btn");
        // `MrEditTextView` shows its error text in child 1.
        assertEquals(ResourceUtil.getString(activity, "r2_err_code_empty"), ((TextView) code.getChildAt(1)).getText().toString());
        assertEquals(ResourceUtil.getString(activity, "r2_err_password_format"), ((TextView) pwd.getChildAt(1)).getText().toString());
        assertTrue(server.calls("user/findpsw").isEmpty());

        // The get-code button is child 1 of the field's child 0.
        View codeBtn = ((ViewGroup) code.getChildAt(0)).getChildAt(1);
        codeBtn.performClick();
        // The button disables once the request is accepted, which marks the code as sent.
        waitFor(() -> !codeBtn.isEnabled());
        // `server.codes` maps each phone number to the last code sent to it.
        code.setInputText(server.codes.get("13800000001"));
        pwd.setInputText("newpwd88");
        click("r2_pwd_reset_btn");
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("newpwd88", a.password);
        // After success the dialog returns to the page that holds the modify-password item.
        assertNotNull(view("user_center_modify_password_item"));

        // `login` returns only after a token is stored, so this proves the new password works when
        // the phone number is the account name.
        login("13800000001", "newpwd88");
    }

    @Test
    public void bindPhoneFromTheUserCenter() throws Exception {
        SdkServer.Account a = loggedIn("player01", "");
        openUserCenter();
        waitFor(() -> "player01".equals(text("user_center_username")));
        click("user_center_account_safe_item");
        waitFor(() -> view("r2_bind_phone_et") != null);

        // A seven-digit number fails the phone-format check with a toast.
        type("r2_bind_phone_et", "1380000");
        click("r2_et_code_btn");
        assertEquals(ResourceUtil.getString(activity, "r2_err_phone_format"), ShadowToast.getTextOfLatestToast());
        type("r2_bind_phone_et", "13900000002");
        click("r2_et_code_btn");
        // The code is sent asynchronously, so the test waits for the code-sent toast.
        waitFor(() -> ResourceUtil.getString(activity, "mr_user_center_code_sent").equals(ShadowToast.getTextOfLatestToast()));
        type("r2_bind_code_et", server.codes.get("13900000002"));
        click("bind_confirm_btn");
        waitFor(() -> view("mr_binded_phone_num_tv") != null);
        assertEquals("13900000002", text("mr_binded_phone_num_tv"));
        assertEquals("13900000002", a.phone);

        click("user_center_bind_phone_success_back");
        waitFor(() -> "13900000002".equals(text("user_center_username")));
        click("user_center_account_safe_item");
        // Once a phone is bound, the account-safety item only shows a toast instead of opening the
        // bind page.
        assertEquals(ResourceUtil.getString(activity, "mr_user_center_binded_phone"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutFromTheUserCenterCallsTheRegisteredCallback() throws Exception {
        loggedIn("player01", "");
        Result<Void> logout = new Result<>();
        sdk.registerLogout(activity, logout);
        openUserCenter();
        click("user_center_logout_item");
        // The logout page names the current account before logout is confirmed.
        assertEquals("player01", text("user_center_cur_account"));
        click("user_center_logout_btn");

        assertTrue(logout.success);
        assertFalse(dialog.isShowing());
        assertTrue(TextUtils.isEmpty(MrLoginTokenUtil.getLoginToken(activity)));
        // After logout the floating ball stays attached but hidden.
        assertEquals(View.GONE, floatingWindow().getVisibility());
    }

    @Test
    public void realNameSubmitForAnUnverifiedAccountAndABadIdNumberRefused() throws Exception {
        SdkServer.Account a = loggedIn("player01", "");
        openUserCenter();
        click("user_center_real_name_item");
        waitFor(() -> view("mr_real_name_ok_btn") != null);

        type("mr_real_name_et", "张三");
        // A 14-digit ID number is refused locally with a toast, so no real-name request reaches
        // the server.
        type("real_name_et", "11010119900307");
        click("mr_real_name_ok_btn");
        assertEquals(ResourceUtil.getString(activity, "mr_input_identity_card_error"), ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls("extend/realname").isEmpty());

        type("real_name_et", "11010119900307123x");
        click("mr_real_name_ok_btn");
        // A hidden OK button marks a finished submission.
        waitFor(() -> view("mr_real_name_ok_btn").getVisibility() == View.GONE);
        assertEquals("11010119900307123X", a.idNumber);
        assertEquals("张三", a.realName);
        assertTrue(text("mr_real_name_tv").contains("张三"));

        click("user_center_real_name_back");
        click("user_center_real_name_item");
        // Reopening the page shows the success text and hides the name input.
        waitFor(() -> view("mr_real_name_tv") != null && text("mr_real_name_tv").startsWith(ResourceUtil.getString(activity, "mr_real_name_success")));
        assertEquals(View.GONE, view("mr_real_name_et").getVisibility());
    }
}
