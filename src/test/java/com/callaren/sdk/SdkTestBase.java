package com.callaren.sdk;

import android.app.Activity;
import android.os.Looper;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.handler.DialogManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.SdkServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once (mr.server points at it), resets its state and the JVM-wide dialog queue, and gives
 * each test a fresh Activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected static SdkServer server;
    protected Activity activity;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new SdkServer().start();
        }
        System.setProperty("mr.server", server.url());
        server.reset();
        Field showing = DialogManager.class.getDeclaredField("showing");
        Field dialogs = DialogManager.class.getDeclaredField("dialogs");
        showing.setAccessible(true);
        dialogs.setAccessible(true);
        showing.set(DialogManager.getInstance(), null);
        ((List<?>) dialogs.get(DialogManager.getInstance())).clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Changes one manifest meta-data value for this test. */
    protected void setMeta(String key, String value) {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData.putString(key, value);
    }

    /** The messages a stand-in logged under its class name in this test. */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Idles the main looper until the condition holds (background HTTP work included), failing after 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int n = 0; n < 500; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    /** Records what a callback was answered with. */
    public static class Result<T> implements MrCallback<T> {
        public volatile T data;
        public volatile MrError error;
        public volatile boolean success;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            success = true;
        }

        @Override
        public void onFail(MrError error) {
            this.error = error;
        }

        public boolean done() {
            return success || error != null;
        }
    }
}
