/*
 * Exercises MrSDK.init against the local SdkServer under Robolectric. Each test grants or
 * withholds the runtime permissions and calls init through the shared helper. It then idles the
 * main looper until the Result callback is answered and checks cached flags, recorded server calls
 * and persisted state. Server behaviour is steered through server.store keys and server.on
 * overrides, which SdkTestBase resets before each test. Static caches such as IdsCache,
 * DataCacheHandler and the PayOrderHandler singleton are reset by hand where a test depends on
 * them.
 */
package com.callaren.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.IdsCache;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.handler.PayOrderDBHandler;
import com.callaren.sdk.handler.PayOrderHandler;
import com.callaren.sdk.utils.DeviceIdUtil;
import com.callaren.sdk.utils.MrActivateFlagUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import standin.SdkServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InitTest extends SdkTestBase {
    /**
     * The permissions init asks for, in request order; the denied-permission test compares the
     * requested array against this one element by element, so reordering breaks it.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Returns the Result as soon as init starts, without idling; callers choose whether to wait,
     * which lets the permission test inspect the request before anything is answered.
     */
    private static Result<Void> init(Activity game) {
        Result<Void> result = new Result<>();
        new MrSDK().init(game, new MrInitEntity(), result);
        return result;
    }

    /**
     * Grants every permission in PERMISSIONS to the test activity's application first, so init
     * skips the permission request and goes to the server, then blocks until success or failure is
     * recorded.
     */
    private Result<Void> initGranted() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        Result<Void> result = init(activity);
        waitFor(result::done);
        return result;
    }

    @Test
    public void initSucceedsCachesFlagsAndShowInfoAndEveryRequestCarriesTheDeviceId() throws Exception {
        // These static caches outlive a single test, so the ids and show info are put into a known
        // state so that the later waits observe values written by this init call.
        IdsCache.setIds("");
        IdsCache.setIdsState(1);
        DataCacheHandler.setGameShowInfo(null);
        // Forcing upload_login_open to 0 makes isUploadLoginOpen come back false, while the float
        // flag keeps the server default and comes back true.
        server.store.put("init.upload_login_open", 0);

        assertTrue(initGranted().success);
        assertTrue(DataCacheHandler.isFloatOpen());
        assertFalse(DataCacheHandler.isUploadLoginOpen());
        // Show info can land after the init callback, so it is polled rather than asserted at
        // once.
        waitFor(() -> DataCacheHandler.getGameShowInfo() != null);
        assertEquals("退出游戏", DataCacheHandler.getGameShowInfo().getJSONObject("exit_dialog").getString("title"));

        // Both deviceid and oaid of the first user/init call must equal the id DeviceIdUtil
        // computes for the activity, and the activate request sent after init must carry the same
        // id.
        String deviceId = DeviceIdUtil.getDeviceId(activity);
        SdkServer.Call initCall = server.calls("user/init").get(0);
        assertEquals(deviceId, initCall.p("deviceid"));
        assertEquals(deviceId, initCall.p("oaid"));
        waitFor(() -> !server.calls("user/activate").isEmpty());
        assertEquals(deviceId, server.calls("user/activate").get(0).p("deviceid"));
    }

    @Test
    public void serverErrorAndEmptyAnswerReachOnFail() throws Exception {
        // An unknown game id in the manifest meta-data makes the server answer code 1002 with its
        // message, which must reach onFail unchanged.
        setMeta("MR_GAME_ID", "9999");
        Result<Void> result = initGranted();
        assertEquals(1002, result.error.getCode());
        assertEquals("游戏不存在", result.error.getMsg());

        // An empty response body must map to the shared MrConstants.NULL_ERROR instance, which
        // assertSame checks by identity.
        server.on("user/init", c -> "");
        result = init(activity);
        waitFor(result::done);
        assertSame(MrConstants.NULL_ERROR, result.error);
    }

    @Test
    public void activationIsSentOnceAndNotAgainAfterTheFlagIsSaved() throws Exception {
        assertTrue(initGranted().success);
        // Waits until the activate flag is persisted, because the second init decides from that
        // flag whether to activate.
        waitFor(() -> MrConstants.ACTIVATE_FLAG.equals(MrActivateFlagUtil.getFlag(activity)));

        Result<Void> again = init(activity);
        waitFor(again::done);
        // Two init calls but only one activate call shows that the saved flag suppresses a second
        // activation.
        assertEquals(2, server.calls("user/init").size());
        assertEquals(1, server.calls("user/activate").size());
    }

    @Test
    public void pendingOrderIsResentWhileRefusedAndDeletedOnceAccepted() throws Exception {
        // Clears the PayOrderHandler singleton so it is rebuilt during this init and picks up the
        // order inserted below.
        ReflectionHelpers.setStaticField(PayOrderHandler.class, "instance", null);
        PayOrderDBHandler db = new PayOrderDBHandler(activity);
        db.insertOrder(new PayOrderDBHandler.R2PayOrder("receipt-1", "C1001", "1001", "mrgame"));
        // With notifyBusy set to 1, the test expects exactly two /sdkResponse calls before the
        // order disappears from the database, and the second carries the order's cno and receipt.
        server.store.put("init.notifyBusy", 1);

        assertTrue(initGranted().success);
        waitFor(() -> db.getAllOrders().isEmpty());
        List<SdkServer.Call> calls = server.calls("/sdkResponse");
        assertEquals(2, calls.size());
        assertEquals("C1001", calls.get(1).p("cno"));
        assertEquals("receipt-1", calls.get(1).p("receiptdata"));
    }

    @Test
    public void deniedPermissionsShowGuidanceAndGrantingThemLetsInitGoOn() throws Exception {
        // Uses a separate activity that has no granted permissions, with the rationale flag set
        // for each permission so init takes the guidance path.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity game = controller.get();
        for (String permission : PERMISSIONS) {
            shadowOf(game.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        Result<Void> result = init(game);
        assertArrayEquals(PERMISSIONS, shadowOf(game).getLastRequestedPermission().requestedPermissions);

        controller.pause().resume(); // the system dialog closes, nothing granted
        AlertDialog guidance = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("游戏运行需要一些必要的权限，请给予授权", shadowOf(guidance).getMessage());
        // While the permissions are denied, init neither answers the callback nor sends user/init.
        assertFalse(result.done());
        assertTrue(server.calls("user/init").isEmpty());

        // Permissions are granted before the positive button is pressed, so the re-check passes
        // and init goes on to success.
        shadowOf(game.getApplication()).grantPermissions(PERMISSIONS);
        guidance.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(result::done);
        assertTrue(result.success);
    }
}
