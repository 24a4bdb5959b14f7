/*
 * Stores user details, the bind-phone reminder time and the saved account list in one private
 * preferences file, reached through the application context. String reads return an empty string
 * when a key is absent.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.callaren.sdk.config.MrConstants;

import java.util.List;

public class SharedPreferenceUtil {
    private static final String SP_NAME = "r2cn_sdk";
    /**
     * 24 * 60 * 60 * 1000 = 86400000 ms, one day.
     */
    private static final long BIND_WARN_INTERVAL = 24 * 60 * 60 * 1000L;

    private static SharedPreferences sp(Context ctx) {
        return ctx.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static String get(Context ctx, String key) {
        return sp(ctx).getString(key, "");
    }

    private static void put(Context ctx, String key, String value) {
        // apply writes asynchronously, but the new value is visible to later reads right away.
        sp(ctx).edit().putString(key, value).apply();
    }

    public static String getUsername(Context ctx) {
        return get(ctx, MrConstants.SP_USERNAME_KEY);
    }

    public static void putUsername(Context ctx, String username) {
        put(ctx, MrConstants.SP_USERNAME_KEY, username);
    }

    public static String getPassword(Context ctx) {
        // The password and phone are keyed by the request field names _PASSWORD and _PHONE, and
        // the user id by _UID.
        return get(ctx, MrConstants._PASSWORD);
    }

    public static void putPassword(Context ctx, String password) {
        put(ctx, MrConstants._PASSWORD, password);
    }

    public static String getPhone(Context ctx) {
        return get(ctx, MrConstants._PHONE);
    }

    public static void putPhone(Context ctx, String phone) {
        put(ctx, MrConstants._PHONE, phone);
    }

    public static String getUserId(Context ctx) {
        return get(ctx, MrConstants._UID);
    }

    public static void putUserId(Context ctx, String uid) {
        put(ctx, MrConstants._UID, uid);
    }

    public static String getOpenId(Context ctx) {
        return get(ctx, MrConstants._OPENID);
    }

    /**
     * 距上次弹出绑定手机提示已超过一天
     */
    public static boolean isBindWarn(Context ctx) {
        // The stored time defaults to 0, so this is true before any reminder was recorded. With a
        // reminder stored at T, it becomes true once more than 86400000 ms have passed since T.
        return System.currentTimeMillis() - sp(ctx).getLong("bind_warn_time", 0) > BIND_WARN_INTERVAL;
    }

    public static void setBindWarnPopupTime(Context ctx, long time) {
        sp(ctx).edit().putLong("bind_warn_time", time).apply();
    }

    public static List<LocalAccounts.Account> getAccounts(Context ctx) {
        return LocalAccounts.parse(get(ctx, "accounts"));
    }

    /**
     * 同名帐号先移除，再放到列表最前
     */
    public static void putAccounts(Context ctx, LocalAccounts.Account account) {
        List<LocalAccounts.Account> list = getAccounts(ctx);
        // Removal uses Account.equals, which compares names only, so an entry with the same name
        // and an older password is replaced.
        list.remove(account);
        // Index 0 keeps the most recently saved account first.
        list.add(0, account);
        put(ctx, "accounts", LocalAccounts.toJson(list));
    }

    public static void deleteAccount(Context ctx, LocalAccounts.Account account) {
        List<LocalAccounts.Account> list = getAccounts(ctx);
        list.remove(account);
        put(ctx, "accounts", LocalAccounts.toJson(list));
    }
}
