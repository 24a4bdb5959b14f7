/*
 * Immutable holder pairing a channel login uid with a map of extra verification parameters; both
 * are set once by the constructor and the getters hand back the same references.
 */
package com.oblelio.fusionsdk.entity;

import java.util.HashMap;

/**
 * 渠道登录结果：uid 与渠道校验参数（uid、time、vsign）
 */
public class ApiLoginAccount {
    private final String uid;
    private final HashMap<String, String> ext;

    public ApiLoginAccount(String uid, HashMap<String, String> ext) {
        this.uid = uid;
        this.ext = ext;
    }

    public String getUid() {
        return uid;
    }

    public HashMap<String, String> getExt() {
        return ext;
    }
}
