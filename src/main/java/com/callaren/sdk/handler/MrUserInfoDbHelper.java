/*
 * SQLite helper for version 1 of a database with two tables: accounts keyed by uid, and a log of
 * reported roles. An account insert replaces any existing row with the same uid, so that row holds
 * the latest name, phone and password seen for that uid. Each role insert adds a new row with a
 * generated id, so reporting the same role twice stores it twice.
 */
package com.callaren.sdk.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.callaren.sdk.entity.MrRoleEntity;

/**
 * 本地保存登录过的帐号与上报过的角色
 */
public class MrUserInfoDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "MrUserInfo.db";
    public static final String TABLE_ACCOUNT = "mr_account";
    public static final String TABLE_ROLE = "mr_role";

    public MrUserInfoDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_ACCOUNT + " (uid TEXT PRIMARY KEY, username TEXT, phone TEXT, password TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_ROLE + " (id INTEGER PRIMARY KEY, type TEXT, userid TEXT, roleid TEXT,"
                + " rolename TEXT, rolelevel TEXT, serverid TEXT, viplevel TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertAccountInfo(AccountInfoEntity entity) {
        ContentValues values = new ContentValues();
        values.put("uid", entity.uid);
        values.put("username", entity.username);
        values.put("phone", entity.phone);
        values.put("password", entity.password);
        // CONFLICT_REPLACE deletes the old row with this uid and writes the new one. A later login
        // therefore overwrites every column, including with a null phone.
        getWritableDatabase().insertWithOnConflict(TABLE_ACCOUNT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insertRoleEntity(MrRoleEntity role) {
        ContentValues values = new ContentValues();
        values.put("type", role.getType());
        values.put("userid", role.getUserid());
        values.put("roleid", role.getRoleid());
        values.put("rolename", role.getRoleName());
        values.put("rolelevel", role.getRoleLevel());
        values.put("serverid", role.getServerId());
        values.put("viplevel", role.getVipLevel());
        getWritableDatabase().insert(TABLE_ROLE, null, values);
    }

    /**
     * Plain holder read by insertAccountInfo. Its fields are package-visible and are set once in
     * the constructor.
     */
    public static class AccountInfoEntity {
        final String uid;
        final String username;
        final String phone;
        final String password;

        public AccountInfoEntity(String uid, String username, String phone, String password) {
            this.uid = uid;
            this.username = username;
            this.phone = phone;
            this.password = password;
        }
    }
}
