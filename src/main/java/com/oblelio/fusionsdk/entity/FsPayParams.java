/*
 * Bean for the payment request a game hands to fusion pay, with one getter and one setter per
 * field and no validation. Strings default to empty, numbers to zero and goodsCount to one. A
 * caller that sets only the money and goods therefore still sends a count of one.
 */
package com.oblelio.fusionsdk.entity;

/**
 * 游戏发起融合支付的参数，金额单位为分；payCallType 为 2 时 jsPayArgs 是游戏服务端下发的支付参数
 */
public class FsPayParams {
    /**
     * Selects how the payment is launched, and so decides whether jsPayArgs is meaningful; it
     * stays 0 until set.
     */
    private int payCallType;
    private String fsBillNo = "";
    private String jsPayArgs = "";
    private String goodsId = "";
    /**
     * Amount in fen; for example, 1800 is 18 yuan. JyApiManager sends it as its decimal string,
     * e.g. pay_money=1800.
     */
    private long payMoney;
    private String goodsName = "";
    private String goodsDesc = "";
    private String cpExt = "";
    private int isSandbox;
    private int exchangeGoldRate;
    /**
     * Starts at 1, unlike the other int fields, so an unset count never reaches a channel as zero.
     */
    private int goodsCount = 1;

    public int getPayCallType() { return payCallType; }
    public void setPayCallType(int payCallType) { this.payCallType = payCallType; }
    public String getFsBillNo() { return fsBillNo; }
    public void setFsBillNo(String fsBillNo) { this.fsBillNo = fsBillNo; }
    public String getJsPayArgs() { return jsPayArgs; }
    public void setJsPayArgs(String jsPayArgs) { this.jsPayArgs = jsPayArgs; }
    public String getGoodsId() { return goodsId; }
    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
    public long getPayMoney() { return payMoney; }
    public void setPayMoney(long payMoney) { this.payMoney = payMoney; }
    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public String getGoodsDesc() { return goodsDesc; }
    public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }
    public String getCpExt() { return cpExt; }
    public void setCpExt(String cpExt) { this.cpExt = cpExt; }
    public int getIsSandbox() { return isSandbox; }
    public void setIsSandbox(int isSandbox) { this.isSandbox = isSandbox; }
    public int getExchangeGoldRate() { return exchangeGoldRate; }
    public void setExchangeGoldRate(int exchangeGoldRate) { this.exchangeGoldRate = exchangeGoldRate; }
    public int getGoodsCount() { return goodsCount; }
    public void setGoodsCount(int goodsCount) { this.goodsCount = goodsCount; }
}
