/*
 * Holds session values in static fields that any class can set and read back until the next set.
 * Nothing is written to disk, so every value is lost when the process ends. The crash reporter
 * reads the user id from here. The game show info loader stores its parsed JSON here.
 */
package com.callaren.sdk.handler;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.callback.MrPayBack;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.UserDataResponse;

import org.json.JSONObject;

/**
 * 本次运行的内存缓存
 */
public class DataCacheHandler {
    private static MrInitEntity initEntity;
    private static String userid;
    /**
     * Starts as an empty string rather than null, so getOaid returns an empty string until
     * cacheOaid is first called.
     */
    private static String oaid = "";
    private static UserDataResponse userData;
    private static MrCallback<Void> logoutCallback;
    private static MrRoleEntity roleEntity;
    private static MrPayBack mrPayBack;
    private static JSONObject gameShowInfo;

    public static void setInitEntity(MrInitEntity entity) {
        initEntity = entity;
    }

    public static void setUserid(String uid) {
        userid = uid;
    }

    public static String getUserid() {
        return userid;
    }

    public static void cacheOaid(String value) {
        oaid = value;
    }

    public static String getOaid() {
        return oaid;
    }

    public static void cacheUserData(UserDataResponse data) {
        userData = data;
    }

    /**
     * Returns false until cacheUserData has stored an init reply, so the float window stays off
     * before init succeeds.
     */
    public static boolean isFloatOpen() {
        return userData != null && userData.isFloatOpen();
    }

    /**
     * Returns false until an init reply is cached, like isFloatOpen, so login-time reporting stays
     * off before init.
     */
    public static boolean isUploadLoginOpen() {
        return userData != null && userData.isUploadLoginOpen();
    }

    public static void setLogoutCallback(MrCallback<Void> callback) {
        logoutCallback = callback;
    }

    public static MrCallback<Void> getLogoutCallback() {
        return logoutCallback;
    }

    public static void setRoleEntity(MrRoleEntity entity) {
        roleEntity = entity;
    }

    public static MrRoleEntity getRoleEntity() {
        return roleEntity;
    }

    public static void setMrPayBack(MrPayBack payBack) {
        mrPayBack = payBack;
    }

    public static MrPayBack getMrPayBack() {
        return mrPayBack;
    }

    public static void setGameShowInfo(JSONObject info) {
        gameShowInfo = info;
    }

    public static JSONObject getGameShowInfo() {
        return gameShowInfo;
    }
}
