/*
 * Converts the saved account list to and from a JSON array of objects with account and password
 * fields. Account equality depends only on the account name, which lets callers replace an entry
 * by name.
 */
package com.callaren.sdk.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存的帐号列表，最近登录的在最前
 */
public class LocalAccounts {

    static List<Account> parse(String json) {
        List<Account> list = new ArrayList<>();
        try {
            // An empty or invalid string throws here and yields an empty list.
            JSONArray array = new JSONArray(json);
            for (int n = 0; n < array.length(); n++) {
                JSONObject obj = array.getJSONObject(n);
                // A missing account field throws and ends the loop, keeping only the entries read
                // before it. A missing password becomes an empty string.
                list.add(new Account(obj.getString("account"), obj.optString("password")));
            }
        } catch (JSONException e) {
            MrLogger.d("no saved accounts");
        }
        return list;
    }

    static String toJson(List<Account> list) {
        JSONArray array = new JSONArray();
        for (Account account : list) {
            JSONObject obj = new JSONObject();
            try {
                array.put(obj.put("account", account.account).put("password", account.password));
            } catch (JSONException e) {
                MrLogger.d("account not saved: " + account.account);
            }
        }
        return array.toString();
    }

    public static class Account {
        private final String account;
        private final String password;

        public Account(String account, String password) {
            this.account = account;
            this.password = password;
        }

        public String getAccount() {
            return account;
        }

        public String getPassword() {
            return password;
        }

        @Override
        public boolean equals(Object o) {
            // The password is ignored, so two entries with the same name but different passwords
            // are equal; hashCode matches this.
            return o instanceof Account && account.equals(((Account) o).account);
        }

        @Override
        public int hashCode() {
            return account.hashCode();
        }
    }
}
