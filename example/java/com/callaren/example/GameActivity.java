/*
 * Records what the SDK reports back to a game Activity. Each result goes through say, which prints
 * it with a "[game]" prefix and appends it to the events list that the test polls. MrSDK calls get
 * callbacks built by print. The fusion adapter reports through the FsListener methods implemented
 * here. A successful login also stores the returned account so that later calls can read its uid.
 */
package com.callaren.example;

import android.app.Activity;

import com.callaren.sdk.MrSDK;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.listener.FsListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The game's part: one Activity that calls the SDK and prints every callback as it arrives.
 */
public class GameActivity extends Activity implements FsListener {
    /**
     * One MrSDK instance per activity; the test makes every direct SDK call through it.
     */
    final MrSDK sdk = new MrSDK();
    /**
     * The test compares this list's size before and after each call to tell that a callback
     * arrived. A copy-on-write list lets it read the size while callbacks add entries, without
     * locking.
     */
    final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Null until a login callback succeeds. The test reads its uid when it builds the payment, so
     * the login has to finish first.
     */
    ResponseLoginData account;

    void say(String line) {
        System.out.println("[game] " + line);
        events.add(line);
    }

    <T> MrCallback<T> print(final String call) {
        // One generic factory serves every call: T follows the callback type the caller needs, and
        // the label names the call in each printed line.
        return new MrCallback<T>() {
            @Override
            public void onSuccess(T data) {
                // Login data is printed field by field and kept. Anything else goes through string
                // concatenation, so a Void success prints as "MrSDK.init -> onSuccess(null)".
                if (data instanceof ResponseLoginData) {
                    account = (ResponseLoginData) data;
                    say(call + " -> onSuccess(uid=" + account.getUid() + ", username=" + account.getUsername() + ")");
                } else {
                    say(call + " -> onSuccess(" + data + ")");
                }
            }

            @Override
            public void onFail(MrError error) {
                say(call + " -> onFail(" + error + ")");
            }
        };
    }

    @Override
    public void onInitSuccess() {
        say("fusion onInitSuccess");
    }

    @Override
    public void onInitFailed(int code, String msg) {
        say("fusion onInitFailed(" + code + ", " + msg + ")");
    }

    @Override
    public void onLoginSuccess(ApiLoginAccount account) {
        say("fusion onLoginSuccess(uid=" + account.getUid() + ", ext=" + account.getExt() + ")");
    }

    @Override
    public void onLoginFailed(int code, String msg) {
        say("fusion onLoginFailed(" + code + ", " + msg + ")");
    }

    @Override
    public void onLogout() {
        say("fusion onLogout");
    }

    @Override
    public void onPaySuccess(int type) {
        say("fusion onPaySuccess(" + type + ")");
    }

    @Override
    public void onPayFailed(int type, int code, String msg) {
        say("fusion onPayFailed(" + type + ", " + code + ", " + msg + ")");
    }

    @Override
    public void onExit() {
        say("fusion onExit");
    }
}
