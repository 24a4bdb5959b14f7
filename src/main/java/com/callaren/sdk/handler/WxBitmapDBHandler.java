/*
 * Caches an image string for each user id in a SQLite table in R2WXBITMAP.db, stamped with the
 * time it was saved. saveBitmap writes a row with the current time, and getBitmap returns a stored
 * string only if it is under 24 hours old, otherwise null.
 */
package com.callaren.sdk.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.callaren.sdk.utils.MrLogger;

/**
 * 用于缓存微信图标的数据库
 */
public class WxBitmapDBHandler extends SQLiteOpenHelper {
	
	public static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "R2WXBITMAP.db";
	
	private static final String TABLE_NAME = "R2_WX_BITMAP_TABLE";
	private static final String COLUMN_ID = "id";
	private static final String COLUMN_UID = "uid";
	private static final String COLUMN_TIME = "time";
	private static final String COLUMN_BITMAP = "bitmap";
	
	/**
	 * uid is not unique, so one user can accumulate many rows.
	 */
	private static final String CREATE_TABLE_SQL = "CREATE TABLE "
            + TABLE_NAME + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY,"
            + COLUMN_UID + " TEXT,"
            + COLUMN_TIME + " INTEGER,"
            + COLUMN_BITMAP + " TEXT"
            + ")";

	
	public WxBitmapDBHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	/**
	 * 根据用户ID获取缓存的微信图标
	 */
	public String getBitmap(String uid) {
		String base64String = null;
		
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, null, COLUMN_UID + "=?", new String[]{uid}, null, null, null);
		
		// Every row for uid is scanned, and the last one still inside the window wins. Stale rows
		// are skipped but never deleted.
		while (cursor.moveToNext()) {
			long time = cursor.getLong(cursor.getColumnIndex(COLUMN_TIME));
			// 设置有效期为24小时
			if (System.currentTimeMillis() - time < 24 * 60 * 60 * 1000) {
				base64String = cursor.getString(cursor.getColumnIndex(COLUMN_BITMAP));
			}
		}
		cursor.close();
		
		return base64String;
	}
	
	public boolean saveBitmap(String uid, String base64String) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put(COLUMN_UID, uid);
		values.put(COLUMN_TIME, System.currentTimeMillis());
		values.put(COLUMN_BITMAP, base64String);
		
		// Only the generated id is unique, so replace meets no conflict and adds a new row on
		// every save.
		long ret = db.replace(TABLE_NAME, null, values);
		boolean insertSuccess = (ret != -1);
		MrLogger.d(insertSuccess ? "insert Wx bitmap to DB success" : "insert Wx bitmap to DB failed");
		return insertSuccess;
	}

	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL);
	}
	
	/**
	 * Empty, so a version bump leaves the schema and cached rows unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	
}
