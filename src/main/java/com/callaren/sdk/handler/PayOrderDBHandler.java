/*
 * Keeps payment orders that still have to be reported, in a local SQLite table in R2CNPAY.db. Each
 * row holds receipt data, cno, game id and channel. PayOrderHandler reads every row with
 * getAllOrders and removes each reported order with deleteOrder, while insertOrder adds new rows.
 * Each method opens the database through SQLiteOpenHelper, which calls onCreate to build the table
 * on first use. R2PayOrder is the row value passed in and out.
 */
package com.callaren.sdk.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.callaren.sdk.utils.MrLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于处理支付未成功的订单
 */
public class PayOrderDBHandler extends SQLiteOpenHelper {
	
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade, which only logs, so the existing
	 * table would stay as it is.
	 */
	public static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "R2CNPAY.db";
	
	private static final String TABLE_NAME = "R2_CN_PAY_RESPONSE";
	private static final String COLUMN_ID = "id";
	private static final String COLUMN_RECEIPT_DATA = "receiptdata";
	private static final String COLUMN_CNO = "cno";
	private static final String COLUMN_GAME_ID = "gameid";
	private static final String COLUMN_CHANNEL = "channel";
	
	/**
	 * SQLite fills id itself, and inserts never set it. No other column is unique, so the same cno
	 * can be stored more than once.
	 */
	private static final String CREATE_TABLE_SQL = "CREATE TABLE "
            + TABLE_NAME + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY,"
            + COLUMN_RECEIPT_DATA + " TEXT,"
            + COLUMN_CNO + " TEXT,"
            + COLUMN_GAME_ID + " TEXT,"
            + COLUMN_CHANNEL + " TEXT)";
	
	
	public PayOrderDBHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	public List<R2PayOrder> getAllOrders() {
		List<R2PayOrder> list = new ArrayList<R2PayOrder>();
		SQLiteDatabase db = this.getReadableDatabase();
		// Reads every row and column with no ORDER BY, so the list follows whatever order SQLite
		// returns.
		Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			String receiptdata = cursor.getString(cursor.getColumnIndex(COLUMN_RECEIPT_DATA));
			String cno = cursor.getString(cursor.getColumnIndex(COLUMN_CNO));
			String gameid = cursor.getString(cursor.getColumnIndex(COLUMN_GAME_ID));
			String channel = cursor.getString(cursor.getColumnIndex(COLUMN_CHANNEL));
			R2PayOrder order = new R2PayOrder(receiptdata, cno, gameid, channel);
			list.add(order);
		}
		cursor.close();
		return list;
	}
	
	public boolean insertOrder(R2PayOrder order) {
		SQLiteDatabase db = this.getWritableDatabase();
		String receiptdata = order.getReceiptdata();
		String cno = order.getCno();
		String gameid = order.getGameid();
		String channel = order.getChannel();
		
		ContentValues values = new ContentValues();
		values.put(COLUMN_RECEIPT_DATA, receiptdata);
		values.put(COLUMN_CNO, cno);
		values.put(COLUMN_GAME_ID, gameid);
		values.put(COLUMN_CHANNEL, channel);
		
		// insert returns the new row id, or -1 on error, and this result is reduced to the
		// returned boolean.
		long ret = db.insert(TABLE_NAME, null, values);
		boolean insertSuccess = (ret != -1);
		MrLogger.d(insertSuccess ? "insert pay order success" : "insert pay order failed");
		return insertSuccess;
	}
	
	public boolean deleteOrder(R2PayOrder order) {
		SQLiteDatabase db = this.getWritableDatabase();
		String cno = order.getCno();
		// Deletes by cno alone, so every row sharing that cno is removed. A count of 0 means no
		// row matched and is reported as a failure.
		int ret = db.delete(TABLE_NAME, COLUMN_CNO + " = ?", new String[]{cno});
		boolean deleteSuccess = (ret != 0);
		MrLogger.d(deleteSuccess ? "delete pay order success" : "delete pay order failed");
		return deleteSuccess;
	}

	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL);
	}
	
	/**
	 * Only logs, so a version bump does not migrate any data.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		MrLogger.d("onUpgrade is called");
	}
	
	/**
	 * Holds one row without its id. Fields are set only in the constructor and exposed through
	 * getters.
	 */
	public static class R2PayOrder {
		private String receiptdata;
		private String cno;
		private String gameid;
		private String channel;
		
		
		public R2PayOrder(String receiptdata, String cno, String gameid, String channel) {
			this.receiptdata = receiptdata;
			this.cno = cno;
			this.gameid = gameid;
			this.channel = channel;
		}
		
		
		public String getChannel() {
			return channel;
		}
		
		public String getCno() {
			return cno;
		}
		
		public String getGameid() {
			return gameid;
		}
		
		public String getReceiptdata() {
			return receiptdata;
		}
		
		@Override
		public String toString() {
			return "R2PayOrder [receiptdata=" + receiptdata + ", cno=" + cno + ", gameid=" + gameid + ", channel="
					+ channel + "]";
		}
	}
	
}
