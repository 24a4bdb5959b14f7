/*
 * Role report that sends the role entity's fields together with the uid saved in
 * SharedPreferenceUtil. The entity's own userid is not sent.
 */
package com.callaren.sdk.entity.request;

import android.app.Activity;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.utils.SharedPreferenceUtil;

/**
 * 角色创建/登录上报
 */
public class RoleInfoRequest extends RequestData {
    public RoleInfoRequest(Activity activity, MrRoleEntity role) {
        super(activity, MrConstants.ROLE_INFO_URL);
        put(MrConstants._TYPE, role.getType());
        put(MrConstants._UID, SharedPreferenceUtil.getUserId(activity));
        put(MrConstants._ROLE_ID, role.getRoleid());
        put(MrConstants._ROLE_NAME, role.getRoleName());
        put(MrConstants._ROLE_LEVEL, role.getRoleLevel());
        put(MrConstants._SERVER_ID, role.getServerId());
        // The VIP level goes under the literal key "viplevel", not under a constant.
        put("viplevel", role.getVipLevel());
    }
}
