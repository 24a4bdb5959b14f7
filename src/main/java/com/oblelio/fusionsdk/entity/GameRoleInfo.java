/*
 * Bean describing the player's game role, with one getter and one setter per field and
 * empty-string defaults for all text fields.
 */
package com.oblelio.fusionsdk.entity;

/**
 * 游戏角色信息；dataType 1 为创建角色，3 为进入游戏
 */
public class GameRoleInfo {
    /**
     * Stays 0 until set, which is neither of the two values the class comment names.
     */
    private int dataType;
    private String roleID = "";
    private String roleName = "";
    /**
     * Role and VIP levels are kept as strings, so nothing is parsed or range-checked here.
     */
    private String roleLevel = "";
    private String serverID = "";
    private String vipLevel = "";

    public int getDataType() { return dataType; }
    public void setDataType(int dataType) { this.dataType = dataType; }
    public String getRoleID() { return roleID; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String getServerID() { return serverID; }
    public void setServerID(String serverID) { this.serverID = serverID; }
    public String getVipLevel() { return vipLevel; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
}
