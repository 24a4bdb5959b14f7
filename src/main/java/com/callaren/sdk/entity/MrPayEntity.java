/*
 * The game fills this order description, and PlaceOrderRequest copies every field except channel
 * and paystatus into request parameters; the channel it sends comes from its own argument. isValid
 * checks the required fields before an order is sent, and MrYsdkPayDialog keeps one entity for its
 * layout.
 */
package com.callaren.sdk.entity;

import android.text.TextUtils;

/**
 * 支付实体类，带 * 的字段为必填
 */
public class MrPayEntity {
    private String uid;
    private String productid;
    private String roleid;
    private String rolename;
    /**
     * Optional. isValid does not check it, and when it is null PlaceOrderRequest sends an empty
     * string.
     */
    private String rolelevel;
    /**
     * Optional. A null value goes out as an empty string through RequestData.put.
     */
    private String extradata;
    private String serverid;
    private String gamecno;
    /**
     * isValid does not check it, and PlaceOrderRequest does not send it.
     */
    private String channel;
    private String notifyurl;
    private int paystatus;

    /**
     * 必填字段均不为空时有效
     */
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so any required field left unset makes the
        // entity invalid. An entity with every required field set and rolelevel null is still
        // valid. A value of only spaces, such as " ", counts as non-empty and passes.
        return !(TextUtils.isEmpty(uid) || TextUtils.isEmpty(productid) || TextUtils.isEmpty(roleid)
                || TextUtils.isEmpty(rolename) || TextUtils.isEmpty(serverid) || TextUtils.isEmpty(gamecno)
                || TextUtils.isEmpty(notifyurl));
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getRolelevel() {
        return rolelevel;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public String getExtradata() {
        return extradata;
    }

    public void setExtradata(String extradata) {
        this.extradata = extradata;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getGamecno() {
        return gamecno;
    }

    public void setGamecno(String gamecno) {
        this.gamecno = gamecno;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getNotifyurl() {
        return notifyurl;
    }

    public void setNotifyurl(String notifyurl) {
        this.notifyurl = notifyurl;
    }

    public int getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(int paystatus) {
        this.paystatus = paystatus;
    }
}
