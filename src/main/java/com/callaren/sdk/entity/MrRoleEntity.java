/*
 * Role details filled by the game through setters. RoleInfoRequest copies type, role id, name,
 * level, server id and VIP level into its parameters.
 */
package com.callaren.sdk.entity;

public class MrRoleEntity {
    private String type;
    /**
     * RoleInfoRequest does not read this field. It takes the uid from SharedPreferenceUtil, so a
     * value set here is not sent by that request.
     */
    private String userid;
    private String roleid;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String vipLevel;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}
