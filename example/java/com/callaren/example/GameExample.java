/*
 * Drives the example game end to end inside a Robolectric test. It starts the local server, builds
 * GameActivity and grants the phone and storage permissions. It then calls MrSDK init, guest
 * login, role login, pay and logout in that order, waiting after each call for a new printed event
 * or a dialog. Finally it repeats initialization and login through the fusion adapter, with the
 * game registered as the listener. Waiting works by pumping the main looper and sleeping, because
 * the SDK answers through background requests and main-thread callbacks.
 */
package com.callaren.example;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;

import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.oblelio.fusionsdk.adapter.AdapterManager;
import com.oblelio.fusionsdk.adapter.IAdapter;
import com.oblelio.fusionsdk.fspyment.PayManagement;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.SdkServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the example game under Robolectric against the server stand-in on loopback: `mvn -B -q test -Pexample`.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    /**
     * The activity under test; its events list is the only signal the waits use.
     */
    private GameActivity game;

    /** Lets the SDK work (background requests, main-looper callbacks) until the game printed one more line. */
    private void awaitEvent(int before) throws InterruptedException {
        // Polls up to 500 times with 20 ms sleeps, about 10 seconds, and returns without failing
        // if no new line appears. A missing callback therefore only shows up at a later step.
        for (int n = 0; n < 500 && game.events.size() <= before; n++) {
            // Running the queued main-looper tasks lets callbacks posted there execute; the sleep
            // gives background requests time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Polls the same way as awaitEvent, but for a shown dialog; returns null if none appeared in
     * time.
     */
    private Dialog awaitDialog() throws InterruptedException {
        for (int n = 0; n < 500 && ShadowDialog.getLatestDialog() == null; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void run() throws Exception {
        // Started before any SDK call so that the requests have something to answer them.
        SdkServer server = new SdkServer().start();
        System.out.println("[example] server stand-in at " + server.url() + " (mr.server)");
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Permissions are granted before init so the SDK finds them already held.
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Each step records the event count first, so awaitEvent waits for a line added after the
        // call.
        int n = game.events.size();
        game.sdk.init(game, new MrInitEntity(), game.<Void>print("MrSDK.init"));
        awaitEvent(n);

        n = game.events.size();
        game.sdk.loginByGuest(game, game.print("MrSDK.loginByGuest"));
        awaitEvent(n);

        MrRoleEntity role = new MrRoleEntity();
        role.setRoleid("r1");
        role.setRoleName("剑客");
        role.setRoleLevel("10");
        role.setServerId("s1");
        role.setVipLevel("0");
        // Role data has no callback, so the test prints its own line and does not wait.
        game.sdk.sendRoleLoginData(game, role);
        game.say("MrSDK.sendRoleLoginData sent for role " + role.getRoleName());

        MrPayEntity pay = new MrPayEntity();
        // Uses the account saved by the guest-login callback.
        pay.setUid(game.account.getUid());
        pay.setProductid("2316");
        pay.setRoleid("r1");
        pay.setRolename("剑客");
        pay.setRolelevel("10");
        pay.setServerid("s1");
        // The timestamp makes the game order number differ on each run.
        pay.setGamecno("G" + System.currentTimeMillis());
        pay.setChannel("1");
        pay.setNotifyurl("https://game.example/notify");
        // Clears the record of earlier dialogs so that awaitDialog only returns one opened by this
        // pay call.
        ShadowDialog.reset();
        game.sdk.pay(game, pay, game.<Void>print("MrSDK.pay"));
        // The payment is checked by the dialog it opens, not by waiting on its callback.
        game.say("MrSDK.pay opened " + awaitDialog().getClass().getSimpleName());

        n = game.events.size();
        game.sdk.logOut(game, game.<Void>print("MrSDK.logOut"));
        awaitEvent(n);

        PayManagement.createManagement(game);
        // Registers the game as the FsListener, so the adapter's results arrive in its on* methods
        // and are printed.
        FsLocalSaveHelper.getInstance().setFsListener(game);
        IAdapter adapter = AdapterManager.getAdapter();
        n = game.events.size();
        adapter.initSDK(game);
        awaitEvent(n);
        ShadowDialog.reset();
        // Login through the adapter is checked by the dialog it opens.
        adapter.login(game, "");
        game.say("adapter.login opened " + awaitDialog().getClass().getSimpleName());
        server.stop();
    }
}
