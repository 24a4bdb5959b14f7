/*
 * Queues dialogs so that only one shows at a time. Each added dialog gets a dismiss listener, so
 * closing it shows the next queued dialog in first-in, first-out order.
 */
package com.callaren.sdk.handler;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.LinkedList;

/**
 * 弹框队列：一次只显示一个，当前弹框关闭后显示下一个
 */
public class DialogManager {
    private static final DialogManager instance = new DialogManager();
    private final LinkedList<Dialog> dialogs = new LinkedList<>();
    private Dialog showing;

    public static DialogManager getInstance() {
        return instance;
    }

    public void addDialog(Dialog dialog) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Clearing showing before the call is what lets showDialogs poll the next dialog;
                // without it the queue would stall.
                showing = null;
                showDialogs();
            }
        });
        dialogs.add(dialog);
        showDialogs();
    }

    public void showDialogs() {
        if (showing == null && !dialogs.isEmpty()) {
            showing = dialogs.poll();
            showing.show();
        }
    }
}
