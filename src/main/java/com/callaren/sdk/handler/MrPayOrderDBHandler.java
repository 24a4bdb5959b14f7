/*
 * SQLite helper for a local table of placed orders. Each insert stores an openid, the platform
 * order id and the current time in milliseconds, and SQLite assigns the integer primary key. Rows
 * are only added here; nothing in this class reads or deletes them.
 */
package com.callaren.sdk.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.callaren.sdk.utils.MrLogger;

/**
 * 保存已下单的订单（openid 与平台订单号）
 */
public class MrPayOrderDBHandler extends SQLiteOpenHelper {

    private static final String TABLE_NAME = "mr_pay_order";

    public MrPayOrderDBHandler(Context context) {
        super(context, "MrPayOrder.db", null, 1);
    }

    public boolean insertPayOrder(PayOrderEntity entity) {
        ContentValues values = new ContentValues();
        values.put("openid", entity.openId);
        values.put("orderid", entity.mrOrderId);
        values.put("time", System.currentTimeMillis());
        // SQLiteDatabase.insert returns -1 instead of throwing when the insert fails, so comparing
        // the row id with -1 gives the success flag.
        boolean insertSuccess = getWritableDatabase().insert(TABLE_NAME, null, values) != -1;
        MrLogger.d(insertSuccess ? "insert mr pay order success" : "insert mr pay order failed");
        return insertSuccess;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY, openid TEXT, orderid TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        MrLogger.d("onUpgrade is called");
    }

    public static class PayOrderEntity {
        private final String openId;
        private final String mrOrderId;

        public PayOrderEntity(String openId, String mrOrderId) {
            this.openId = openId;
            this.mrOrderId = mrOrderId;
        }
    }
}
