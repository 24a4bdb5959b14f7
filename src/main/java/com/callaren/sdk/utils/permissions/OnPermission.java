package com.callaren.sdk.utils.permissions;

import java.util.List;

/**
 * 权限申请结果回调
 */
public interface OnPermission {

    /**
     * @param granted 已授予的权限
     * @param all     是否全部授予
     */
    void hasPermission(List<String> granted, boolean all);

    /**
     * @param denied 被拒绝的权限
     * @param quick  是否有权限被永久拒绝（只能去设置里打开）
     */
    void noPermission(List<String> denied, boolean quick);
}
