/*
 * Reports stored payment orders to the server in the background. start spawns a thread that runs
 * processPendingOrders. Each pass loads all rows from PayOrderDBHandler, sends each order through
 * HttpRequestUtil, and deletes each order the server accepted. If any send failed, it sleeps a
 * minute and reloads the table, stopping once a pass has no failures or the table is empty. One
 * shared instance holds the database helper and the working flag that stops a second run from
 * starting.
 */
package com.callaren.sdk.handler;

import android.content.Context;
import android.os.SystemClock;

import com.callaren.sdk.entity.request.PayOrderRequestData;
import com.callaren.sdk.entity.response.PayOrderResponse;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.HttpRequestUtil;

import java.util.List;

/**
 * 处理未成功订单的辅助类
 */
public class PayOrderHandler {

    private Context context;
    private PayOrderDBHandler dbHandler;
    private List<PayOrderDBHandler.R2PayOrder> pendingOrders;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static PayOrderHandler instance;
    private volatile boolean working;

    private PayOrderHandler(Context ctx) {
        context = ctx;
        dbHandler = new PayOrderDBHandler(ctx);
    }

    /**
     * Only the first call's ctx is used; later calls return that same instance whatever context
     * they pass.
     */
    public static PayOrderHandler getInstance(Context ctx) {
        if (instance == null) {
            synchronized (PayOrderHandler.class) {
                if (instance == null) {
                    instance = new PayOrderHandler(ctx);
                }
            }
        }
        return instance;
    }

    private boolean sendOrderToServer(PayOrderDBHandler.R2PayOrder order) {
        PayOrderRequestData requestData = new PayOrderRequestData(context, order);
        String result = HttpRequestUtil.sendRequest(requestData);
        // Only a code of -1 counts as a failure that keeps the row. For example, a code of 0 or 1
        // leads to deletion.
        int flag = new PayOrderResponse(result).getCode();

        return flag != -1;
    }

    /**
     * A second caller blocks on the monitor until the current run returns. working stays true for
     * the whole run, so start skips spawning threads meanwhile.
     */
    private synchronized void processPendingOrders() {
        MrLogger.d("PayOrderHandler working() called");
        if (working) {
            MrLogger.warn("THREAD FOR SENDING PAY RESULTS IS ALREADY RUNNING");
            return;
        } else {
            working = true;
        }

        boolean needReRun = false;

        do {
            // The table is reloaded on every pass, so rows inserted during the sleep are picked up
            // too.
            pendingOrders = dbHandler.getAllOrders();

            if ((pendingOrders == null) || (pendingOrders.size() < 1)) {
                MrLogger.d("no pay order in the db, so stop");
                working = false;
                return;
            }

            MrLogger.d("some pay orders in the db, so notify sdk server");

            needReRun = false;

            for (final PayOrderDBHandler.R2PayOrder order : pendingOrders) {
                if (sendOrderToServer(order)) {
                    dbHandler.deleteOrder(order);
                } else {
                    needReRun = true; // notify sdk server fail, need to re-run thread
                }
            }

            if (needReRun) {
                // Blocks only this background thread, for 60 × 1000 = 60000 ms, before the next
                // pass.
                SystemClock.sleep(60 * 1000); // 一分钟执行一次
            }

        } while (needReRun);

        working = false;
    }

    /**
     * working is read without locking, so a call made just before a run sets the flag can still
     * spawn a thread, which then waits on processPendingOrders.
     */
    public void start() {
        if (working) {
            MrLogger.d("PayOrderHandler is working");
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                processPendingOrders();
            }
        }).start();
    }

}
