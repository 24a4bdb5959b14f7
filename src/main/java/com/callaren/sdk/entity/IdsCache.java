/*
 * Holds one device identifier string and its fetch state in static fields shared by every caller
 * in the process, starting as an empty string with state 1.
 */
package com.callaren.sdk.entity;

/**
 * 设备标识缓存；状态为 1 表示尚未获取
 */
public class IdsCache {
    private static String ids = "";
    private static int idsState = 1;

    public static String getIds() {
        return ids;
    }

    public static void setIds(String value) {
        ids = value;
    }

    public static int getIdsState() {
        return idsState;
    }

    public static void setIdsState(int state) {
        idsState = state;
    }
}
